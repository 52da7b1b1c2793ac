/*
 * Relays a Retrofit BaseModel of RegisteredPaymentMethods to a WindServiceListener. A 2xx reply
 * calls onSuccess with the body and the original request; a non-2xx reply or a transport failure
 * goes to the service's error handler.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.topup.RegisteredPaymentMethods;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$222 implements Callback<BaseModel<RegisteredPaymentMethods>> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onFailure(@NonNull Call<BaseModel<RegisteredPaymentMethods>> call, @NonNull Throwable throwable) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(throwable, this.listener, call.request());
    }

    @Override
    public void onResponse(@NonNull Call<BaseModel<RegisteredPaymentMethods>> call, @NonNull Response<BaseModel<RegisteredPaymentMethods>> response) {
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }
}
