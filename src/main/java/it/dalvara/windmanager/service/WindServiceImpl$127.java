/*
 * Sorts a submission reply into three outcomes, null-checking each step. Status OK with a
 * non-empty transaction id starts runFetchTopUpPaymentData with that id and the same listener.
 * Status FAIL is passed to onSuccess. Anything else goes to the error handler.
 */
package it.dalvara.windmanager.service;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.model.topup.SubmissionResponseData;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$127 implements Callback<BaseModel<SubmissionResponseData>> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onResponse(
            @NonNull Call<BaseModel<SubmissionResponseData>> call,
            @NonNull Response<BaseModel<SubmissionResponseData>> response) {

        // Example: a 2xx reply with status OK but an empty transaction id fails this test. It is
        // not FAIL either, so it falls to handleErrorResponse. A 2xx reply with no body also ends
        // there, because both branches check the body for null first.
        if (response.isSuccessful()
                && response.body() != null
                && response.body().getStatus() == Status.OK
                && response.body().getData() != null
                && !TextUtils.isEmpty(response.body().getData().getTransactionId())){
            String paymentId = response.body().getData().getTransactionId();
            // The listener is passed on, so the payment-data request reports to the same caller
            // and nothing is reported from here.
            WindServiceImpl.runFetchTopUpPaymentData(this.service, paymentId, this.listener);
        } else if (response.isSuccessful()
                && response.body() != null
                && response.body().getStatus() == Status.FAIL){
            // The body carrying FAIL is delivered as a normal result, and no follow-up request is
            // made.
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }

    @Override
    public void onFailure(
            @NonNull Call<BaseModel<SubmissionResponseData>> call, @NonNull Throwable t) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
