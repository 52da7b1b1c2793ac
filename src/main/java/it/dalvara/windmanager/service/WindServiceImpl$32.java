/*
 * Retrofit callback for a call that returns a list of Bill entries wrapped in BaseModel. The whole
 * wrapper, not just the list, goes to the listener on success. Failures are passed to the shared
 * response handler obtained from the service.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.movements.Bill;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$32 implements Callback<BaseModel<List<Bill>>> {
    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override
    public void onResponse(@NonNull Call<BaseModel<List<Bill>>> call, @NonNull Response<BaseModel<List<Bill>>> response) {
        // A 2xx status alone is not enough. A missing body is also routed to handleErrorResponse,
        // so onSuccess never sees null.
        if (!response.isSuccessful() || response.body() == null) {
            WindServiceImpl.getResponseHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        } else {
            this.listener.onSuccess(response.body(), call.request());
        }
    }

    @Override
    public void onFailure(@NonNull Call<BaseModel<List<Bill>>> call, @NonNull Throwable t) {
        WindServiceImpl.getResponseHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
