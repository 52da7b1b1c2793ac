/*
 * Retrofit callback for a BaseModel of FromAbroadData: a usable response goes to the listener
 * together with the request that produced it, and anything else goes to the error handler of
 * service.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.abroad.FromAbroadData;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    public class WindServiceImpl$64 implements Callback<BaseModel<FromAbroadData>> {
        public WindService.WindServiceListener listener;
        public WindServiceImpl service;

        @Override
        public void onFailure(@NonNull Call<BaseModel<FromAbroadData>> call, @NonNull Throwable t) {
            WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
        }

        @Override
        public void onResponse(@NonNull Call<BaseModel<FromAbroadData>> call, @NonNull Response<BaseModel<FromAbroadData>> response) {
            // Only the wrapper's presence is checked; the BaseModel is forwarded whole, so its
            // inner data may still be null when onSuccess runs.
            if (!response.isSuccessful() || response.body() == null) {
                WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
            } else {
                this.listener.onSuccess(response.body(), call.request());
            }
        }
    }
