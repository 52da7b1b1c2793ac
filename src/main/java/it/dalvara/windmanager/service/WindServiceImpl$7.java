/*
 * Forwards a BaseModel of Boolean from any 2xx response to the listener, and passes non-2xx
 * responses and transport failures to the error handler of service.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    public class WindServiceImpl$7 implements Callback<BaseModel<Boolean>> {
        public WindService.WindServiceListener listener;
        public WindServiceImpl service;

        @Override
        public void onFailure(Call<BaseModel<Boolean>> call, Throwable t) {
            WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
        }

        @Override
        public void onResponse(Call<BaseModel<Boolean>> call, Response<BaseModel<Boolean>> response) {
            // A 2xx with no body, such as a 204, reaches onSuccess as null rather than as a
            // BaseModel.
            if (response.isSuccessful()) {
                this.listener.onSuccess(response.body(), call.request());
            } else {
                WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
            }
        }
    }
