/*
 * Passes a Retrofit BaseModel of ChangeOrderOffer to listener.onSuccess only for a 2xx reply with
 * a non-null body. Empty or non-2xx replies and transport failures go to the error handler from
 * service.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.offers.ChangeOrderOffer;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$224 implements Callback<BaseModel<ChangeOrderOffer>> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onFailure(@NonNull Call<BaseModel<ChangeOrderOffer>> call, @NonNull Throwable throwable) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(throwable, this.listener, call.request());
    }

    @Override
    public void onResponse(@NonNull Call<BaseModel<ChangeOrderOffer>> call, @NonNull Response<BaseModel<ChangeOrderOffer>> response) {
        // handleErrorResponse therefore receives empty 2xx replies as well as real errors, such as
        // a 200 whose body decoded to null.
        if (!response.isSuccessful() || response.body() == null) {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        } else {
            this.listener.onSuccess(response.body(), call.request());
        }
    }
}
