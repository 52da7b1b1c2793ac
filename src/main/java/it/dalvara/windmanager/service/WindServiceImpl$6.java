/*
 * Forwards the BaseModel of String from any 2xx response to the listener, and sends non-2xx
 * responses and transport failures to the error handler of service.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    public class WindServiceImpl$6 implements Callback<BaseModel<String>> {
        public WindService.WindServiceListener listener;
        public WindServiceImpl service;

        @Override
        public void onFailure(Call<BaseModel<String>> call, Throwable t) {
            WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
        }

        @Override
        public void onResponse(Call<BaseModel<String>> call, Response<BaseModel<String>> response) {
            // Only the status code is checked, so a 2xx without a body, such as a 204, calls
            // onSuccess with null.
            if (response.isSuccessful()) {
                this.listener.onSuccess(response.body(), call.request());
            } else {
                WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
            }
        }
    }
