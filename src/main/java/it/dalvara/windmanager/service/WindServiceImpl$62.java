/*
 * Delivers a FromAbroadDetailData to the listener for any 2xx response, and hands non-2xx
 * responses and transport errors to the error handler of service.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.abroad.FromAbroadDetailData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    public class WindServiceImpl$62 implements Callback<FromAbroadDetailData> {
        public WindService.WindServiceListener listener;
        public WindServiceImpl service;

        @Override
        public void onFailure(@NonNull Call<FromAbroadDetailData> call, @NonNull Throwable t) {
            WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
        }

        @Override
        public void onResponse(@NonNull Call<FromAbroadDetailData> call, @NonNull Response<FromAbroadDetailData> response) {
            // Unlike the BaseModel-wrapped FromAbroadDetailData callback in WindServiceImpl$65,
            // there is no body check here, so the listener must accept null, which a 204 produces.
            if (response.isSuccessful()) {
                this.listener.onSuccess(response.body(), call.request());
            } else {
                WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
            }
        }
    }
