/*
 * Delivers the result of a Retrofit call returning a BaseModel of ThreeDsVerifyResponse. A 2xx
 * response reaches the listener's onSuccess, and an error status or a failure reaches the
 * service's error handler.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.offers.ThreeDsVerifyResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThreeDsVerifyResponseCallback implements Callback<BaseModel<ThreeDsVerifyResponse>> {

    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onResponse(Call<BaseModel<ThreeDsVerifyResponse>> call, Response<BaseModel<ThreeDsVerifyResponse>> response) {
        if (response.isSuccessful()) {
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleResponseError(response, listener, call.request());
        }
    }

    /**
     * Retrofit calls this instead of onResponse after a network error or a failure to convert the
     * body, so no status code is available here.
     */
    @Override
    public void onFailure(Call<BaseModel<ThreeDsVerifyResponse>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(service).handleFailure(throwable, listener, call.request());
    }
}
