/*
 * Retrofit interface for the street list. getStreetByType sends GET street/byType with type, page
 * and pageSize as query parameters and reads the answer as DataResponse<StreetResponse>.
 */
package line.smart.street.net;

import line.smart.street.net.data.DataResponse;
import line.smart.street.net.res.StreetResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {
    @GET("street/byType")
    Call<DataResponse<StreetResponse>> getStreetByType(@Query("type") String type, @Query("page") int page, @Query("pageSize") int pageSize);
}
