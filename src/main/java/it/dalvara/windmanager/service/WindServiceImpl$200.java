/*
 * Forwards the result of a Retrofit call returning a BaseModel of Boolean to a
 * WindServiceListener. A 2xx reply goes to onSuccess; any other reply goes to the error handler of
 * the owning WindServiceImpl.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$200 implements Callback<BaseModel<Boolean>> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onFailure(Call<BaseModel<Boolean>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(throwable, this.listener, call.request());
    }

    @Override
    public void onResponse(Call<BaseModel<Boolean>> call, Response<BaseModel<Boolean>> response) {
        // Codes 200 to 299 count as success, so a 201 with an empty body still reaches onSuccess
        // with a null body.
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }
}
