/*
 * Retrofit callback for a request answered with an AddChildResponse. It delivers a 2xx body to the
 * listener and routes HTTP errors and failures to the response handler obtained from the service.
 * Both fields must be set before the call is enqueued.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.dashboard.shared.AddChildResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$3 implements Callback<AddChildResponse> {
    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override
    public void onResponse(@NonNull Call<AddChildResponse> call, @NonNull Response<AddChildResponse> response) {
        // The body is not checked here, so a 2xx reply with an empty body reaches onSuccess as
        // null.
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getResponseHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }

    @Override
    public void onFailure(@NonNull Call<AddChildResponse> call, @NonNull Throwable t) {
        WindServiceImpl.getResponseHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
