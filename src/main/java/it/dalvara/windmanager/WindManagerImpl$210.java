/*
 * Delivers the payment-tools fetch result to WindManagerImpl. Both callbacks first clear the
 * loading flag with a labelled reason. A failure then goes to the error handler with the
 * getPaymentToolsTre holder, and a success is wrapped and set in that holder.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.topuptre.GetPaymentToolsResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$210 extends WindService.WindServiceListener<GetPaymentToolsResponse> {
    public WindManagerImpl manager;
    
    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "getPaymentToolsTre - failure");
        WindManagerImpl.getErrorHandler(manager).handleServerError(request, response, WindManagerImpl.getLiveData(manager).getPaymentToolsTre);
    }
    
    @Override
    public void onSuccess(@Nullable GetPaymentToolsResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "getPaymentToolsTre - success");
        // The whole response object is published rather than any extracted part, and null is not
        // filtered.
        WindManagerImpl.getLiveData(manager).getPaymentToolsTre.setValue(new WindServiceResponse<GetPaymentToolsResponse>(response));
    }
}
