/*
 * Delivers the outcome of the add-credit-card request to WindManagerImpl, clearing the loading
 * flag and then either routing the failure to the error handler or publishing to
 * addCreditCardResult.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$2 extends WindService.WindServiceListener<Void> {
    public WindManagerImpl manager;
    
    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "addCreditCard - failure");
        WindManagerImpl.getErrorHandler(manager).handleServerError(request, response, WindManagerImpl.getLiveData(manager).addCreditCardResult);
    }
    
    @Override
    public void onSuccess(@Nullable Void v, Request request) {
        WindManagerImpl.setLoading(manager, false, "addCreditCard - success");
        // The call carries no body, so success is signalled by a wrapper holding null, whatever
        // the v argument holds.
        WindManagerImpl.getLiveData(manager).addCreditCardResult.setValue(new WindServiceResponse<Void>(null));
    }
}
