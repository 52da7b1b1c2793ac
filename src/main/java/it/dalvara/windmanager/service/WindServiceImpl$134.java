/*
 * Completes an activation request. A 2xx reply passes its body, possibly null, to the listener's
 * onSuccess. A non-2xx reply or a thrown failure goes to the owning service's error handler with
 * the original request, so the error can be tied to the call.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.store.ActivationResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$134 implements Callback<ActivationResponse> {


    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override // retrofit2.Callback
    public void onFailure(@NonNull Call<ActivationResponse> call, @NonNull Throwable e) {
        WindServiceImpl.getErrorHandler(service).handleThrowable(e, listener, call.request());
    }

    @Override // retrofit2.Callback
    public void onResponse(@NonNull Call<ActivationResponse> call, @NonNull Response<ActivationResponse> response) {
        // Only the status code decides the branch, so an empty 2xx body still counts as success.
        if (response.isSuccessful()) {
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleErrorResponse(response, listener, call.request());
        }
    }
}
