/*
 * Handles the first step of a bill payment. When the reply is 2xx and its PSD2BillsResult reports
 * isSuccess, the transaction id is passed as the operation id to
 * WindServiceImpl.runFetchBillingPayResult together with the same listener. Otherwise the
 * service's error handler informs the listener.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.movements.PSD2BillsResult;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$115 implements Callback<BaseModel<PSD2BillsResult>> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onResponse(
            @NonNull Call<BaseModel<PSD2BillsResult>> call,
            @NonNull Response<BaseModel<PSD2BillsResult>> response) {

        // The chain checks the body, then the data, then the success flag, so a 2xx reply missing
        // any of them goes to handleErrorResponse without a null dereference.
        if (response.isSuccessful()
                && response.body() != null
                && response.body().getData() != null
                && response.body().getData().isSuccess()){
            final BaseModel<PSD2BillsResult> body = response.body();
            final String operationId = body.getData().getTransactionId();
            // The listener is not called here; it travels on to the result fetch, which reports
            // the final outcome.
            WindServiceImpl.runFetchBillingPayResult(this.service, operationId, this.listener);
        }

        else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }

    @Override
    public void onFailure(
            @NonNull Call<BaseModel<PSD2BillsResult>> call, @NonNull Throwable t) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
