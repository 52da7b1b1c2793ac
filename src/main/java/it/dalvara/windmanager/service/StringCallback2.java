/*
 * Delivers the result of a Retrofit call returning a BaseModel of String. A 2xx response reaches
 * onSuccess, and an error status or a failure reaches the error handler from the service.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StringCallback2 implements Callback<BaseModel<String>> {

    /**
     * Both fields must be set before Retrofit calls back, because they are used without a null
     * check.
     */
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;


    @Override
    public void onResponse(Call<BaseModel<String>> call, Response<BaseModel<String>> response) {
        if (response.isSuccessful()) {
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleResponseError(response, listener, call.request());
        }
    }

    @Override
    public void onFailure(Call<BaseModel<String>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(service).handleFailure(throwable, listener, call.request());
    }
}
