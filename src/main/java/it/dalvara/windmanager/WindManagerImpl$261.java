/*
 * Routes the reply to a bills request into farcBillsLiveData. A server error goes to the error
 * handler in onError. onSuccess publishes the data only when the model is non-null, its status is
 * OK and its data is non-null, and hands every other case to handleResponseError. Both callbacks
 * first call setLoading with false.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.lineinfo.account.FarcBillsResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$261 extends WindService.WindServiceListener<BaseModel<FarcBillsResponse>> {
    /**
     * Must be assigned before the request returns, since every callback goes through it.
     */
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull final ServerErrorResponse errorResponse, final Request request) {
        WindManagerImpl.setLoading(windManager, false, "mFarcBills - success");
        WindManagerImpl.getErrorHandler(windManager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(windManager).farcBillsLiveData);
    }

    @Override
    public void onSuccess(@Nullable final BaseModel<FarcBillsResponse> result, Request request) {
        WindManagerImpl.setLoading(windManager, false, "mFarcBills - success");
        // Status OK with null data counts as a failure and goes to the error branch, not to
        // observers.
        if (result != null && result.getStatus() == Status.OK && result.getData() != null) {
            WindManagerImpl.getLiveData(windManager).farcBillsLiveData.setValue(new WindServiceResponse<>(result.getData()));
        } else {
            // The same live data receives both outcomes, so observers tell success from failure by
            // the WindServiceResponse they get.
            WindManagerImpl.getErrorHandler(windManager).handleResponseError(request, ErrorMapManager.getInstance().getErrorMap(), result, WindManagerImpl.getLiveData(windManager).farcBillsLiveData);
        }
    }
}
