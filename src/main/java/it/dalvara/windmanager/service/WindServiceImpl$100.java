/*
 * Delivers a Retrofit call whose body is a BaseModel wrapping PayPalOpenWebViewData to a
 * WindServiceListener. The parsed body is passed on for any 2xx status, while non-2xx responses
 * and transport failures are routed to the error handler of the owning WindServiceImpl.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.topup.PayPalOpenWebViewData;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$100 implements Callback<BaseModel<PayPalOpenWebViewData>> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onResponse(@NonNull Call<BaseModel<PayPalOpenWebViewData>> call, @NonNull Response<BaseModel<PayPalOpenWebViewData>> response) {
        // Only the HTTP status is tested, so a 2xx reply goes straight to onSuccess without
        // looking at the BaseModel status or whether data is present.
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }

    @Override
    public void onFailure(@NonNull Call<BaseModel<PayPalOpenWebViewData>> call, @NonNull Throwable t) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
