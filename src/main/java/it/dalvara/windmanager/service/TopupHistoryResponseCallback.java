/*
 * Routes the result of a Retrofit call returning a BaseModel of TopupHistoryResponse. A 2xx
 * response goes to the listener's onSuccess, and every other outcome goes to the error handler
 * that the service provides.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.topuptre.TopupHistoryResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopupHistoryResponseCallback implements Callback<BaseModel<TopupHistoryResponse>> {

    /**
     * Must be assigned before Retrofit delivers a result, because both callbacks call it without a
     * null check.
     */
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;


    @Override
    public void onResponse(Call<BaseModel<TopupHistoryResponse>> call, Response<BaseModel<TopupHistoryResponse>> response) {
        if (response.isSuccessful()) {
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleResponseError(response, listener, call.request());
        }
    }

    @Override
    public void onFailure(Call<BaseModel<TopupHistoryResponse>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(service).handleFailure(throwable, listener, call.request());
    }
}
