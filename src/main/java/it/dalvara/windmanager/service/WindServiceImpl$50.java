/*
 * Retrofit callback for a Membership call. It accepts only a non-empty 2xx reply as success and
 * hands every other outcome, with the original request, to the response handler obtained from the
 * service.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.news.Membership;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$50 implements Callback<Membership> {
    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override
    public void onResponse(@NonNull Call<Membership> call, @NonNull Response<Membership> response) {
        // A missing body counts as an error. The Membership passed to onSuccess is therefore
        // always present.
        if (!response.isSuccessful() || response.body() == null) {
            WindServiceImpl.getResponseHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        } else {
            this.listener.onSuccess(response.body(), call.request());
        }
    }

    @Override
    public void onFailure(@NonNull Call<Membership> call, @NonNull Throwable t) {
        WindServiceImpl.getResponseHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
