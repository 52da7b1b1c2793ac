/*
 * Routes the result of a Retrofit call returning a BaseModel of ExTreInfosResponseModel. A 2xx
 * response goes to the listener's onSuccess, and an error status or a failure goes to the error
 * handler obtained from the service.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.movements.ExTreInfosResponseModel;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExTreInfosResponseModelCallback implements Callback<BaseModel<ExTreInfosResponseModel>> {

    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onResponse(Call<BaseModel<ExTreInfosResponseModel>> call, Response<BaseModel<ExTreInfosResponseModel>> response) {
        if (response.isSuccessful()) {
            listener.onSuccess(response.body(), call.request());
        } else {
            // The handler is looked up from service each time an error arrives rather than kept in
            // a field, so service must still be set at that moment.
            WindServiceImpl.getErrorHandler(service).handleResponseError(response, listener, call.request());
        }
    }

    @Override
    public void onFailure(Call<BaseModel<ExTreInfosResponseModel>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(service).handleFailure(throwable, listener, call.request());
    }
}
