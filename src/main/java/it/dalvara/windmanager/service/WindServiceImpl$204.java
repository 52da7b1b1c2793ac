/*
 * Delivers a Retrofit BaseModel of BasketSubmitResponse to a WindServiceListener. Only the HTTP
 * status decides the path, and the body's own content is never inspected here.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.basket.BasketSubmitResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$204 implements Callback<BaseModel<BasketSubmitResponse>> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onFailure(Call<BaseModel<BasketSubmitResponse>> call, Throwable throwable) {
        // The handler is fetched from service at call time, so service must be non-null when the
        // failure arrives.
        WindServiceImpl.getErrorHandler(this.service).handleFailure(throwable, this.listener, call.request());
    }

    @Override
    public void onResponse(Call<BaseModel<BasketSubmitResponse>> call, Response<BaseModel<BasketSubmitResponse>> response) {
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }
}
