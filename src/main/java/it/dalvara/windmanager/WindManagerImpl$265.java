/*
 * Publishes a billing alert from a successful reply to billingAlertLiveData. A server error, a
 * null model, a non-OK status or null data is passed to the manager's error handler with that same
 * live data. Both callbacks call setLoading with false first, so the loading state is reset on
 * every path.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.lineinfo.account.BillingAlertResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$265 extends WindService.WindServiceListener<BaseModel<BillingAlertResponse>> {
    /**
     * Assigned before the request completes, since every callback dereferences it.
     */
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull final ServerErrorResponse errorResponse, final Request request) {
        WindManagerImpl.setLoading(windManager, false, "mFarcBills - success");
        WindManagerImpl.getErrorHandler(windManager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(windManager).billingAlertLiveData);
    }

    @Override
    public void onSuccess(@Nullable final BaseModel<BillingAlertResponse> result, Request request) {
        WindManagerImpl.setLoading(windManager, false, "mFarcBills - success");
        // Status OK with null data still counts as a failure here.
        if (result != null && result.getStatus() == Status.OK && result.getData() != null) {
            WindManagerImpl.getLiveData(windManager).billingAlertLiveData.setValue(new WindServiceResponse<>(result.getData()));
        } else {
            // The error handler also receives the raw model, which may be null, and the shared
            // error map.
            WindManagerImpl.getErrorHandler(windManager).handleResponseError(request, ErrorMapManager.getInstance().getErrorMap(), result, WindManagerImpl.getLiveData(windManager).billingAlertLiveData);
        }

    }
}
