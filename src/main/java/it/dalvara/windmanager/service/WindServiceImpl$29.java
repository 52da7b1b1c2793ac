/*
 * Retrofit callback for a call with no response body at all. Only the status decides the outcome,
 * and the listener hears about success without any data.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$29 implements Callback<Void> {
    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override
    public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
        if (response.isSuccessful()) {
            // A null result is passed on purpose, because a Void call has no body to forward even
            // when the status is 2xx.
            this.listener.onSuccess(null, call.request());
        } else {
            WindServiceImpl.getResponseHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }

    @Override
    public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
        WindServiceImpl.getResponseHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
