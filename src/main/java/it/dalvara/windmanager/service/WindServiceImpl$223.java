/*
 * Delivers a Retrofit BaseModel of OfferDetail to a WindServiceListener only when the reply is 2xx
 * and has a body. A missing body is treated like an HTTP error, and transport failures go to the
 * service's error handler.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.dashboard.OfferDetail;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$223 implements Callback<BaseModel<OfferDetail>> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onFailure(@NonNull Call<BaseModel<OfferDetail>> call, @NonNull Throwable throwable) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(throwable, this.listener, call.request());
    }

    @Override
    public void onResponse(@NonNull Call<BaseModel<OfferDetail>> call, @NonNull Response<BaseModel<OfferDetail>> response) {
        // For example, a 204 with no content fails the body check and reaches handleErrorResponse,
        // so onSuccess never sees null.
        if (!response.isSuccessful() || response.body() == null) {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        } else {
            this.listener.onSuccess(response.body(), call.request());
        }
    }
}
