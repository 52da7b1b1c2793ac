/*
 * Retrofit callback that unwraps a BaseModel of TiedInfo and gives the listener only the tied
 * phone list, or null when the body or its data is absent; non-2xx responses and transport
 * failures go to the error handler of service.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.lineinfo.tied.TiedInfo;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    public class WindServiceImpl$72 implements Callback<BaseModel<TiedInfo>> {
        public WindService.WindServiceListener listener;
        public WindServiceImpl service;

        @Override
        public void onFailure(@NonNull Call<BaseModel<TiedInfo>> call, @NonNull Throwable t) {
            WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
        }

        @Override
        public void onResponse(@NonNull Call<BaseModel<TiedInfo>> call, @NonNull Response<BaseModel<TiedInfo>> response) {
            // Non-2xx responses go to the error handler. Missing data on a 2xx is reported as a
            // null result, not as an error
            if (!response.isSuccessful()) {
                WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
            } else if (response.body() == null || response.body().getData() == null) {
                this.listener.onSuccess(null, call.request());
            } else {
                this.listener.onSuccess(response.body().getData().getTiedPhoneList(), call.request());
            }
        }
    }
