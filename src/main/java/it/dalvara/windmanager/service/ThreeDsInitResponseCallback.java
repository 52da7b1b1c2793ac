/*
 * Routes the result of a Retrofit call returning a BaseModel of ThreeDsInitResponse. A 2xx
 * response goes to the listener's onSuccess, and error statuses and transport failures go to the
 * error handler fetched from the service.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.offers.ThreeDsInitResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThreeDsInitResponseCallback implements Callback<BaseModel<ThreeDsInitResponse>> {

    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onResponse(Call<BaseModel<ThreeDsInitResponse>> call, Response<BaseModel<ThreeDsInitResponse>> response) {
        // No body check is made here, so a 204 delivers null to onSuccess instead of an error.
        if (response.isSuccessful()) {
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleResponseError(response, listener, call.request());
        }
    }

    @Override
    public void onFailure(Call<BaseModel<ThreeDsInitResponse>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(service).handleFailure(throwable, listener, call.request());
    }
}
