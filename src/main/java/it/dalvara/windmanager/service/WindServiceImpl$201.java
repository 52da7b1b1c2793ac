/*
 * Dispatches the outcome of a Retrofit call for a BaseModel of TiedPaymentMethod. Transport
 * failures and non-2xx responses both go through the error handler taken from service, and 2xx
 * bodies go to listener.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.lineinfo.tied.TiedPaymentMethod;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$201 implements Callback<BaseModel<TiedPaymentMethod>> {
    /**
     * Both fields must be assigned before Retrofit invokes either callback, because neither method
     * checks them for null.
     */
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onFailure(Call<BaseModel<TiedPaymentMethod>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(throwable, this.listener, call.request());
    }

    @Override
    public void onResponse(Call<BaseModel<TiedPaymentMethod>> call, Response<BaseModel<TiedPaymentMethod>> response) {
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }
}
