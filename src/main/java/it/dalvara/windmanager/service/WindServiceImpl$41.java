/*
 * Retrofit callback for a call returning a ProfileApp wrapped in BaseModel. It requires a
 * non-empty 2xx reply before notifying the listener of success, and sends every other outcome to
 * the service's response handler.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.main.ProfileApp;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$41 implements Callback<BaseModel<ProfileApp>> {
    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override
    public void onResponse(@NonNull Call<BaseModel<ProfileApp>> call, @NonNull Response<BaseModel<ProfileApp>> response) {
        // A null body is handled as an error, so the listener's success path always gets a
        // BaseModel instance. The inner ProfileApp is not checked here.
        if (!response.isSuccessful() || response.body() == null) {
            WindServiceImpl.getResponseHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        } else {
            this.listener.onSuccess(response.body(), call.request());
        }
    }

    @Override
    public void onFailure(@NonNull Call<BaseModel<ProfileApp>> call, @NonNull Throwable t) {
        WindServiceImpl.getResponseHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
