/*
 * Routes the result of an asynchronous AppConfig request to a listener. A body-bearing 2xx goes to
 * onSuccess and then to onHeaders; every other outcome goes to the error handler held by owner.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.main.config.AppConfig;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback that handle a server response that return an {@link AppConfig}
 */

public class AppConfigCallback implements Callback<AppConfig> {
    /**
     * Both fields are public and must be assigned before the call is enqueued, because every
     * callback path dereferences one of them.
     */
    public AuthenticationServiceImpl owner;
    public WindService.WindServiceListener listener;

    @Override
    public void onResponse(@NotNull Call<AppConfig> call, @NotNull Response<AppConfig> response) {
        if (response.isSuccessful()) {
            // A 2xx with no body is reported to the error handler.
            if (response.body() != null) {
                listener.onSuccess(response.body(), call.request());
                // Headers are delivered only after onSuccess, and only on the non-empty success
                // path.
                listener.onHeaders(response.headers());
            } else {
                owner.errorHandler.handleThrowable(new IllegalStateException("Empty response body"), listener, call.request());
            }
        } else {
            owner.errorHandler.handleResponseError(response, listener, call.request());
        }
    }

    @Override
    public void onFailure(@NotNull Call<AppConfig> call, @NotNull Throwable t) {
        owner.errorHandler.handleThrowable(t, listener, call.request());
    }
}
