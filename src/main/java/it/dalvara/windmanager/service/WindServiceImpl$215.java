/*
 * Finishes a Retrofit call for a BaseModel of BasketPaymentResponse. It notifies listener on a 2xx
 * reply or delegates to the service's error handler otherwise, each time with call.request().
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.basket.BasketPaymentResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$215 implements Callback<BaseModel<BasketPaymentResponse>> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onFailure(Call<BaseModel<BasketPaymentResponse>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(throwable, this.listener, call.request());
    }

    @Override
    public void onResponse(Call<BaseModel<BasketPaymentResponse>> call, Response<BaseModel<BasketPaymentResponse>> response) {
        if (response.isSuccessful()) {
            // Any status from 200 to 299 lands here, even when the body is null because the reply
            // was empty.
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }
}
