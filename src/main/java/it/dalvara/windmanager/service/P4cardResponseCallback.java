/*
 * Routes the result of a Retrofit call returning a BaseModel of P4cardResponse. A 2xx response
 * reaches the listener's onSuccess, and non-2xx statuses and transport failures reach the
 * service's error handler.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.topuptre.P4cardResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class P4cardResponseCallback implements Callback<BaseModel<P4cardResponse>> {

    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onResponse(Call<BaseModel<P4cardResponse>> call, Response<BaseModel<P4cardResponse>> response) {
        // Only codes 200 to 299 count as success here. A 500 is passed whole to
        // handleResponseError, which receives the listener so it can report the error.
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
