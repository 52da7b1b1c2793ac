/*
 * Forwards the result of a Retrofit call for a BaseModel wrapping a list of AccountPayment to a
 * WindServiceListener. 2xx bodies go to onSuccess; failures and other statuses go to the error
 * handler from service.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.lineinfo.account.AccountPayment;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$221 implements Callback<BaseModel<List<AccountPayment>>> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onFailure(Call<BaseModel<List<AccountPayment>>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(throwable, this.listener, call.request());
    }

    @Override
    public void onResponse(Call<BaseModel<List<AccountPayment>>> call, Response<BaseModel<List<AccountPayment>>> response) {
        // The BaseModel is passed on whole; the list inside is not checked for emptiness.
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }
}
