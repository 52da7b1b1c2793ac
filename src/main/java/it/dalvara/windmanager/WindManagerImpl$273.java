/*
 * Completes the catalog offer detail request. Loading is reported as false before anything else.
 * The catalogOfferDetail holder then receives either the wrapped OfferDetail or, through the error
 * handler, the failure. The manager field must be set before the service calls back.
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

public class WindManagerImpl$273
        extends WindService.WindServiceListener<BaseModel<OfferDetail>> {
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "fetchCatalogOfferDetail - failure");
        // The handler gets the request, the server error and the holder that a success would write
        // to, so both outcomes end up in one place.
        WindManagerImpl.getErrorHandler(this.manager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(this.manager).catalogOfferDetail);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<OfferDetail> baseModel, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "fetchCatalogOfferDetail - success");
        // Any of three checks sends the body to handleResponseError along with the shared error
        // map. For example, status OK with null data still counts as an error, and so does a null
        // body.
        if (baseModel == null || baseModel.getStatus() != Status.OK || baseModel.getData() == null){
            WindManagerImpl.getErrorHandler(this.manager).handleResponseError(request, ErrorMapManager.getInstance().getErrorMap(),
                    baseModel, WindManagerImpl.getLiveData(this.manager).catalogOfferDetail);
        } else {
            WindManagerImpl.getLiveData(this.manager).catalogOfferDetail.setValue(new WindServiceResponse<>(baseModel.getData()));
        }
    }
}
