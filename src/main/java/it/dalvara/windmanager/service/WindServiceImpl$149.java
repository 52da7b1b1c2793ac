/*
 * Completes a VasDeactivationResponse request. A 2xx status forwards the parsed body to the
 * listener. A non-2xx reply or a thrown failure is passed, together with the original request, to
 * the owning service's error handler.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.lineinfo.VasDeactivationResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$149 implements Callback<VasDeactivationResponse> {


    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override // retrofit2.Callback
    public void onFailure(@NonNull Call<VasDeactivationResponse> call, @NonNull Throwable e) {
        WindServiceImpl.getErrorHandler(service).handleThrowable(e, listener, call.request());
    }

    @Override // retrofit2.Callback
    public void onResponse(@NonNull Call<VasDeactivationResponse> call, @NonNull Response<VasDeactivationResponse> response) {
        // No body check is made, so a 2xx reply without a body still reaches onSuccess with null
        // as its payload.
        if (response.isSuccessful()) {
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleErrorResponse(response, listener, call.request());
        }
    }
}
