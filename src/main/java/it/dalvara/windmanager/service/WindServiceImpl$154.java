/*
 * Completes a request whose reply is a BaseModel around PortalPaymentJWT. A 2xx status forwards
 * the wrapper to listener.onSuccess. A non-2xx reply or a thrown failure goes to the owning
 * service's error handler with the original request.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.movements.PortalPaymentJWT;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$154 implements Callback<BaseModel<PortalPaymentJWT>> {


    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override
    public void onFailure(Call<BaseModel<PortalPaymentJWT>> call, Throwable e) {
        WindServiceImpl.getErrorHandler(service).handleThrowable(e, listener, call.request());
    }

    @Override
    public void onResponse(Call<BaseModel<PortalPaymentJWT>> call, Response<BaseModel<PortalPaymentJWT>> response) {
        if (response.isSuccessful()) {
            // The wrapper is forwarded unopened, so the listener reads getData() and copes with a
            // null body itself.
            listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(service).handleErrorResponse(response, listener, call.request());
        }
    }
}
