/*
 * Routes the result of a Retrofit call whose body is a PSD2ConfigResponse with no BaseModel
 * wrapper. Success requires both a 2xx status and a non-null body; every other outcome goes to the
 * service's error handler.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.topup.PSD2ConfigResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PSD2ConfigResponseCallback implements Callback<PSD2ConfigResponse> {

    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onResponse(@NonNull Call<PSD2ConfigResponse> call, @NonNull Response<PSD2ConfigResponse> response) {
        // Both conditions are needed: a 204 has no body, so it goes to handleResponseError instead
        // of giving the listener null.
        if (response.isSuccessful() && response.body() != null) {
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleResponseError(response, listener, call.request());
        }
    }

    @Override
    public void onFailure(@NonNull Call<PSD2ConfigResponse> call, @NonNull Throwable throwable) {
        WindServiceImpl.getErrorHandler(service).handleFailure(throwable, listener, call.request());
    }

}
