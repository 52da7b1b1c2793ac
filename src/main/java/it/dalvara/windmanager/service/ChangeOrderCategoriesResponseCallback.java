/*
 * Routes the result of a Retrofit call whose body is a BaseModel wrapping a
 * ChangeOrderCategoriesResponse. HTTP 2xx responses reach the listener's onSuccess, while non-2xx
 * responses and transport failures go to the error handler fetched from the service.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.offers.ChangeOrderCategoriesResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeOrderCategoriesResponseCallback implements Callback<BaseModel<ChangeOrderCategoriesResponse>> {

    /**
     * Both public fields must be assigned before Retrofit delivers a result, because each callback
     * method uses them without a null check.
     */
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onResponse(@NonNull Call<BaseModel<ChangeOrderCategoriesResponse>> call, @NonNull Response<BaseModel<ChangeOrderCategoriesResponse>> response) {
        if (response.isSuccessful()) {
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleResponseError(response, listener, call.request());
        }
    }

    @Override
    public void onFailure(@NonNull Call<BaseModel<ChangeOrderCategoriesResponse>> call, @NonNull Throwable throwable) {
        WindServiceImpl.getErrorHandler(service).handleFailure(throwable, listener, call.request());
    }

}
