/*
 * Delivers the result of a Retrofit call returning a BaseModel of P4cardResponse. A 2xx response
 * goes to the listener's onSuccess, and an error status or a failure goes to the error handler
 * obtained from the service.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.topuptre.P4cardResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class P4cardResponseCallback2 implements Callback<BaseModel<P4cardResponse>> {

    public WindService.WindServiceListener listener;
    public WindServiceImpl service;


    @Override
    public void onResponse(Call<BaseModel<P4cardResponse>> call, Response<BaseModel<P4cardResponse>> response) {
        // No body check is made, so a 204 reaches onSuccess with null instead of going to the
        // error handler.
        if (response.isSuccessful()) {
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleResponseError(response, listener, call.request());
        }
    }

    @Override
    public void onFailure(Call<BaseModel<P4cardResponse>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(service).handleFailure(throwable, listener, call.request());
    }

}
