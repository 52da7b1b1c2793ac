/*
 * Forwards a Retrofit BaseModel of FarcMdpResponse to a WindServiceListener once the call
 * completes. It chooses onSuccess or the service's error handler by HTTP status and sends
 * call.request() on both paths.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.lineinfo.account.FarcMdpResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$211 implements Callback<BaseModel<FarcMdpResponse>> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onFailure(Call<BaseModel<FarcMdpResponse>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(throwable, this.listener, call.request());
    }

    @Override
    public void onResponse(Call<BaseModel<FarcMdpResponse>> call, Response<BaseModel<FarcMdpResponse>> response) {
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }
}
