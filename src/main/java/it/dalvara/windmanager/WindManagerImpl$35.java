/*
 * Completes getOffersCategories3, which returns the categories inside a BaseModel with a status.
 * Loading is reported as false first. A null body or a non-OK status goes to handleResponseError.
 * An OK body has its data unwrapped into offersCategories3, a holder separate from the one
 * getOffersCategories fills.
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

public class WindManagerImpl$35
        extends WindService.WindServiceListener<BaseModel<ChangeOrderCategoriesResponse>> {
    /**
     * Must be assigned before the service calls back; both callbacks go through it.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getOffersCategories3 - failure");
        WindManagerImpl.getErrorHandler(this.manager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(this.manager).offersCategories3);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<ChangeOrderCategoriesResponse> response, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getOffersCategories3 - success");
        // Failure is a null body or a status other than OK; the data is not inspected. The early
        // return keeps the error path from also publishing.
        if (response == null || response.getStatus() != Status.OK) {
            WindManagerImpl.getErrorHandler(this.manager).handleResponseError(request, ErrorMapManager.getInstance().getErrorMap(),
                    response, WindManagerImpl.getLiveData(this.manager).offersCategories3);
            return;
        }
        // Only getData() is published, not the BaseModel around it.
        WindManagerImpl.getLiveData(this.manager).offersCategories3.setValue(new WindServiceResponse<>(response.getData()));
    }
}
