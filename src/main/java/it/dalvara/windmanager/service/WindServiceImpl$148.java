/*
 * Completes a VasResponse request, which counts as success only when the status is 2xx and a body
 * was parsed. In that case the body goes to listener.onSuccess. Otherwise the response, or any
 * thrown failure, is handed with the original request to the owning service's error handler.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.lineinfo.VasResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$148 implements Callback<VasResponse> {


    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override // retrofit2.Callback
    public void onFailure(@NonNull Call<VasResponse> call, @NonNull Throwable e) {
        WindServiceImpl.getErrorHandler(service).handleThrowable(e, listener, call.request());
    }

    @Override // retrofit2.Callback
    public void onResponse(@NonNull Call<VasResponse> call, @NonNull Response<VasResponse> response) {
        // Requiring a body sends an empty 2xx reply, such as a 204, to handleErrorResponse instead
        // of delivering null to the listener.
        if (response.isSuccessful() && response.body() != null) {
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleErrorResponse(response, listener, call.request());
        }
    }
}
