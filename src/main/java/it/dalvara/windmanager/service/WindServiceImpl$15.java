/*
 * Completes the call that returns a ChangeOrderRemoveResponse. A 2xx status forwards the parsed
 * body to listener.onSuccess. A non-2xx reply, or a thrown network or parse failure, goes to the
 * owning service's error handler with the original request.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.offers.ChangeOrderRemoveResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$15 implements Callback<ChangeOrderRemoveResponse> {


    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override // retrofit2.Callback
    public void onFailure(@NonNull Call<ChangeOrderRemoveResponse> call, @NonNull Throwable e) {
        WindServiceImpl.getErrorHandler(service).handleThrowable(e, listener, call.request());
    }

    @Override // retrofit2.Callback
    public void onResponse(@NonNull Call<ChangeOrderRemoveResponse> call, @NonNull Response<ChangeOrderRemoveResponse> response) {
        // Only the status code matters, so an empty 2xx body is still delivered as a null payload.
        if (response.isSuccessful()) {
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleErrorResponse(response, listener, call.request());
        }
    }
}
