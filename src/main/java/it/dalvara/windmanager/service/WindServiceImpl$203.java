/*
 * Routes the result of a Retrofit call for a BaseModel of BasketPaymentResponse. A 2xx reply hands
 * the parsed body to listener.onSuccess, while a non-2xx reply or a transport failure goes to the
 * service's error handler.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.basket.BasketPaymentResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$203 implements Callback<BaseModel<BasketPaymentResponse>> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onFailure(Call<BaseModel<BasketPaymentResponse>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(throwable, this.listener, call.request());
    }

    @Override
    public void onResponse(Call<BaseModel<BasketPaymentResponse>> call, Response<BaseModel<BasketPaymentResponse>> response) {
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }
}
