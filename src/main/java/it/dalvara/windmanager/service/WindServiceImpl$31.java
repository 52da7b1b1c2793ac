/*
 * Retrofit callback for a BillingSummary call. It forwards a non-empty 2xx body to the listener
 * and sends all other outcomes to the response handler taken from the service.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.profile.BillingSummary;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$31 implements Callback<BillingSummary> {
    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override
    public void onResponse(@NonNull Call<BillingSummary> call, @NonNull Response<BillingSummary> response) {
        // An empty body counts as an error. Because of this, the listener's onSuccess only ever
        // receives a non-null BillingSummary.
        if (!response.isSuccessful() || response.body() == null) {
            WindServiceImpl.getResponseHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        } else {
            this.listener.onSuccess(response.body(), call.request());
        }
    }

    @Override
    public void onFailure(@NonNull Call<BillingSummary> call, @NonNull Throwable t) {
        WindServiceImpl.getResponseHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
