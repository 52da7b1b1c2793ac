/*
 * Retrofit callback for a HashedTriplettaResponse call. It hands the 2xx body to the listener and
 * routes error statuses and failures to the service's response handler.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.offers.HashedTriplettaResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$49 implements Callback<HashedTriplettaResponse> {
    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override
    public void onResponse(Call<HashedTriplettaResponse> call, Response<HashedTriplettaResponse> response) {
        // Only the status matters here. A 2xx reply with no body passes null to onSuccess.
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getResponseHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }

    /**
     * Thrown errors, such as a lost connection or a body that fails to convert, end up here.
     */
    @Override
    public void onFailure(Call<HashedTriplettaResponse> call, Throwable t) {
        WindServiceImpl.getResponseHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
