/*
 * Passes a BaseModel of BillingPayResultPSD2Response to the listener when the reply is 2xx. Other
 * statuses and network failures are reported through the error handler of the owning service,
 * along with the request that produced them.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.movements.BillingPayResultPSD2Response;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$121 implements Callback<BaseModel<BillingPayResultPSD2Response>> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onResponse(
            @NonNull Call<BaseModel<BillingPayResultPSD2Response>> call,
            @NonNull Response<BaseModel<BillingPayResultPSD2Response>> response) {

        // Success depends only on the HTTP status, so the contents of BillingPayResultPSD2Response
        // reach onSuccess without any check here.
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        }
        else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }

    @Override
    public void onFailure(
            @NonNull Call<BaseModel<BillingPayResultPSD2Response>> call, @NonNull Throwable t) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
