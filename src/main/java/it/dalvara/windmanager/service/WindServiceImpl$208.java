/*
 * Receives the reply of a Retrofit call for a BaseModel holding a list of LineOptionResponse. It
 * forwards the reply, or the failure, to listener along with the request that was sent.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.lineservice.LineOptionResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$208 implements Callback<BaseModel<List<LineOptionResponse>>> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onFailure(Call<BaseModel<List<LineOptionResponse>>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(throwable, this.listener, call.request());
    }

    @Override
    public void onResponse(Call<BaseModel<List<LineOptionResponse>>> call, Response<BaseModel<List<LineOptionResponse>>> response) {
        // For example, a 200 goes to onSuccess, while a 404 or a 500 takes the else branch to
        // handleErrorResponse.
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }
}
