/*
 * Retrofit callback for a call whose reply is a BaseModel with no payload type. It reports success
 * to the listener and passes every other outcome to the service's shared response handler, always
 * along with the request that was sent.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$23 implements Callback<BaseModel<Void>> {
    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override
    public void onResponse(@NonNull Call<BaseModel<Void>> call, @NonNull Response<BaseModel<Void>> response) {
        // Success needs both a 2xx status and a null errorBody(). Otherwise the whole Response
        // goes to the error handler, so it can read the status and body itself.
        if (response.isSuccessful() && response.errorBody() == null) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getResponseHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }

    @Override
    public void onFailure(@NonNull Call<BaseModel<Void>> call, @NonNull Throwable t) {
        WindServiceImpl.getResponseHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
