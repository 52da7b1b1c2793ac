/*
 * Routes the result of a Retrofit call returning a BaseModel of TreVasResponse. A 2xx response
 * goes to the listener's onSuccess, and an error status or a failure goes to the service's error
 * handler.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.lineinfo.TreVasResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TreVasResponseCallback implements Callback<BaseModel<TreVasResponse>> {

    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onResponse(Call<BaseModel<TreVasResponse>> call, Response<BaseModel<TreVasResponse>> response) {
        // No body check is made, so an empty 2xx response gives onSuccess a null body.
        if (response.isSuccessful()) {
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleResponseError(response, listener, call.request());
        }
    }

    @Override
    public void onFailure(Call<BaseModel<TreVasResponse>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(service).handleFailure(throwable, listener, call.request());
    }
}
