/*
 * Retrofit callback for a call returning a plain list of DebitsCredits, with no BaseModel wrapper.
 * A non-empty 2xx list goes to the listener. Everything else goes to the service's response
 * handler.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.movements.DebitsCredits;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$45 implements Callback<List<DebitsCredits>> {
    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override
    public void onResponse(@NonNull Call<List<DebitsCredits>> call, @NonNull Response<List<DebitsCredits>> response) {
        // A null body is an error. An empty but present list still counts as success and is
        // delivered as is.
        if (!response.isSuccessful() || response.body() == null) {
            WindServiceImpl.getResponseHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        } else {
            this.listener.onSuccess(response.body(), call.request());
        }
    }

    @Override
    public void onFailure(@NonNull Call<List<DebitsCredits>> call, @NonNull Throwable t) {
        WindServiceImpl.getResponseHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
