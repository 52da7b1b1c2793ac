/*
 * Passes a ChangeOrderCreateResponse from any 2xx response to the listener with the originating
 * request, and routes non-2xx responses and transport failures to the error handler of service.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.offers.ChangeOrderCreateResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    public class WindServiceImpl$8 implements Callback<ChangeOrderCreateResponse> {
        public WindService.WindServiceListener listener;
        public WindServiceImpl service;

        @Override
        public void onFailure(@NonNull Call<ChangeOrderCreateResponse> call, @NonNull Throwable t) {
            WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
        }

        @Override
        public void onResponse(@NonNull Call<ChangeOrderCreateResponse> call, @NonNull Response<ChangeOrderCreateResponse> response) {
            // Only the status code decides the branch; a 2xx without a body reaches onSuccess as
            // null.
            if (response.isSuccessful()) {
                this.listener.onSuccess(response.body(), call.request());
            } else {
                WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
            }
        }
    }
