/*
 * Maps the outcome of a call without a response body onto the listener. Any 2xx status counts as
 * success, and everything else, including network failures, is reported through the error handler
 * of the service.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$104 implements Callback<Void> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
        if (response.isSuccessful()) {
            // Null is passed explicitly, which is the same value response.body() gives for a Void
            // body.
            this.listener.onSuccess(null, call.request());
        } else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }

    }

    @Override
    public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
