/*
 * Retrofit callback for a second call answered with an ApiErrorWrapper. It behaves the same way as
 * the other ApiErrorWrapper callback: good replies go to the listener, and everything else goes to
 * the service's response handler along with the request.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.profile.ApiErrorWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$25 implements Callback<ApiErrorWrapper> {
    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override
    public void onResponse(@NonNull Call<ApiErrorWrapper> call, @NonNull Response<ApiErrorWrapper> response) {
        // Success requires a 2xx status and an absent errorBody(). Otherwise handleErrorResponse
        // gets the raw Response to interpret.
        if (response.isSuccessful() && response.errorBody() == null) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getResponseHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }

    @Override
    public void onFailure(@NonNull Call<ApiErrorWrapper> call, @NonNull Throwable t) {
        WindServiceImpl.getResponseHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
