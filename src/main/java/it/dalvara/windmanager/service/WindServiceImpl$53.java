/*
 * Retrofit callback for a call returning an OfferDetail wrapped in BaseModel. It requires a 2xx
 * status and a present body before calling onSuccess. Otherwise it defers to the response handler
 * obtained from the service, always passing the original request.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.dashboard.OfferDetail;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$53 implements Callback<BaseModel<OfferDetail>> {
    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override
    public void onResponse(@NonNull Call<BaseModel<OfferDetail>> call, @NonNull Response<BaseModel<OfferDetail>> response) {
        // Both conditions must hold. A 2xx reply with a null body is sent to handleErrorResponse
        // instead of reaching the listener.
        if (response.isSuccessful() && response.body() != null) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getResponseHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }

    @Override
    public void onFailure(@NonNull Call<BaseModel<OfferDetail>> call, @NonNull Throwable t) {
        WindServiceImpl.getResponseHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
