/*
 * Routes the result of a Retrofit call returning a BaseModel of String. A 2xx response goes to the
 * listener's onSuccess, and a non-2xx status or a failure goes to the service's error handler.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StringCallback5 implements Callback<BaseModel<String>> {

    public WindService.WindServiceListener listener;
    public WindServiceImpl service;


    @Override
    public void onResponse(Call<BaseModel<String>> call, Response<BaseModel<String>> response) {
        // Only codes 200 to 299 count as success. A 401 goes to handleResponseError together with
        // the original request.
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
