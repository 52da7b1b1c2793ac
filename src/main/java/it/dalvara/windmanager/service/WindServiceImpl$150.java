/*
 * Completes a request whose reply is a BaseModel around GenericEmptyResponse. A 2xx status
 * forwards the wrapper to listener.onSuccess. Non-2xx replies go to the owning service's error
 * handler through handleErrorResponse, and thrown failures go through handleThrowable, each with
 * the original request.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.common.GenericEmptyResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$150 implements Callback<BaseModel<GenericEmptyResponse>> {


    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override // retrofit2.Callback
    public void onFailure(@NonNull Call<BaseModel<GenericEmptyResponse>> call, @NonNull Throwable e) {
        WindServiceImpl.getErrorHandler(service).handleThrowable(e, listener, call.request());
    }

    @Override // retrofit2.Callback
    public void onResponse(@NonNull Call<BaseModel<GenericEmptyResponse>> call, @NonNull Response<BaseModel<GenericEmptyResponse>> response) {
        if (response.isSuccessful()) {
            // The wrapper is passed on as it is, and it is null if the 2xx reply had no body.
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleErrorResponse(response, listener, call.request());
        }
    }
}
