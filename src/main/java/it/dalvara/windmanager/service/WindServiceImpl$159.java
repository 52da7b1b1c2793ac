/*
 * Handles a WindayCalendarResponse reply without ever reporting an error. A 2xx reply gives the
 * listener its body, a non-2xx reply gives null with the request, and a thrown failure gives null
 * for both. No service is held because no error handler is used.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.dashboard.WindayCalendarResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$159 implements Callback<WindayCalendarResponse> {


    public WindService.WindServiceListener listener;

    @Override // retrofit2.Callback
    public void onFailure(@NonNull Call<WindayCalendarResponse> call, @NonNull Throwable e) {
        // The request argument is null here too, so listener code must not assume it is set.
        listener.onSuccess(null, null);
    }

    @Override // retrofit2.Callback
    public void onResponse(@NonNull Call<WindayCalendarResponse> call, @NonNull Response<WindayCalendarResponse> response) {
        if (response.isSuccessful()) {
            listener.onSuccess(response.body(), call.request());
        } else {
            listener.onSuccess(null, call.request());
        }
    }
}
