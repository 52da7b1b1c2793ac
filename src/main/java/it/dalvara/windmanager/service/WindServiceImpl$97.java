/*
 * Relays a Retrofit RemoveChildResponse result to the WindServiceListener, and routes thrown
 * failures and non-2xx statuses to the error handler of the owning WindServiceImpl.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.dashboard.shared.RemoveChildResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$97 implements Callback<RemoveChildResponse> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onFailure(@NonNull Call<RemoveChildResponse> call, @NonNull Throwable th) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(th, this.listener, call.request());
    }

    @Override
    public void onResponse(@NonNull Call<RemoveChildResponse> call, @NonNull Response<RemoveChildResponse> response) {
        // Any 2xx reaches onSuccess, including one without a body, which arrives as null.
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }
}
