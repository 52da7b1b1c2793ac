/*
 * Routes the result of a Retrofit call returning a BaseModel of TreServices. Success requires a
 * 2xx status and a non-null body; anything else goes to the error handler fetched from the
 * service.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.lineinfo.TreServices;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TreServicesCallback implements Callback<BaseModel<TreServices>> {

    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onResponse(Call<BaseModel<TreServices>> call, Response<BaseModel<TreServices>> response) {
        // The body check keeps null away from the listener: an empty 2xx response is reported
        // through the error handler instead.
        if (response.isSuccessful() && response.body() != null) {
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleResponseError(response, listener, call.request());
        }
    }

    @Override
    public void onFailure(Call<BaseModel<TreServices>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(service).handleFailure(throwable, listener, call.request());
    }

}
