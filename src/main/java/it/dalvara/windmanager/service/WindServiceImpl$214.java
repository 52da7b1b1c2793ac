/*
 * Converts the two Retrofit callbacks for a BaseModel of FarcMdpResponse into calls on a
 * WindServiceListener. The service's error handler takes failures and non-2xx statuses.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.lineinfo.account.FarcMdpResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$214 implements Callback<BaseModel<FarcMdpResponse>> {
    /**
     * Receives onSuccess directly on a 2xx reply. On errors it is handed to the handler rather
     * than called here.
     */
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
