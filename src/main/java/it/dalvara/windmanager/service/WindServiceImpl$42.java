/*
 * Retrofit callback for a call returning ContractAgreementsOrdered wrapped in BaseModel. A 2xx
 * status sends the wrapper to the listener. Error statuses and thrown failures go through the
 * response handler obtained from the service, together with the request.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.main.ContractAgreementsOrdered;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$42 implements Callback<BaseModel<ContractAgreementsOrdered>> {
    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override
    public void onResponse(@NonNull Call<BaseModel<ContractAgreementsOrdered>> call, @NonNull Response<BaseModel<ContractAgreementsOrdered>> response) {
        // Only the status code decides success, so an empty body reaches onSuccess as null.
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getResponseHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }

    /**
     * Retrofit calls this instead of onResponse when no HTTP reply was obtained or the reply could
     * not be converted.
     */
    @Override
    public void onFailure(@NonNull Call<BaseModel<ContractAgreementsOrdered>> call, @NonNull Throwable t) {
        WindServiceImpl.getResponseHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
