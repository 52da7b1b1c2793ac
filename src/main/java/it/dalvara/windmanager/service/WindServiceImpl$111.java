/*
 * Checks a submission reply and, when its data reports success, fetches the receipt next. It does
 * this by calling WindServiceImpl.runFetchTopUpReceipt with the transaction id and the same
 * listener, so success is not reported from here. Failed data, missing parts, error statuses and
 * transport failures all go to the service's error handler.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.topup.TopUpSubmissionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$111 implements Callback<TopUpSubmissionResponse> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onResponse(
            @NonNull Call<TopUpSubmissionResponse> call,
            @NonNull Response<TopUpSubmissionResponse> response) {

        // Each null check protects the following call. For example, a 2xx reply whose data has
        // isSuccessful false falls to handleErrorResponse.
        if (response.isSuccessful()
                && response.body() != null
                && response.body().getData() != null
                && response.body().getData().isSuccessful()) {
            final TopUpSubmissionResponse body = response.body();
            final String paymentId = body.getData().getTransactionId();
            // The transaction id is taken from the body read just above, and the listener is
            // passed along so the receipt result reaches the original caller.
            WindServiceImpl.runFetchTopUpReceipt(this.service, paymentId, this.listener);
        } else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }

    @Override
    public void onFailure(@NonNull Call<TopUpSubmissionResponse> call, @NonNull Throwable t) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
