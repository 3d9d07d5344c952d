/*
 * Loads one page of streets of a given type from the server and publishes the answer through
 * LiveData for screens to observe. Each finished call posts exactly one value.
 */
package line.smart.street.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import line.smart.street.net.RetrofitClient;
import line.smart.street.net.data.DataResponse;
import line.smart.street.net.res.StreetResponse;
import line.smart.street.utils.LogUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TravelViewModel extends ViewModel {
    /**
     * Public so screens can observe it. A value whose getData() is null marks a failed call.
     */
    public MutableLiveData<DataResponse<StreetResponse>> byTypeStreetLiveData = new MutableLiveData<>();

    /**
     * Posts the server's answer; a failed call posts a response without data.
     */
    public void getStreetDataByType(String type, int page, int pageSize) {
        // enqueue runs the request in the background. postValue delivers the result on the main
        // thread whatever thread the callback uses.
        RetrofitClient.getApi().getStreetByType(type, page, pageSize).enqueue(new Callback<DataResponse<StreetResponse>>() {
            @Override
            public void onResponse(Call<DataResponse<StreetResponse>> call, Response<DataResponse<StreetResponse>> response) {
                // A non-2xx answer has a null body. It posts an empty envelope, just as a network
                // failure does.
                byTypeStreetLiveData.postValue(response.body() != null ? response.body() : new DataResponse<>());
            }

            @Override
            public void onFailure(Call<DataResponse<StreetResponse>> call, Throwable t) {
                LogUtils.e("getStreetDataByType: " + t);
                byTypeStreetLiveData.postValue(new DataResponse<>());
            }
        });
    }
}
