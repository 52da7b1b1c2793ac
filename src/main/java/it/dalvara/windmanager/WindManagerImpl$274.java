/*
 * Completes the change-order catalog offer detail request. Loading is reported as false first. The
 * result is then written to the changeOrderOfferDetail holder, either as the wrapped
 * ChangeOrderOffer or through the error handler. This holder is also written by the
 * getDetailForOffer listener, so the listener that completes last decides what the holder shows.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.offers.ChangeOrderOffer;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$274
        extends WindService.WindServiceListener<BaseModel<ChangeOrderOffer>> {
    /**
     * Must be assigned before either callback runs; each one dereferences it.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getChangeOrderCatalogOfferDetail - failure");
        WindManagerImpl.getErrorHandler(this.manager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(this.manager).changeOrderOfferDetail);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<ChangeOrderOffer> baseModel, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getChangeOrderCatalogOfferDetail - success");
        // Null body, non-OK status and null data all count as errors, so only a present
        // ChangeOrderOffer with status OK gets published.
        if (baseModel == null || baseModel.getStatus() != Status.OK || baseModel.getData() == null){
            WindManagerImpl.getErrorHandler(this.manager).handleResponseError(request, ErrorMapManager.getInstance().getErrorMap(),
                    baseModel, WindManagerImpl.getLiveData(this.manager).changeOrderOfferDetail);
        } else {
            WindManagerImpl.getLiveData(this.manager).changeOrderOfferDetail.setValue(new WindServiceResponse<>(baseModel.getData()));
        }
    }
}
