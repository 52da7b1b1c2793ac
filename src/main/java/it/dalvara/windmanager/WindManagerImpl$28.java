/*
 * Completes the getDetailForOffer request. It publishes into changeOrderOfferDetail, the same
 * holder used by the getChangeOrderCatalogOfferDetail listener. Two requests in flight can
 * therefore overwrite each other's value, and the one completing last wins. Loading is reported as
 * false before the outcome is handled.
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

public class WindManagerImpl$28
        extends WindService.WindServiceListener<BaseModel<ChangeOrderOffer>> {
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getDetailForOffer - failure");
        // The failure is routed into the shared changeOrderOfferDetail holder, not into a holder
        // of its own.
        WindManagerImpl.getErrorHandler(this.manager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(this.manager).changeOrderOfferDetail);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<ChangeOrderOffer> baseModel, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getDetailForOffer - success");
        // A null body, a non-OK status and null data are each treated as a response error. Only an
        // OK body carrying a ChangeOrderOffer is wrapped and published.
        if (baseModel == null || baseModel.getStatus() != Status.OK || baseModel.getData() == null) {
            WindManagerImpl.getErrorHandler(this.manager).handleResponseError(request, ErrorMapManager.getInstance().getErrorMap(),
                    baseModel, WindManagerImpl.getLiveData(this.manager).changeOrderOfferDetail);
        } else {
            WindManagerImpl.getLiveData(this.manager).changeOrderOfferDetail.setValue(new WindServiceResponse<>(baseModel.getData()));
        }
    }
}
