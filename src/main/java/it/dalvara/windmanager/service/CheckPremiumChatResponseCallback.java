/*
 * Delivers the outcome of a Retrofit call returning a BaseModel of CheckPremiumChatResponse. A 2xx
 * response goes to the listener's onSuccess, and an error status or a transport failure goes to
 * the error handler that getErrorHandler returns for the service.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.offers.CheckPremiumChatResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckPremiumChatResponseCallback implements Callback<BaseModel<CheckPremiumChatResponse>> {

    public WindService.WindServiceListener listener;
    public WindServiceImpl service;


    @Override
    public void onResponse(Call<BaseModel<CheckPremiumChatResponse>> call, Response<BaseModel<CheckPremiumChatResponse>> response) {
        if (response.isSuccessful()) {
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleResponseError(response, listener, call.request());
        }
    }

    /**
     * Retrofit calls this instead of onResponse when no usable response exists, for example after
     * a timeout or a failed body conversion.
     */
    @Override
    public void onFailure(Call<BaseModel<CheckPremiumChatResponse>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(service).handleFailure(throwable, listener, call.request());
    }
}
