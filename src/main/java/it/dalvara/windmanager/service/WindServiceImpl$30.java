/*
 * Retrofit callback for a BillInfoResponse call. It passes only the traffic part of the reply to
 * the listener, not the whole response object. Errors and failures go to the service's response
 * handler.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.movements.BillInfoResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$30 implements Callback<BillInfoResponse> {
    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override
    public void onResponse(@NotNull Call<BillInfoResponse> call, @NotNull Response<BillInfoResponse> response) {
        // A 2xx reply with a null body is treated as an error. This check guarantees that
        // getTraffic() below is never called on null.
        if (!response.isSuccessful() || response.body() == null) {
            WindServiceImpl.getResponseHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        } else {
            this.listener.onSuccess(response.body().getTraffic(), call.request());
        }
    }

    @Override
    public void onFailure(@NotNull Call<BillInfoResponse> call, @NotNull Throwable t) {
        WindServiceImpl.getResponseHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
