/*
 * Forwards a BaseModel of LineTrafficGdp to the listener only when the HTTP call succeeds and the
 * model's own status is OK or WARNING; every other outcome goes to the error handler of service.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.model.movements.LineTrafficGdp;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    public class WindServiceImpl$86 implements Callback<BaseModel<LineTrafficGdp>> {
        public WindService.WindServiceListener listener;
        public WindServiceImpl service;

        @Override
        public void onFailure(Call<BaseModel<LineTrafficGdp>> call, Throwable t) {
            WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
        }

        @Override
        public void onResponse(Call<BaseModel<LineTrafficGdp>> call, Response<BaseModel<LineTrafficGdp>> response) {
            // A 2xx whose BaseModel status is anything else, including null, is treated as an
            // error; with a null status both inequalities hold, so the condition is true.
            if (!response.isSuccessful() || response.body() == null || (response.body().getStatus() != Status.OK && response.body().getStatus() != Status.WARNING)) {
                WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
            } else {
                this.listener.onSuccess(response.body(), call.request());
            }
        }
    }
