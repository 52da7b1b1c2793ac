/*
 * Passes a list of TiedPayment from any 2xx response to the listener, and sends non-2xx responses
 * and transport failures to the error handler of service.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.movements.TiedPayment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    public class WindServiceImpl$71 implements Callback<List<TiedPayment>> {
        public WindService.WindServiceListener listener;
        public WindServiceImpl service;

        @Override
        public void onFailure(@NonNull Call<List<TiedPayment>> call, @NonNull Throwable t) {
            WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
        }

        @Override
        public void onResponse(@NonNull Call<List<TiedPayment>> call, @NonNull Response<List<TiedPayment>> response) {
            // Only isSuccessful is tested, so unlike the list callbacks that also check the body,
            // a 204 here yields onSuccess with null.
            if (response.isSuccessful()) {
                this.listener.onSuccess(response.body(), call.request());
            } else {
                WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
            }
        }
    }
