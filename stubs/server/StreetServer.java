package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

/**
 * Stand-in for the app's street server, which is not available here. Serves
 * GET /street/byType?type=&page=&pageSize= from streets.tsv beside it (type, name, broadcast url a line),
 * in the app's envelope: {"data":{"pageInfo":{"list":[{"name","broadcastUrl"}],"hasNextPage"}}}.
 * Run from the project root: java stubs/server/StreetServer.java [port] [data file]
 */
public class StreetServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port, Paths.get(args.length > 1 ? args[1] : "stubs/server/streets.tsv"));
        System.out.println("street server on http://127.0.0.1:" + port + "/");
    }

    public static HttpServer start(int port, Path data) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (!line.isEmpty()) {
                rows.add(line.split("\t"));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/street/byType", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
            }
            int page = Integer.parseInt(query.get("page"));
            int pageSize = Integer.parseInt(query.get("pageSize"));
            List<String[]> ofType = new ArrayList<>();
            for (String[] row : rows) {
                if (row[0].equals(query.get("type"))) {
                    ofType.add(row);
                }
            }
            int from = Math.min((page - 1) * pageSize, ofType.size());
            int to = Math.min(from + pageSize, ofType.size());
            StringJoiner list = new StringJoiner(",", "[", "]");
            for (String[] row : ofType.subList(from, to)) {
                list.add("{\"name\":" + json(row[1]) + ",\"broadcastUrl\":" + json(row[2]) + "}");
            }
            byte[] body = ("{\"data\":{\"pageInfo\":{\"pageNum\":" + page + ",\"list\":" + list
                    + ",\"hasNextPage\":" + (to < ofType.size()) + "}}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static String json(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
