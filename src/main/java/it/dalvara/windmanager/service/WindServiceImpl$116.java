/*
 * Passes a BaseModel of PSD2BillsResult to the listener for any 2xx reply. Non-2xx statuses and
 * transport failures are sent to the error handler of the owning WindServiceImpl.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.movements.PSD2BillsResult;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$116 implements Callback<BaseModel<PSD2BillsResult>> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onResponse(
            @NonNull Call<BaseModel<PSD2BillsResult>> call,
            @NonNull Response<BaseModel<PSD2BillsResult>> response) {

        // Unlike the callback that chains into runFetchBillingPayResult, this one does not look at
        // the data's isSuccess flag, so the caller must inspect the body itself.
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        }
        else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }

    @Override
    public void onFailure(
            @NonNull Call<BaseModel<PSD2BillsResult>> call, @NonNull Throwable t) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
