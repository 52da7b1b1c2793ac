/*
 * Bridges a Retrofit call that yields a BaseModel wrapping a list of LineServiceResponse to a
 * WindServiceListener. Success is decided by the HTTP status alone, and errors are delegated to
 * the service's error handler.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.lineservice.LineServiceResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$206 implements Callback<BaseModel<List<LineServiceResponse>>> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onFailure(Call<BaseModel<List<LineServiceResponse>>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(throwable, this.listener, call.request());
    }

    @Override
    public void onResponse(Call<BaseModel<List<LineServiceResponse>>> call, Response<BaseModel<List<LineServiceResponse>>> response) {
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }
}
