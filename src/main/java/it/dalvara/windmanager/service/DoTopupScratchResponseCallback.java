/*
 * Routes the result of a Retrofit call returning a BaseModel of DoTopupScratchResponse. HTTP 2xx
 * responses reach the listener's onSuccess, and non-2xx statuses and transport failures go to the
 * service's error handler.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.topuptre.DoTopupScratchResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DoTopupScratchResponseCallback implements Callback<BaseModel<DoTopupScratchResponse>> {

    public WindService.WindServiceListener listener;
    public WindServiceImpl service;


    @Override
    public void onResponse(Call<BaseModel<DoTopupScratchResponse>> call, Response<BaseModel<DoTopupScratchResponse>> response) {
        // call.request() is passed on every path, so the listener gets the request that produced
        // each outcome, whether success or error.
        if (response.isSuccessful()) {
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleResponseError(response, listener, call.request());
        }
    }

    @Override
    public void onFailure(Call<BaseModel<DoTopupScratchResponse>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(service).handleFailure(throwable, listener, call.request());
    }
}
