/*
 * Retrofit callback for a request whose reply is a FarcBillDetail wrapped in BaseModel. A 2xx
 * reply's body goes to the listener. HTTP errors and transport failures both go to the response
 * handler taken from the service, together with the original request.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.lineinfo.account.FarcBillDetail;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$225 implements Callback<BaseModel<FarcBillDetail>> {
    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override
    public void onResponse(Call<BaseModel<FarcBillDetail>> call, Response<BaseModel<FarcBillDetail>> response) {
        // Any 2xx status counts as success here, so a reply without a body reaches onSuccess with
        // null.
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getResponseHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }

    @Override
    public void onFailure(Call<BaseModel<FarcBillDetail>> call, Throwable t) {
        WindServiceImpl.getResponseHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
