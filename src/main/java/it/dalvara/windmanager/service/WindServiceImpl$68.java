/*
 * Passes a SharedDataInfo from any 2xx response to the listener, and routes non-2xx responses and
 * transport failures to the error handler of service.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.dashboard.shared.SharedDataInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    public class WindServiceImpl$68 implements Callback<SharedDataInfo> {
        public WindService.WindServiceListener listener;
        public WindServiceImpl service;

        @Override
        public void onFailure(@NonNull Call<SharedDataInfo> call, @NonNull Throwable t) {
            WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
        }

        @Override
        public void onResponse(@NonNull Call<SharedDataInfo> call, @NonNull Response<SharedDataInfo> response) {
            // The branch depends only on the status code; with a 2xx and an empty body the
            // listener gets null, so onSuccess must not assume content.
            if (response.isSuccessful()) {
                this.listener.onSuccess(response.body(), call.request());
            } else {
                WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
            }
        }
    }
