/*
 * Reports the completion of a Retrofit call returning PaymentProofGiveResponse, and forwards
 * failures and error responses to the owning service's error handler.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.movements.PaymentProofGiveResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$95 implements Callback<PaymentProofGiveResponse> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onFailure(@NotNull Call<PaymentProofGiveResponse> call, @NotNull Throwable th) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(th, this.listener, call.request());
    }

    @Override
    public void onResponse(@NotNull Call<PaymentProofGiveResponse> call, @NotNull Response<PaymentProofGiveResponse> response) {
        // A non-null body is needed for success, but onSuccess receives null in its place, so
        // listeners get only the request and treat the call as an acknowledgement.
        if (!response.isSuccessful() || response.body() == null) {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        } else {
            this.listener.onSuccess(null, call.request());
        }
    }
}
