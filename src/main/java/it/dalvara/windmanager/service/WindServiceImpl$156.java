/*
 * Completes a request whose reply is a BaseModel around a Boolean. The status code alone picks
 * between listener.onSuccess with the wrapper and the owning service's error handler. The handler
 * also receives thrown failures, always with the original request.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$156 implements Callback<BaseModel<Boolean>> {


    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override
    public void onFailure(Call<BaseModel<Boolean>> call, Throwable e) {
        WindServiceImpl.getErrorHandler(service).handleThrowable(e, listener, call.request());
    }

    @Override
    public void onResponse(Call<BaseModel<Boolean>> call, Response<BaseModel<Boolean>> response) {
        if (response.isSuccessful()) {
            // The Boolean is still inside the wrapper, and the wrapper is null for an empty 2xx
            // reply.
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleErrorResponse(response, listener, call.request());
        }
    }
}
