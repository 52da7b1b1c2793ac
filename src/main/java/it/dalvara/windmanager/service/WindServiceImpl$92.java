/*
 * Passes the List of StoreEntry returned by a Retrofit call to the WindServiceListener, and sends
 * thrown failures and non-2xx responses to the error handler of the owning WindServiceImpl.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.store.StoreEntry;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$92 implements Callback<List<StoreEntry>> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onFailure(@NonNull Call<List<StoreEntry>> call, @NonNull Throwable th) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(th, this.listener, call.request());
    }

    @Override
    public void onResponse(@NonNull Call<List<StoreEntry>> call, @NonNull Response<List<StoreEntry>> response) {
        // There is no empty or null check, so a 2xx with an empty list or with no body still goes
        // to onSuccess.
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }
}
