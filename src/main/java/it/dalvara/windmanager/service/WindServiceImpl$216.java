/*
 * Passes a Retrofit BaseModel of PSD2BillsResult to a WindServiceListener. 2xx replies go to
 * onSuccess; non-2xx replies and transport failures go to the error handler from service.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.movements.PSD2BillsResult;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$216 implements Callback<BaseModel<PSD2BillsResult>> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onFailure(@NonNull Call<BaseModel<PSD2BillsResult>> call, @NonNull Throwable throwable) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(throwable, this.listener, call.request());
    }

    @Override
    public void onResponse(@NonNull Call<BaseModel<PSD2BillsResult>> call, @NonNull Response<BaseModel<PSD2BillsResult>> response) {
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }
}
