/*
 * Delivers the result of a Retrofit call returning a BaseModel of ServiceStatus. The listener's
 * onSuccess runs only for a 2xx status with a body; error statuses, empty bodies and transport
 * failures go to the service's error handler.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.lineinfo.ServiceStatus;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceStatusCallback implements Callback<BaseModel<ServiceStatus>> {

    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onResponse(Call<BaseModel<ServiceStatus>> call, Response<BaseModel<ServiceStatus>> response) {
        // A 200 with a body reaches onSuccess, and a 204 with no body is sent to
        // handleResponseError even though its status is successful.
        if (response.isSuccessful() && response.body() != null) {
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleResponseError(response, listener, call.request());
        }
    }

    @Override
    public void onFailure(Call<BaseModel<ServiceStatus>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(service).handleFailure(throwable, listener, call.request());
    }
}
