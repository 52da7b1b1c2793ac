/*
 * Completes a Retrofit call declared with a Void body, where only the status matters. A 2xx reply
 * reports success with a null payload; anything else, or a transport failure, goes to the
 * service's error handler.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$22 implements Callback<Void> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onFailure(@NonNull Call<Void> call, @NonNull Throwable throwable) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(throwable, this.listener, call.request());
    }

    @Override
    public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
        if (response.isSuccessful()) {
            // A Void response carries no body, so null is passed explicitly.
            this.listener.onSuccess(null, call.request());
        } else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }
}
