/*
 * Retrofit callback that gives the listener a list of TopUpArchiveItem when the response is 2xx
 * with a body, and otherwise calls the error handler obtained from service.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.topup.TopUpArchiveItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    public class WindServiceImpl$73 implements Callback<List<TopUpArchiveItem>> {
        public WindService.WindServiceListener listener;
        public WindServiceImpl service;

        @Override
        public void onFailure(@NonNull Call<List<TopUpArchiveItem>> call, @NonNull Throwable t) {
            WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
        }

        @Override
        public void onResponse(@NonNull Call<List<TopUpArchiveItem>> call, @NonNull Response<List<TopUpArchiveItem>> response) {
            // The list's contents are never inspected, so an empty archive still counts as
            // success; only the status code and the presence of a body decide the branch.
            if (!response.isSuccessful() || response.body() == null) {
                WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
            } else {
                this.listener.onSuccess(response.body(), call.request());
            }
        }
    }
