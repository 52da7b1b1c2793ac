/*
 * Forwards the result of a Retrofit call that has no response body to a WindServiceListener. A 2xx
 * response reaches onSuccess; a non-2xx status or a transport failure goes to the error handler of
 * the owning WindServiceImpl.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Utility Callback for Void raw type, it simply calls the listener without a model
 */
public class WindServiceImpl$1 implements Callback<Void> {
    /**
     * Assign this field and service before the call is enqueued, because both callbacks
     * dereference them without a null check.
     */
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
        if (response.isSuccessful()) {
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
