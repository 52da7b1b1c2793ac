/*
 * Bridges a Retrofit BaseModel of String to a WindServiceListener. The HTTP status picks onSuccess
 * or the error handler of service, and transport failures go to that handler too.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$218 implements Callback<BaseModel<String>> {
    public WindService.WindServiceListener listener;
    /**
     * Used only to reach the error handler; the success path needs listener alone.
     */
    public WindServiceImpl service;

    @Override
    public void onFailure(Call<BaseModel<String>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(throwable, this.listener, call.request());
    }

    @Override
    public void onResponse(Call<BaseModel<String>> call, Response<BaseModel<String>> response) {
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }
}
