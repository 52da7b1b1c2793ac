/*
 * Delivers the result of a Retrofit call returning a BaseModel of TreThresholdServiceStatus. The
 * listener's onSuccess runs only for a 2xx status with a body; error statuses, empty bodies and
 * transport failures go to the service's error handler.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.lineinfo.TreThresholdServiceStatus;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TreThresholdServiceStatusCallback implements Callback<BaseModel<TreThresholdServiceStatus>> {

    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onResponse(Call<BaseModel<TreThresholdServiceStatus>> call, Response<BaseModel<TreThresholdServiceStatus>> response) {
        // For example, a 204 passes isSuccessful but has a null body, so it goes to
        // handleResponseError, as does any 4xx or 5xx.
        if (response.isSuccessful() && response.body() != null) {
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleResponseError(response, listener, call.request());
        }
    }

    @Override
    public void onFailure(Call<BaseModel<TreThresholdServiceStatus>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(service).handleFailure(throwable, listener, call.request());
    }
}
