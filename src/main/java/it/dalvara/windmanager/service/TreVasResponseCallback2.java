/*
 * Delivers the result of a Retrofit call returning a BaseModel of TreVasResponse. A 2xx response
 * reaches onSuccess, and non-2xx statuses and transport failures reach the error handler obtained
 * from the service.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.lineinfo.TreVasResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TreVasResponseCallback2 implements Callback<BaseModel<TreVasResponse>> {

    public WindService.WindServiceListener listener;
    public WindServiceImpl service;


    @Override
    public void onResponse(Call<BaseModel<TreVasResponse>> call, Response<BaseModel<TreVasResponse>> response) {
        if (response.isSuccessful()) {
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleResponseError(response, listener, call.request());
        }
    }

    /**
     * Runs when no HTTP response could be used, such as a timeout or a conversion error, and
     * passes the throwable on with the request.
     */
    @Override
    public void onFailure(Call<BaseModel<TreVasResponse>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(service).handleFailure(throwable, listener, call.request());
    }
}
