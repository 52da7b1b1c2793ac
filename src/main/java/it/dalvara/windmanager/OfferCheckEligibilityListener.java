/*
 * Handles the reply to an offer-change eligibility check on changeOrderEligibilityResult. Both
 * callbacks pass false to setLoading first. Server failures go to onServerError. A success with a
 * null body or non-OK status goes to onModelResponse with the shared error map; any other success
 * is published as the full model.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.offers.ChangeOrderCheckEligibilityResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class OfferCheckEligibilityListener extends WindService.WindServiceListener<BaseModel<ChangeOrderCheckEligibilityResponse>> {
    // utilizziamo la variable manager per riferirci ad ogni metodo contenuto di WindManagerImpl
    public WindManagerImpl manager;
    @Override
    public void onError(@NonNull ServerErrorResponse error, Request request) {
        WindManagerImpl.setLoading(manager, false, "offerCheckEligibility - failure");
        WindManagerImpl.getErrorHandler(manager).onServerError(request, error, WindManagerImpl.getLiveData(manager).changeOrderEligibilityResult);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<ChangeOrderCheckEligibilityResponse> baseModel, Request request) {
        WindManagerImpl.setLoading(manager, false, "offerCheckEligibility - success");
        // Only the status decides here; an OK model whose data is null is treated as a success.
        if (baseModel == null || baseModel.getStatus() != Status.OK) {
            WindManagerImpl.getErrorHandler(manager).onModelResponse(request, ErrorMapManager.getInstance().getErrorMap(), baseModel, WindManagerImpl.getLiveData(manager).changeOrderEligibilityResult);
        } else {
            // Observers receive the BaseModel itself rather than its data, so the payload and
            // status both travel with the response.
            WindManagerImpl.getLiveData(manager).changeOrderEligibilityResult.setValue(new WindServiceResponse<>(baseModel));
        }
    }
}
