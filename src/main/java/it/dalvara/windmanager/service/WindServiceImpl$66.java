/*
 * Forwards a BaseModel of FromItalyData from any 2xx response to the listener together with the
 * request, and gives non-2xx responses and failures to the error handler of service.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.abroad.FromItalyData;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    public class WindServiceImpl$66 implements Callback<BaseModel<FromItalyData>> {
        public WindService.WindServiceListener listener;
        public WindServiceImpl service;

        @Override
        public void onFailure(@NonNull Call<BaseModel<FromItalyData>> call, @NonNull Throwable t) {
            WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
        }

        @Override
        public void onResponse(@NonNull Call<BaseModel<FromItalyData>> call, @NonNull Response<BaseModel<FromItalyData>> response) {
            // No body check is made, so a 2xx without content reaches onSuccess as null, unlike
            // the FromAbroadData callback in WindServiceImpl$64.
            if (response.isSuccessful()) {
                this.listener.onSuccess(response.body(), call.request());
            } else {
                WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
            }
        }
    }
