/*
 * Retrofit callback for the GetPayPalTokenResult request: a 2xx response with a body reaches the
 * listener's onSuccess, and everything else reaches the error handler of service.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.topup.GetPayPalTokenResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    public class WindServiceImpl$58 implements Callback<GetPayPalTokenResult> {
        /**
         * Both callbacks dereference this and service without a null check, so both must be
         * assigned before a result arrives.
         */
        public WindService.WindServiceListener listener;
        public WindServiceImpl service;

        @Override
        public void onFailure(@NonNull Call<GetPayPalTokenResult> call, @NonNull Throwable t) {
            WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
        }

        @Override
        public void onResponse(@NonNull Call<GetPayPalTokenResult> call, @NonNull Response<GetPayPalTokenResult> response) {
            if (!response.isSuccessful() || response.body() == null) {
                WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
            } else {
                this.listener.onSuccess(response.body(), call.request());
            }
        }
    }
