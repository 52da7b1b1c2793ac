/*
 * Completes a Retrofit call for PayPalBillingPayStepOneSubmissionResponse by calling the
 * WindServiceListener, and counts it as a success only when the body and its data are both
 * present.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.movements.PayPalBillingPayStepOneSubmissionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$98 implements Callback<PayPalBillingPayStepOneSubmissionResponse> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onFailure(@NonNull Call<PayPalBillingPayStepOneSubmissionResponse> call, @NonNull Throwable th) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(th, this.listener, call.request());
    }

    @Override
    public void onResponse(@NonNull Call<PayPalBillingPayStepOneSubmissionResponse> call, @NonNull Response<PayPalBillingPayStepOneSubmissionResponse> response) {
        // The short-circuit checks the status, then the body, then getData, so getData is never
        // called on a null body, and a 2xx whose data is null is handled as an error response.
        if (!response.isSuccessful() || response.body() == null || response.body().getData() == null) {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        } else {
            this.listener.onSuccess(response.body(), call.request());
        }
    }
}
