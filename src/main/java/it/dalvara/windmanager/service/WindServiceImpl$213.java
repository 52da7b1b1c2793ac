/*
 * Delivers the result of a Retrofit call for a BaseModel of BillingAlertResponse to a
 * WindServiceListener. 2xx bodies go straight to onSuccess, and every other outcome goes through
 * the error handler of service.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.lineinfo.account.BillingAlertResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$213 implements Callback<BaseModel<BillingAlertResponse>> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onFailure(Call<BaseModel<BillingAlertResponse>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(throwable, this.listener, call.request());
    }

    @Override
    public void onResponse(Call<BaseModel<BillingAlertResponse>> call, Response<BaseModel<BillingAlertResponse>> response) {
        // The status check comes before any use of the body, since a non-2xx reply carries no
        // parsed body.
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }
}
