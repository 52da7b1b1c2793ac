/*
 * Handles the reply to a top-up submission. Transport or conversion failures go to the owning
 * service's error handler along with the original request. Every HTTP reply, whatever its status,
 * reaches the listener's onSuccess, and its body may be null.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.topup.TopUpSubmissionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$131 implements Callback<TopUpSubmissionResponse> {


    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override // retrofit2.Callback
    public void onFailure(@NonNull Call<TopUpSubmissionResponse> call, @NonNull Throwable e) {
        // The original request is passed along so the handler can tie the error to the call that
        // raised it.
        WindServiceImpl.getErrorHandler(service).handleThrowable(e, listener, call.request());
    }

    @Override // retrofit2.Callback
    public void onResponse(@NonNull Call<TopUpSubmissionResponse> call, @NonNull Response<TopUpSubmissionResponse> response) {
        // Both branches forward the same body, so a non-2xx reply, missing data or a false
        // data-level success flag still arrives through onSuccess.
        if (response.isSuccessful() && response.body() != null && response.body().getData() != null && response.body().getData().isSuccessful()) {
            listener.onSuccess(response.body(), call.request());
        } else {
            listener.onSuccess(response.body(), call.request());
        }
    }
}
