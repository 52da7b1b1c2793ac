/*
 * Retrofit callback delivering RegisteredPaymentMethods to the listener when the response is 2xx
 * and carries a body; any other outcome goes to the error handler of service.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.topup.RegisteredPaymentMethods;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    public class WindServiceImpl$67 implements Callback<RegisteredPaymentMethods> {
        public WindService.WindServiceListener listener;
        public WindServiceImpl service;

        @Override
        public void onFailure(@NonNull Call<RegisteredPaymentMethods> call, @NonNull Throwable t) {
            WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
        }

        @Override
        public void onResponse(@NonNull Call<RegisteredPaymentMethods> call, @NonNull Response<RegisteredPaymentMethods> response) {
            if (!response.isSuccessful() || response.body() == null) {
                // Here a 204 is an error, whereas WindServiceImpl$77, built for the same response
                // type, forwards its null body to onSuccess.
                WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
            } else {
                this.listener.onSuccess(response.body(), call.request());
            }
        }
    }
