/*
 * Reports the list of linked payments on paymentTiedListLiveData. On success it wraps the entire
 * BaseModel, not just its list, so observers can read the status and data together. Server errors
 * and non-OK replies go to the manager's error handler. Both callbacks call setLoading with false
 * before doing anything else.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.lineinfo.account.AccountPayment;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import java.util.List;

import okhttp3.Request;

public class WindManagerImpl$270 extends WindService.WindServiceListener<BaseModel<List<AccountPayment>>> {
    /**
     * Must be assigned before the request completes, because both callbacks dereference it.
     */
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(windManager, false, "fetchPaymentTiedList - failure");
        WindManagerImpl.getErrorHandler(windManager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(windManager).paymentTiedListLiveData);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<List<AccountPayment>> result, Request request) {
        WindManagerImpl.setLoading(windManager, false, "fetchPaymentTiedList - success");
        // Only the model and its status are checked, so a null or empty list with status OK counts
        // as a success.
        if (result != null && result.getStatus() == Status.OK) {
            WindManagerImpl.getLiveData(windManager).paymentTiedListLiveData.setValue(new WindServiceResponse<>(result));
        } else {
            // A null model, or one with a non-OK status, is passed as is to handleResponseError.
            WindManagerImpl.getErrorHandler(windManager).handleResponseError(request, ErrorMapManager.getInstance().getErrorMap(), result,  WindManagerImpl.getLiveData(windManager).paymentTiedListLiveData);
        }
    }
}
