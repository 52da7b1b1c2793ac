/*
 * Retrofit callback for a call that returns a list of Continent entries wrapped in BaseModel. It
 * hands the whole wrapper to the listener after a 2xx status. Non-2xx replies and thrown failures
 * are passed to the response handler obtained from the service.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.abroad.Continent;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$34 implements Callback<BaseModel<List<Continent>>> {
    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override
    public void onResponse(@NonNull Call<BaseModel<List<Continent>>> call, @NonNull Response<BaseModel<List<Continent>>> response) {
        // Only the status is checked. An empty 2xx reply therefore reaches onSuccess as null, and
        // listeners must handle that.
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getResponseHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }

    @Override
    public void onFailure(@NonNull Call<BaseModel<List<Continent>>> call, @NonNull Throwable t) {
        WindServiceImpl.getResponseHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
