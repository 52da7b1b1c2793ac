/*
 * Forwards a BillingPayCancelPSD2Response reply wrapped in BaseModel to a WindServiceListener. A
 * 2xx reply is passed through untouched, while HTTP errors and transport exceptions are routed to
 * the service's error handler with the originating request.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.movements.BillingPayCancelPSD2Response;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$119 implements Callback<BaseModel<BillingPayCancelPSD2Response>> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onResponse(
            @NonNull Call<BaseModel<BillingPayCancelPSD2Response>> call,
            @NonNull Response<BaseModel<BillingPayCancelPSD2Response>> response) {

        // No field of the body is checked here, so a 2xx reply with a null body would still reach
        // onSuccess as null.
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        }
        else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }

    @Override
    public void onFailure(
            @NonNull Call<BaseModel<BillingPayCancelPSD2Response>> call, @NonNull Throwable t) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
