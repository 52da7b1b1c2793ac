/*
 * Handles the result of the billing-address update for the WindManagerImpl held in windManager.
 * Each callback first passes false to setLoading with a label, then routes the outcome to
 * updateBillingAddressLiveData. Server failures go to handleServerError, a body carrying an error
 * message goes to handleApiError, and anything else is published as success.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.profile.ApiErrorWrapper;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$147 extends WindService.WindServiceListener<ApiErrorWrapper> {
    /**
     * Must be assigned before the service calls back, because every path passes it to the
     * WindManagerImpl helpers.
     */
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull ServerErrorResponse error, Request req) {
        WindManagerImpl.setLoading(windManager, false, "updateBillingAddress - failure");
        WindManagerImpl.getErrorHandler(windManager)
                .handleServerError(req, error, WindManagerImpl.getLiveData(windManager).updateBillingAddressLiveData);
    }

    @Override
    public void onSuccess(@Nullable ApiErrorWrapper response, Request req) {
        WindManagerImpl.setLoading(windManager, false, "updateBillingAddress - success");
        if (response != null && response.hasErrorMessage()) {
            WindManagerImpl.getErrorHandler(windManager).handleApiError(req, response.getError(), WindManagerImpl.getLiveData(windManager).updateBillingAddressLiveData);
        } else {
            // A null body also lands here, so it counts as success and publishes a new empty
            // BaseModel.
            WindManagerImpl.getLiveData(windManager).updateBillingAddressLiveData.setValue(new WindServiceResponse<>(new BaseModel<>()));
        }
    }

}
