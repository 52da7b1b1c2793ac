/*
 * Delivers the outcome of a Retrofit call for a BaseModel of TrafficDetailTreResponseData. Network
 * or conversion failures and non-2xx replies go, with the originating request, to the service's
 * error handler, while 2xx replies pass the body to the listener.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.movements.TrafficDetailTreResponseData;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$89 implements Callback<BaseModel<TrafficDetailTreResponseData>> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onFailure(@NonNull Call<BaseModel<TrafficDetailTreResponseData>> call, @NonNull Throwable th) {
        // The request is passed along with the throwable, so the handler receives the context of
        // the failed call.
        WindServiceImpl.getErrorHandler(this.service).handleFailure(th, this.listener, call.request());
    }

    @Override
    public void onResponse(@NonNull Call<BaseModel<TrafficDetailTreResponseData>> call, @NonNull Response<BaseModel<TrafficDetailTreResponseData>> response) {
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }
}
