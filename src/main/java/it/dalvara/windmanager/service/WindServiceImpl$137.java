/*
 * Completes a request that returns a BaseModel around a string. The status code alone chooses
 * between listener.onSuccess with the body and the owning service's error handler. The handler
 * also receives any thrown failure, always together with the original request.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$137 implements Callback<BaseModel<String>> {


    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override // retrofit2.Callback
    public void onFailure(@NonNull Call<BaseModel<String>> call, @NonNull Throwable e) {
        WindServiceImpl.getErrorHandler(service).handleThrowable(e, listener, call.request());
    }

    @Override // retrofit2.Callback
    public void onResponse(@NonNull Call<BaseModel<String>> call, @NonNull Response<BaseModel<String>> response) {
        if (response.isSuccessful()) {
            // The body can be null even on a 2xx reply, for example a 204, and is forwarded as it
            // is.
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleErrorResponse(response, listener, call.request());
        }
    }
}
