/*
 * Connects a Retrofit call for a BaseModel of ResidualCreditResponseData to the
 * WindServiceListener. The request from the call goes with every outcome, whether onSuccess, or
 * handleFailure or handleErrorResponse on the owning service's error handler.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.movements.ResidualCreditResponseData;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$93 implements Callback<BaseModel<ResidualCreditResponseData>> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onFailure(@NonNull Call<BaseModel<ResidualCreditResponseData>> call, @NonNull Throwable th) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(th, this.listener, call.request());
    }

    @Override
    public void onResponse(@NonNull Call<BaseModel<ResidualCreditResponseData>> call, @NonNull Response<BaseModel<ResidualCreditResponseData>> response) {
        // Success is decided by the HTTP status alone; the BaseModel wrapper is passed on
        // unopened, so the listener judges its contents.
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }
}
