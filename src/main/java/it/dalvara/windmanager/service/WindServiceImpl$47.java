/*
 * Retrofit callback for a second call that returns GDPDebitsCredits wrapped in BaseModel. It
 * forwards the 2xx wrapper to the listener. Error replies and transport failures go to the
 * response handler obtained from the service.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.movements.GDPDebitsCredits;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$47 implements Callback<BaseModel<GDPDebitsCredits>> {
    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override
    public void onResponse(Call<BaseModel<GDPDebitsCredits>> call, Response<BaseModel<GDPDebitsCredits>> response) {
        // The body is not null-checked, so listeners must allow for a null result after a 2xx
        // reply without a body.
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getResponseHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }

    @Override
    public void onFailure(Call<BaseModel<GDPDebitsCredits>> call, Throwable t) {
        WindServiceImpl.getResponseHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
