/*
 * Completes the rates-from-abroad request, whose reply is a BaseModel carrying FromAbroadData.
 * Loading is reported as false first. A null body or a non-OK status goes to handleResponseError
 * with the global error map. An OK body has its data unwrapped into ratesFromAbroad.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.abroad.FromAbroadData;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$45
        extends WindService.WindServiceListener<BaseModel<FromAbroadData>> {
    /**
     * Must be assigned before callbacks arrive; each step goes through it.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getRatesFromAbroad - failure");
        WindManagerImpl.getErrorHandler(this.manager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(this.manager).ratesFromAbroad);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<FromAbroadData> response, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getRatesFromAbroad - success");
        // Only the body and its status are checked. With status OK, the data is published without
        // further inspection.
        if (response == null || response.getStatus() != Status.OK) {
            WindManagerImpl.getErrorHandler(this.manager).handleResponseError(request, ErrorMapManager.getInstance().getErrorMap(),
                    response, WindManagerImpl.getLiveData(this.manager).ratesFromAbroad);
            // The return keeps the error path from falling through to the publish below.
            return;
        }
        // The holder receives the FromAbroadData, not the BaseModel around it.
        WindManagerImpl.getLiveData(this.manager).ratesFromAbroad.setValue(new WindServiceResponse<>(response.getData()));
    }
}
