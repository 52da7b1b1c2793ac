/*
 * Retrofit callback that gives the listener the whole BaseModel of TiedInfo on a 2xx response, and
 * sends non-2xx responses and failures to the error handler from service.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.lineinfo.tied.TiedInfo;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    /**
     * Same type as WindServiceImpl$72, but this one forwards the whole BaseModel, also when its
     * data is missing.
     */
    public class WindServiceImpl$69 implements Callback<BaseModel<TiedInfo>> {
        /**
         * Both fields are read unguarded in both callbacks, so they must be assigned before the
         * call's result is delivered.
         */
        public WindService.WindServiceListener listener;
        public WindServiceImpl service;

        @Override
        public void onFailure(@NonNull Call<BaseModel<TiedInfo>> call, @NonNull Throwable t) {
            WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
        }

        @Override
        public void onResponse(@NonNull Call<BaseModel<TiedInfo>> call, @NonNull Response<BaseModel<TiedInfo>> response) {
            // The only test is the status code, so a 204 gives onSuccess a null instead of a
            // BaseModel.
            if (response.isSuccessful()) {
                this.listener.onSuccess(response.body(), call.request());
            } else {
                WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
            }
        }
    }
