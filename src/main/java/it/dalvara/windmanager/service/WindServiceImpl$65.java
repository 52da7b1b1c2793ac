/*
 * Passes a BaseModel of FromAbroadDetailData to the listener when the call returns 2xx with a
 * body, and otherwise defers to the error handler obtained through
 * WindServiceImpl.getErrorHandler.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.abroad.FromAbroadDetailData;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    public class WindServiceImpl$65 implements Callback<BaseModel<FromAbroadDetailData>> {
        public WindService.WindServiceListener listener;
        public WindServiceImpl service;

        @Override
        public void onFailure(@NonNull Call<BaseModel<FromAbroadDetailData>> call, @NonNull Throwable t) {
            // Network-level failures arrive here instead of in onResponse, because Retrofit calls
            // exactly one of the two methods for each call.
            WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
        }

        @Override
        public void onResponse(@NonNull Call<BaseModel<FromAbroadDetailData>> call, @NonNull Response<BaseModel<FromAbroadDetailData>> response) {
            // A null body, as from a 204, is treated like an HTTP error.
            if (!response.isSuccessful() || response.body() == null) {
                WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
            } else {
                this.listener.onSuccess(response.body(), call.request());
            }
        }
    }
