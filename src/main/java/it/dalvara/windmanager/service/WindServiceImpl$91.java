/*
 * Hands the result of a Retrofit StoreDetail call to the WindServiceListener. Thrown failures and
 * non-2xx responses go to the error handler taken from the owning WindServiceImpl, and 2xx
 * responses pass the body, which may be null, to onSuccess.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.store.StoreDetail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$91 implements Callback<StoreDetail> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onFailure(@NonNull Call<StoreDetail> call, @NonNull Throwable th) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(th, this.listener, call.request());
    }

    @Override
    public void onResponse(@NonNull Call<StoreDetail> call, @NonNull Response<StoreDetail> response) {
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }
}
