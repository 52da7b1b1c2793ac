/*
 * Retrofit callback for a TiedPaymentMethod: a 2xx response goes to the listener with its body and
 * request, and failures or non-2xx responses go to the error handler of service.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.lineinfo.tied.TiedPaymentMethod;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    public class WindServiceImpl$70 implements Callback<TiedPaymentMethod> {
        public WindService.WindServiceListener listener;
        public WindServiceImpl service;

        @Override
        public void onFailure(@NonNull Call<TiedPaymentMethod> call, @NonNull Throwable t) {
            // Retrofit supplies the throwable when no response was received or when the body could
            // not be converted.
            WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
        }

        @Override
        public void onResponse(@NonNull Call<TiedPaymentMethod> call, @NonNull Response<TiedPaymentMethod> response) {
            if (response.isSuccessful()) {
                this.listener.onSuccess(response.body(), call.request());
            } else {
                WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
            }
        }
    }
