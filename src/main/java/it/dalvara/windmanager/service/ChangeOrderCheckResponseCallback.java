/*
 * Routes the result of a Retrofit call returning a BaseModel of ChangeOrderCheckResponse. HTTP 2xx
 * responses go to the listener's onSuccess, and everything else goes to the service's error
 * handler.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.offers.ChangeOrderCheckResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeOrderCheckResponseCallback implements Callback<BaseModel<ChangeOrderCheckResponse>> {

    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onResponse(@NonNull Call<BaseModel<ChangeOrderCheckResponse>> call, @NonNull Response<BaseModel<ChangeOrderCheckResponse>> response) {
        // isSuccessful is true only for codes 200 to 299. A 204 reaches onSuccess with a null
        // body, while a 409 goes to handleResponseError together with the original request.
        if (response.isSuccessful()) {
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleResponseError(response, listener, call.request());
        }
    }

    @Override
    public void onFailure(@NonNull Call<BaseModel<ChangeOrderCheckResponse>> call, @NonNull Throwable throwable) {
        WindServiceImpl.getErrorHandler(service).handleFailure(throwable, listener, call.request());
    }

}
