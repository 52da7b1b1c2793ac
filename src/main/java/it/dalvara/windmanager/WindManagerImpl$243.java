/*
 * Receives the catalog-categories reply and publishes only its category list on
 * catalogCategoriesLiveData. Both callbacks clear the manager's loading flag first. Success
 * requires three things at once: a non-null wrapper, OK status and non-null data. Any other reply,
 * and any transport failure, is passed to the error handler aimed at the same LiveData.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.offers.ChangeOrderCategoriesResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$243 extends WindService.WindServiceListener<BaseModel<ChangeOrderCategoriesResponse>> {
    public WindManagerImpl manager;

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onSuccess(@Nullable BaseModel<ChangeOrderCategoriesResponse> baseResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "catalog - success");
        // The conditions short-circuit left to right, so getStatus and getData are reached only on
        // a non-null wrapper; WARNING and every non-OK status count as errors.
        if (baseResponse == null || baseResponse.getStatus() != Status.OK || baseResponse.getData() == null) {
            WindManagerImpl.getErrorHandler(this.manager).handleError(request, ErrorMapManager.getInstance().getErrorMap(), baseResponse, WindManagerImpl.getLiveData(this.manager).catalogCategoriesLiveData);
        } else {
            // Only getCategories from the data is published, not the whole response, and setValue
            // requires the main thread.
            WindManagerImpl.getLiveData(this.manager).catalogCategoriesLiveData.setValue(new WindServiceResponse(baseResponse.getData().getCategories()));
        }
    }

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        // Transport failures carry a ServerErrorResponse rather than a BaseModel, so they use
        // handleFailure instead of handleError.
        WindManagerImpl.setLoading(this.manager, false, "catalog - failure");
        WindManagerImpl.getErrorHandler(this.manager).handleFailure(request, errorResponse, WindManagerImpl.getLiveData(this.manager).catalogCategoriesLiveData);
    }
}
