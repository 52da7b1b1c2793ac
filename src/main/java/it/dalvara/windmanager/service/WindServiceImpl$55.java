/*
 * Retrofit callback that hands a BaseModel of ChangeOrderOffer to the listener, and passes each
 * failed call or unusable response to the error handler taken from service instead.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.offers.ChangeOrderOffer;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    public class WindServiceImpl$55 implements Callback<BaseModel<ChangeOrderOffer>> {
        public WindService.WindServiceListener listener;
        public WindServiceImpl service;

        @Override
        public void onFailure(@NonNull Call<BaseModel<ChangeOrderOffer>> call, @NonNull Throwable t) {
            WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
        }

        @Override
        public void onResponse(@NonNull Call<BaseModel<ChangeOrderOffer>> call, @NonNull Response<BaseModel<ChangeOrderOffer>> response) {
            // A non-2xx status counts as an error, and so does a 2xx with no body such as a 204,
            // so onSuccess never receives null here.
            if (!response.isSuccessful() || response.body() == null) {
                WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
            } else {
                this.listener.onSuccess(response.body(), call.request());
            }
        }
    }
