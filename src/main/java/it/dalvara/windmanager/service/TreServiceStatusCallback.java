/*
 * Delivers the result of a Retrofit call returning a BaseModel of TreServiceStatus. onSuccess runs
 * only for a 2xx status with a body; error statuses, empty bodies and failures go to the service's
 * error handler.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.lineinfo.TreServiceStatus;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TreServiceStatusCallback implements Callback<BaseModel<TreServiceStatus>> {

    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onResponse(Call<BaseModel<TreServiceStatus>> call, Response<BaseModel<TreServiceStatus>> response) {
        // A 200 with a body reaches onSuccess, while a 204 has no body and so is routed to
        // handleResponseError.
        if (response.isSuccessful() && response.body() != null) {
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleResponseError(response, listener, call.request());
        }
    }

    @Override
    public void onFailure(Call<BaseModel<TreServiceStatus>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(service).handleFailure(throwable, listener, call.request());
    }
}
