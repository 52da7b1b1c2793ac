/*
 * Completes a request whose reply is a BaseModel around OptionRemoveCheckResponse. A 2xx reply
 * forwards that wrapper to listener.onSuccess. A non-2xx reply or a thrown failure is sent with
 * the original request to the owning service's error handler.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.offers.OptionRemoveCheckResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$141 implements Callback<BaseModel<OptionRemoveCheckResponse>> {


    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override // retrofit2.Callback
    public void onFailure(Call<BaseModel<OptionRemoveCheckResponse>> call, Throwable e) {
        WindServiceImpl.getErrorHandler(service).handleThrowable(e, listener, call.request());
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<BaseModel<OptionRemoveCheckResponse>> call, Response<BaseModel<OptionRemoveCheckResponse>> response) {
        if (response.isSuccessful()) {
            // The wrapper is forwarded whole, so unwrapping getData() and handling a null body are
            // left to the listener.
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleErrorResponse(response, listener, call.request());
        }
    }
}
