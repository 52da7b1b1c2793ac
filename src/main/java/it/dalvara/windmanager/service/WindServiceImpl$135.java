/*
 * Completes a request whose reply is parsed as ApiErrorWrapper. A 2xx reply with no error body is
 * passed to listener.onSuccess. Any other reply, and any thrown failure, is sent with the original
 * request to the owning service's error handler.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.profile.ApiErrorWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$135 implements Callback<ApiErrorWrapper> {


    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override // retrofit2.Callback
    public void onFailure(@NonNull Call<ApiErrorWrapper> call, @NonNull Throwable e) {
        WindServiceImpl.getErrorHandler(service).handleThrowable(e, listener, call.request());
    }

    @Override // retrofit2.Callback
    public void onResponse(@NonNull Call<ApiErrorWrapper> call, @NonNull Response<ApiErrorWrapper> response) {
        // Both checks must pass for success, and a null body on a qualifying reply is still
        // forwarded to onSuccess.
        if (response.isSuccessful() && response.errorBody() == null) {
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleErrorResponse(response, listener, call.request());
        }
    }
}
