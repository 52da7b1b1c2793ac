/*
 * Delivers the result of a Retrofit call returning a BaseModel of String. A 2xx status reaches
 * onSuccess, and everything else reaches the error handler obtained from the service.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StringCallback4 implements Callback<BaseModel<String>> {

    public WindService.WindServiceListener listener;
    public WindServiceImpl service;


    @Override
    public void onResponse(Call<BaseModel<String>> call, Response<BaseModel<String>> response) {
        if (response.isSuccessful()) {
            listener.onSuccess(response.body(), call.request());
        } else {
            // The error handler is fetched from service on each call, so service must still be set
            // when the error arrives.
            WindServiceImpl.getErrorHandler(service).handleResponseError(response, listener, call.request());
        }
    }

    @Override
    public void onFailure(Call<BaseModel<String>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(service).handleFailure(throwable, listener, call.request());
    }
}
