/*
 * Routes the result of a Retrofit call returning a BaseModel of TrafficTreResponseData to a
 * WindServiceListener, and uses the error handler of the owning WindServiceImpl for failures. Both
 * public fields must be assigned before the call is enqueued, because either callback reads them.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.movements.TrafficTreResponseData;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$88 implements Callback<BaseModel<TrafficTreResponseData>> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onFailure(@NonNull Call<BaseModel<TrafficTreResponseData>> call, @NonNull Throwable th) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(th, this.listener, call.request());
    }

    @Override
    public void onResponse(@NonNull Call<BaseModel<TrafficTreResponseData>> call, @NonNull Response<BaseModel<TrafficTreResponseData>> response) {
        // Only an HTTP 2xx status counts as success, and the body is not null-checked here.
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }
}
