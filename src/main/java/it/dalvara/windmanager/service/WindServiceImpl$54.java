/*
 * Retrofit callback for a second call returning an OfferDetail wrapped in BaseModel. It accepts
 * only a 2xx reply with a body as success and sends every other outcome to the response handler
 * obtained from the service.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.dashboard.OfferDetail;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$54 implements Callback<BaseModel<OfferDetail>> {
    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override
    public void onResponse(@NonNull Call<BaseModel<OfferDetail>> call, @NonNull Response<BaseModel<OfferDetail>> response) {
        // A null body fails this test even on a 2xx status. The error handler then receives the
        // full Response to inspect.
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
