/*
 * Completes the call that returns a ChangeOrderCreateResponse, with the status code alone deciding
 * the outcome. A 2xx reply passes the parsed body, possibly null, to listener.onSuccess. Anything
 * else, and any thrown network or parse failure, goes to the owning service's error handler with
 * the original request.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.offers.ChangeOrderCreateResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$14 implements Callback<ChangeOrderCreateResponse> {


    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override // retrofit2.Callback
    public void onFailure(@NonNull Call<ChangeOrderCreateResponse> call, @NonNull Throwable e) {
        WindServiceImpl.getErrorHandler(service).handleThrowable(e, listener, call.request());
    }

    @Override // retrofit2.Callback
    public void onResponse(@NonNull Call<ChangeOrderCreateResponse> call, @NonNull Response<ChangeOrderCreateResponse> response) {
        // A 2xx reply with an empty body is still treated as success and delivers null.
        if (response.isSuccessful()) {
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleErrorResponse(response, listener, call.request());
        }
    }
}
