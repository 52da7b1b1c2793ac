/*
 * Drives a bill payment confirmation from a PSD2BillsResult reply. On a 2xx reply whose data
 * reports isSuccess, it calls submitBillingPayConfirmation on the service with the transaction id,
 * a null second argument and the same listener. On any other reply or a transport failure, it
 * first reports to the error handler and then still calls submitBillingPayConfirmation, with an
 * empty transaction id.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.movements.PSD2BillsResult;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$128 implements Callback<BaseModel<PSD2BillsResult>> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onResponse(
            @NonNull Call<BaseModel<PSD2BillsResult>> call,
            @NonNull Response<BaseModel<PSD2BillsResult>> response) {

        // The body, the data and the success flag are checked in order, so a 2xx reply that is
        // missing any of them takes the else path.
        if (response.isSuccessful()
                && response.body() != null
                && response.body().getData() != null
                && response.body().getData().isSuccess()){
            this.service.submitBillingPayConfirmation(response.body().getData().getTransactionId(), null, this.listener);
        }

        else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
            // This runs after the error handler has been given the same listener, so the listener
            // is involved in both the error report and the confirmation call.
            this.service.submitBillingPayConfirmation("", null, this.listener);
        }
    }

    @Override
    public void onFailure(
            @NonNull Call<BaseModel<PSD2BillsResult>> call, @NonNull Throwable t) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
        // Mirrors the error-response path: the failure is reported first, then
        // submitBillingPayConfirmation is called with an empty id.
        this.service.submitBillingPayConfirmation("", null, this.listener);
    }
}
