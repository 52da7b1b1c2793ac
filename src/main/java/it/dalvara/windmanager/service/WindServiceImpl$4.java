/*
 * Retrofit callback for a call answered with a ChangeOrderCategoriesResponse. It forwards the 2xx
 * body to the listener and leaves error replies and transport failures to the response handler the
 * service exposes, always passing the original request along.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.offers.ChangeOrderCategoriesResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$4 implements Callback<ChangeOrderCategoriesResponse> {
    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override
    public void onResponse(@NonNull Call<ChangeOrderCategoriesResponse> call, @NonNull Response<ChangeOrderCategoriesResponse> response) {
        // Any 2xx status counts as success, even when body() returns null.
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getResponseHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }

    @Override
    public void onFailure(@NonNull Call<ChangeOrderCategoriesResponse> call, @NonNull Throwable t) {
        WindServiceImpl.getResponseHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
