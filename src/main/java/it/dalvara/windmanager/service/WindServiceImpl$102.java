/*
 * Reports a bodiless Retrofit call to a WindServiceListener. A 2xx status becomes onSuccess; an
 * error status or an I/O failure is passed to the error handler that WindServiceImpl supplies.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$102 implements Callback<Void> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
        if (response.isSuccessful()) {
            // With a Void type, Retrofit yields a null body, so the listener gets null together
            // with the original request.
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }

    @Override
    public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
