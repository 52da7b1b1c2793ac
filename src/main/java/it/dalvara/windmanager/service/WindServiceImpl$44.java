/*
 * Retrofit callback for a Customer call. It delivers a non-empty 2xx body to the listener and
 * hands error replies and failures to the response handler taken from the service.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.profile.Customer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$44 implements Callback<Customer> {
    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override
    public void onResponse(@NonNull Call<Customer> call, @NonNull Response<Customer> response) {
        // Either a non-2xx status or a null body sends the raw Response to handleErrorResponse. A
        // Customer passed to onSuccess is therefore never null.
        if (!response.isSuccessful() || response.body() == null) {
            WindServiceImpl.getResponseHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        } else {
            this.listener.onSuccess(response.body(), call.request());
        }
    }

    @Override
    public void onFailure(@NonNull Call<Customer> call, @NonNull Throwable t) {
        WindServiceImpl.getResponseHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
