/*
 * Bridges a Retrofit call for a BaseModel of ChangeOrderCheckEligibilityResponse to the
 * WindServiceListener in three ways: thrown failures go to handleFailure, non-2xx responses to
 * handleErrorResponse, and 2xx responses to onSuccess with the raw body.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.offers.ChangeOrderCheckEligibilityResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$9 implements Callback<BaseModel<ChangeOrderCheckEligibilityResponse>> {
    /**
     * Assigned before the call runs; every callback path dereferences listener, and the error
     * paths also read service.
     */
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onFailure(@NotNull Call<BaseModel<ChangeOrderCheckEligibilityResponse>> call, @NotNull Throwable th) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(th, this.listener, call.request());
    }

    @Override
    public void onResponse(@NotNull Call<BaseModel<ChangeOrderCheckEligibilityResponse>> call, @NotNull Response<BaseModel<ChangeOrderCheckEligibilityResponse>> response) {
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }
}
