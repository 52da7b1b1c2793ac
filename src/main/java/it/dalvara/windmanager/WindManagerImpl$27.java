/*
 * Publishes the offer detail from a successful reply to offerDetailLiveData. A server error, a
 * null model, a non-OK status or null data goes instead to the manager's error handler with that
 * same live data. setLoading is called with false first in both callbacks, so the loading state is
 * reset on either outcome.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.dashboard.OfferDetail;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$27 extends WindService.WindServiceListener<BaseModel<OfferDetail>> {
    /**
     * Set before the callbacks run, since they reach the manager's helpers through it.
     */
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(windManager, false, "getDetailForOffer - failure");
        WindManagerImpl.getErrorHandler(windManager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(windManager).offerDetailLiveData);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<OfferDetail> result, Request request) {
        WindManagerImpl.setLoading(windManager, false, "getDetailForOffer - success");
        // All three conditions must hold; for example, status OK with null data takes the error
        // branch.
        if (result != null && result.getStatus() == Status.OK && result.getData() != null) {
            WindManagerImpl.getLiveData(windManager).offerDetailLiveData.setValue(new WindServiceResponse<>(result.getData()));
        } else {
            // The error map is read from the ErrorMapManager singleton at the moment of failure.
            WindManagerImpl.getErrorHandler(windManager).handleResponseError(request, ErrorMapManager.getInstance().getErrorMap(), result, WindManagerImpl.getLiveData(windManager).offerDetailLiveData);
        }
    }
}
