/*
 * Handles completion of a Retrofit call typed BaseModel of FarcBillsResponse, splitting outcomes
 * into transport failure, non-2xx response and 2xx response. The first two share one error handler
 * from service.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.lineinfo.account.FarcBillsResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$210 implements Callback<BaseModel<FarcBillsResponse>> {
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
