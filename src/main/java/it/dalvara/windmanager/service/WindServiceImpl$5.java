/*
 * Retrofit callback for a call returning a ChangeOrderCategoriesResponse wrapped in BaseModel,
 * unlike the callback that receives it unwrapped. On a 2xx status the wrapper goes to the
 * listener. Other replies and thrown failures go to the response handler the service exposes.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.offers.ChangeOrderCategoriesResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$5 implements Callback<BaseModel<ChangeOrderCategoriesResponse>> {
    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override
    public void onResponse(Call<BaseModel<ChangeOrderCategoriesResponse>> call, Response<BaseModel<ChangeOrderCategoriesResponse>> response) {
        // No null check on the body, so an empty 2xx reply reaches onSuccess as null.
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getResponseHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }

    @Override
    public void onFailure(Call<BaseModel<ChangeOrderCategoriesResponse>> call, Throwable t) {
        WindServiceImpl.getResponseHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
