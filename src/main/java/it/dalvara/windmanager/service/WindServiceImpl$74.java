/*
 * Forwards a BaseModel of GDPRechargheHistory from any 2xx response to the listener, and sends
 * non-2xx responses and transport failures to the error handler of service.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.movements.GDPRechargheHistory;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    public class WindServiceImpl$74 implements Callback<BaseModel<GDPRechargheHistory>> {
        public WindService.WindServiceListener listener;
        public WindServiceImpl service;

        @Override
        public void onFailure(Call<BaseModel<GDPRechargheHistory>> call, Throwable t) {
            WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
        }

        @Override
        public void onResponse(Call<BaseModel<GDPRechargheHistory>> call, Response<BaseModel<GDPRechargheHistory>> response) {
            // Unlike WindServiceImpl$86, the BaseModel status is not read here, so a 2xx with a
            // non-OK status still reaches onSuccess, and a 204 delivers null.
            if (response.isSuccessful()) {
                this.listener.onSuccess(response.body(), call.request());
            } else {
                WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
            }
        }
    }
