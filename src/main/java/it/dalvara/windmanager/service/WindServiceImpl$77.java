/*
 * Delivers RegisteredPaymentMethods from any 2xx response to the listener, and passes non-2xx
 * responses and transport failures to the error handler of service.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.topup.RegisteredPaymentMethods;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    public class WindServiceImpl$77 implements Callback<RegisteredPaymentMethods> {
        /**
         * Read in both callbacks without a null check.
         */
        public WindService.WindServiceListener listener;
        public WindServiceImpl service;

        @Override
        public void onFailure(@NonNull Call<RegisteredPaymentMethods> call, @NonNull Throwable t) {
            WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
        }

        @Override
        public void onResponse(@NonNull Call<RegisteredPaymentMethods> call, @NonNull Response<RegisteredPaymentMethods> response) {
            // No body check is made here, unlike WindServiceImpl$67 for the same type, so a 204
            // calls onSuccess with null.
            if (response.isSuccessful()) {
                this.listener.onSuccess(response.body(), call.request());
            } else {
                WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
            }
        }
    }
