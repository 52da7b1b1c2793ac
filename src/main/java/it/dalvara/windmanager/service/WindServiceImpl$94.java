/*
 * Turns a Retrofit Membership response into a WindServiceListener call, and sends failures and
 * error statuses to the owning service's error handler.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.news.Membership;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$94 implements Callback<Membership> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onFailure(@NonNull Call<Membership> call, @NonNull Throwable th) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(th, this.listener, call.request());
    }

    @Override
    public void onResponse(@NonNull Call<Membership> call, @NonNull Response<Membership> response) {
        // A non-2xx status and a 2xx without a body share the error path, so onSuccess only sees a
        // non-null Membership.
        if (!response.isSuccessful() || response.body() == null) {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        } else {
            this.listener.onSuccess(response.body(), call.request());
        }
    }
}
