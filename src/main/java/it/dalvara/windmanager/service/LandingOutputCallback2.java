/*
 * Routes the result of a Retrofit call returning a BaseModel of LandingOutput. A 2xx response goes
 * to the listener's onSuccess, and a non-2xx status or a failure goes to the service's error
 * handler.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.landing.LandingOutput;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LandingOutputCallback2 implements Callback<BaseModel<LandingOutput>> {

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

    /**
     * Reached when no HTTP response could be used, for example a lost connection or a conversion
     * error, so no status code exists here.
     */
    @Override
    public void onFailure(Call<BaseModel<LandingOutput>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(service).handleFailure(throwable, listener, call.request());
    }

}
