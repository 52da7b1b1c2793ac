/*
 * Forwards a Retrofit Traffic response to the WindServiceListener and treats an empty body as an
 * error. Failures, and any response that is not both 2xx and non-null, go to the owning service's
 * error handler.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.movements.Traffic;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$90 implements Callback<Traffic> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onFailure(@NonNull Call<Traffic> call, @NonNull Throwable th) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(th, this.listener, call.request());
    }

    @Override
    public void onResponse(@NonNull Call<Traffic> call, @NonNull Response<Traffic> response) {
        // A 2xx with no body, such as a 204, is routed to handleErrorResponse, so onSuccess always
        // gets a non-null Traffic.
        if (!response.isSuccessful() || response.body() == null) {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        } else {
            this.listener.onSuccess(response.body(), call.request());
        }
    }
}
