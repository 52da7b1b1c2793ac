/*
 * Delivers the result of a Retrofit call returning a BaseModel of LandingOutput. A 2xx response
 * goes to the listener's onSuccess, and an error status or transport failure goes to the error
 * handler taken from the service.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.landing.LandingOutput;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LandingOutputCallback implements Callback<BaseModel<LandingOutput>> {

    /**
     * Must be assigned before the response arrives, because both callback methods dereference it
     * unguarded.
     */
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onResponse(Call<BaseModel<LandingOutput>> call, Response<BaseModel<LandingOutput>> response) {
        if (response.isSuccessful()) {
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleResponseError(response, listener, call.request());
        }
    }

    @Override
    public void onFailure(Call<BaseModel<LandingOutput>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(service).handleFailure(throwable, listener, call.request());
    }

}
