/*
 * Turns a PayPalOpenWebViewData reply into a confirmation request. A 2xx reply whose BaseModel
 * status is OK triggers submitTopUpConfirmation on the service with the transaction id, a null
 * second argument and the same listener. Every other reply, and any transport failure, is reported
 * through the service's error handler.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.model.topup.PayPalOpenWebViewData;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$130 implements Callback<BaseModel<PayPalOpenWebViewData>> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;


    @Override
    public void onResponse(
            @NonNull Call<BaseModel<PayPalOpenWebViewData>> call,
            @NonNull Response<BaseModel<PayPalOpenWebViewData>> response) {

        // Unlike the callbacks that send a FAIL status to onSuccess, this check sends any 2xx body
        // whose status is not OK, FAIL included, to handleErrorResponse.
        if (response.isSuccessful() && (response.body().getStatus() == Status.OK)){
            // The listener is not called directly on success; the confirmation request receives it
            // and reports the final result.
            this.service.submitTopUpConfirmation(response.body().getData().getTransactionId(), null, this.listener);
        }
        else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }

    @Override
    public void onFailure(
            @NonNull Call<BaseModel<PayPalOpenWebViewData>> call, @NonNull Throwable t) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
