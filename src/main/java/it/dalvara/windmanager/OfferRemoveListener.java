package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.common.GenericEmptyResponse;
import it.dalvara.windmanager.model.offers.ChangeOrderRemoveResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

/**
 * Callback for offer removal; it shares offerResult with the offer checks, so observers cannot
 * tell a removal from a check.
 */
public class OfferRemoveListener extends WindService.WindServiceListener<ChangeOrderRemoveResponse> {
    // utilizziamo la variable manager per riferirci ad ogni metodo contenuto di WindManagerImpl
    public WindManagerImpl manager;
    @Override
    public void onError(@NonNull ServerErrorResponse error, Request request) {
        WindManagerImpl.setLoading(manager, false, "offerRemove - failure");
        WindManagerImpl.getErrorHandler(manager).onServerError(request, error, WindManagerImpl.getLiveData(manager).offerResult);
    }

    @Override
    public void onSuccess(@Nullable ChangeOrderRemoveResponse baseModel, Request request) {
        WindManagerImpl.setLoading(manager, false, "offerRemove - success");
        // A null body publishes nothing.
        if (baseModel != null) {
            if (baseModel.getApiError() == null) {
                // Success publishes only an empty response; the removal body is discarded.
                WindManagerImpl.getLiveData(manager).offerResult.setValue(new WindServiceResponse<>(new GenericEmptyResponse()));
            } else {
                // An error inside a success reply goes through handleSuccess.
                WindManagerImpl.getErrorHandler(manager).onApiError(request, baseModel.getApiError(), WindManagerImpl.getLiveData(manager).offerResult);
            }
        }
    }
}
