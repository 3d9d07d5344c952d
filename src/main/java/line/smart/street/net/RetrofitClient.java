/*
 * Builds the ApiService on the first getApi call and returns that same instance afterwards.
 */
package line.smart.street.net;

import line.smart.street.utils.AppInfoUtils;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Reaches the server at the address in the manifest's SERVER_URL meta-data.
 */
public class RetrofitClient {
    private static ApiService apiService;

    public static synchronized ApiService getApi() {
        // Synchronized, so two threads cannot each build a client. The base URL is read only here,
        // so AppInfoUtils.init must have run before the first call.
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(AppInfoUtils.metadata("SERVER_URL"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
