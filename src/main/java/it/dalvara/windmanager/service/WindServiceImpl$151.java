/*
 * Completes a VerifyCampaignResponse request. A 2xx status forwards the parsed body to
 * listener.onSuccess. A non-2xx reply, or a thrown network or parse failure, goes with the
 * original request to the owning service's error handler.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.offers.VerifyCampaignResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$151 implements Callback<VerifyCampaignResponse> {


    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override // retrofit2.Callback
    public void onFailure(@NonNull Call<VerifyCampaignResponse> call, @NonNull Throwable e) {
        WindServiceImpl.getErrorHandler(service).handleThrowable(e, listener, call.request());
    }

    @Override // retrofit2.Callback
    public void onResponse(@NonNull Call<VerifyCampaignResponse> call, @NonNull Response<VerifyCampaignResponse> response) {
        // Only the status code decides success, so an empty 2xx body arrives at the listener as
        // null.
        if (response.isSuccessful()) {
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleErrorResponse(response, listener, call.request());
        }
    }
}
