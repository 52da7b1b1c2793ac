/*
 * Retrofit callback that gives the listener a list of CategoryDetail when the response is 2xx with
 * a body, and sends every other outcome to the error handler from service.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.movements.CategoryDetail;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    public class WindServiceImpl$85 implements Callback<List<CategoryDetail>> {
        public WindService.WindServiceListener listener;
        public WindServiceImpl service;

        @Override
        public void onFailure(@NonNull Call<List<CategoryDetail>> call, @NonNull Throwable t) {
            WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
        }

        @Override
        public void onResponse(@NonNull Call<List<CategoryDetail>> call, @NonNull Response<List<CategoryDetail>> response) {
            // A null body, as on a 204, goes to handleErrorResponse even though the status is
            // successful.
            if (!response.isSuccessful() || response.body() == null) {
                WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
            } else {
                this.listener.onSuccess(response.body(), call.request());
            }
        }
    }
