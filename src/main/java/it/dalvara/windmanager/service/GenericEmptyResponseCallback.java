/*
 * Routes the result of a Retrofit call whose body is a BaseModel of GenericEmptyResponse. A 2xx
 * response goes to the listener's onSuccess, and every other outcome goes to the service's error
 * handler.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.common.GenericEmptyResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenericEmptyResponseCallback implements Callback<BaseModel<GenericEmptyResponse>> {

    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onResponse(Call<BaseModel<GenericEmptyResponse>> call, Response<BaseModel<GenericEmptyResponse>> response) {
        // There is no null check on the body, so a successful response with no content, such as a
        // 204, passes null to onSuccess.
        if (response.isSuccessful()) {
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleResponseError(response, listener, call.request());
        }
    }

    @Override
    public void onFailure(Call<BaseModel<GenericEmptyResponse>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(service).handleFailure(throwable, listener, call.request());
    }
}
