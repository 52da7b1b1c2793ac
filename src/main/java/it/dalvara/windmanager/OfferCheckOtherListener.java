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
 * Callback for the second offer check; it uses the same loading tags and offerResult as
 * OfferCheckListener, so logs and observers cannot tell the two apart.
 */
public class OfferCheckOtherListener extends WindService.WindServiceListener<ChangeOrderCreateResponse> {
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
        // Null body: nothing is published.
        if (baseModel != null) {
            if (baseModel.getApiError() == null) {
                // No error means success; an empty response is published instead of the body.
                WindManagerImpl.getLiveData(manager).offerResult.setValue(new WindServiceResponse<>(new GenericEmptyResponse()));
            } else {
                // An error inside a successful reply is routed through handleSuccess.
                WindManagerImpl.getErrorHandler(manager).onApiError(request, baseModel.getApiError(), WindManagerImpl.getLiveData(manager).offerResult);
            }
        }
    }
}
