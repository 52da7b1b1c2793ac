/*
 * Retrofit callback for a call answered with an ApiErrorWrapper, even when it succeeds. It
 * forwards a good reply to the listener and sends HTTP errors and thrown failures to the response
 * handler obtained from the service.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.profile.ApiErrorWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$24 implements Callback<ApiErrorWrapper> {
    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override
    public void onResponse(@NonNull Call<ApiErrorWrapper> call, @NonNull Response<ApiErrorWrapper> response) {
        // Both checks must pass before onSuccess runs. The body may still be null here, because
        // only the status and errorBody() are tested.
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
