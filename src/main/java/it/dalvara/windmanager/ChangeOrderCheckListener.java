/*
 * Turns the outcome of a change-order check into one event for observers. Each callback first
 * passes false to setLoading with a tag naming the call and its outcome. Server failures then go
 * to onServerError, while a delivered response is either reduced to an empty marker or has its
 * embedded API error routed to onApiError, all against changeOrderCheckEvent.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.common.GenericEmptyResponse;
import it.dalvara.windmanager.model.offers.ChangeOrderCreateResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

/**
 * Callback for the change order check; unlike the offer checks it publishes on its own
 * changeOrderCheckEvent.
 */
public class ChangeOrderCheckListener extends WindService.WindServiceListener<ChangeOrderCreateResponse> {
    // utilizziamo la variable manager per riferirci ad ogni metodo contenuto di WindManagerImpl
    public WindManagerImpl manager;
    @Override
    public void onError(@NonNull ServerErrorResponse error, Request request) {
        WindManagerImpl.setLoading(manager, false, "changeOrderCheck - failure");
        WindManagerImpl.getErrorHandler(manager).onServerError(request, error, WindManagerImpl.getLiveData(manager).changeOrderCheckEvent);
    }

    @Override
    public void onSuccess(@Nullable ChangeOrderCreateResponse baseModel, Request request) {
        WindManagerImpl.setLoading(manager, false, "changeOrderCheck - success");
        // A null body is ignored: setLoading has already run, but changeOrderCheckEvent receives
        // nothing, so observers waiting on it are not notified.
        if (baseModel != null) {
            // Success is signalled only by the absence of an API error; the response's own content
            // is dropped and observers get a GenericEmptyResponse.
            if (baseModel.getApiError() == null) {
                WindManagerImpl.getLiveData(manager).changeOrderCheckEvent.setValue(new WindServiceResponse<>(new GenericEmptyResponse()));
            } else {
                // The API error goes to the same event, so observers of changeOrderCheckEvent see
                // both outcomes on one stream.
                WindManagerImpl.getErrorHandler(manager).onApiError(request, baseModel.getApiError(), WindManagerImpl.getLiveData(manager).changeOrderCheckEvent);
            }
        }
    }
}
