/*
 * Delivers a CheckOrderPendingResponse to the listener when the request succeeds with a body;
 * every other outcome goes through the error handler obtained from service.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.topup.CheckOrderPendingResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    public class WindServiceImpl$57 implements Callback<CheckOrderPendingResponse> {
        public WindService.WindServiceListener listener;
        public WindServiceImpl service;

        @Override
        public void onFailure(@NonNull Call<CheckOrderPendingResponse> call, @NonNull Throwable t) {
            // Retrofit calls this when no HTTP response was obtained, for example on a timeout or
            // a lost connection; the throwable and the original request are passed on unchanged.
            WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
        }

        @Override
        public void onResponse(@NonNull Call<CheckOrderPendingResponse> call, @NonNull Response<CheckOrderPendingResponse> response) {
            if (!response.isSuccessful() || response.body() == null) {
                WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
            } else {
                this.listener.onSuccess(response.body(), call.request());
            }
        }
    }
