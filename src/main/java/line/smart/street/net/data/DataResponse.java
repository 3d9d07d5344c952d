package line.smart.street.net.data;

/**
 * The server's envelope; a failed call is handed on as one without data.
 */
public class DataResponse<T> {
    private T data;

    /**
     * Null on a failed call or when the server sent no data.
     */
    public T getData() {
        return data;
    }
}
