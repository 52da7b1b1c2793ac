/*
 * Converts the result of an offer check into an event. Both callbacks pass false to setLoading
 * with an offerCheck tag. Server failures go to onServerError. A non-null response is either
 * reduced to a GenericEmptyResponse or, when it carries an API error, handed to onApiError.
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
 * Callback for the offer check; results go to offerResult, which OfferCheckOtherListener and
 * OfferRemoveListener share.
 */
public class OfferCheckListener extends WindService.WindServiceListener<ChangeOrderCreateResponse> {
    // utilizziamo la variable manager per riferirci ad ogni metodo contenuto di WindManagerImpl
    public WindManagerImpl manager;
    @Override
    public void onError(@NonNull ServerErrorResponse error, Request request) {
        WindManagerImpl.setLoading(manager, false, "offerCheck - failure");
        WindManagerImpl.getErrorHandler(manager).onServerError(request, error, WindManagerImpl.getLiveData(manager).offerResult);
    }

    @Override
    public void onSuccess(@Nullable ChangeOrderCreateResponse baseModel, Request request) {
        WindManagerImpl.setLoading(manager, false, "offerCheck - success");
        // A null body produces no event at all, although setLoading has already run.
        if (baseModel != null) {
            // Only getApiError() is inspected; any other content of the response is discarded.
            if (baseModel.getApiError() == null) {
                WindManagerImpl.getLiveData(manager).offerResult.setValue(new WindServiceResponse<>(new GenericEmptyResponse()));
            } else {
                // Errors carried inside a delivered response go through onApiError, unlike
                // transport failures, which reach onError.
                WindManagerImpl.getErrorHandler(manager).onApiError(request, baseModel.getApiError(), WindManagerImpl.getLiveData(manager).offerResult);
            }
        }
    }
}
