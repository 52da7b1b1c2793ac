/*
 * Passes the result of a Retrofit call for a BaseModel of FarcBillsResponse to a
 * WindServiceListener. 2xx responses reach onSuccess; failures and other status codes reach the
 * service's error handler.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.lineinfo.account.FarcBillsResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$209 implements Callback<BaseModel<FarcBillsResponse>> {
    /**
     * Public and unset here: listener and service must be filled before the call is enqueued, or
     * either callback throws NullPointerException.
     */
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onFailure(Call<BaseModel<FarcBillsResponse>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(throwable, this.listener, call.request());
    }

    @Override
    public void onResponse(Call<BaseModel<FarcBillsResponse>> call, Response<BaseModel<FarcBillsResponse>> response) {
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }
}
