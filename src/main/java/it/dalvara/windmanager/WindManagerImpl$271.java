/*
 * Handles the same linked-payment list reply, but writes to a SingleLiveEvent held by this
 * instance rather than to a field of the manager's live data. The caller picks the target. Success
 * wraps the whole BaseModel when its status is OK, and failures go to the manager's error handler
 * with that same target.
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

public class WindManagerImpl$271 extends WindService.WindServiceListener<BaseModel<List<AccountPayment>>> {
    /**
     * Declared with the raw SingleLiveEvent type, and must be set before the reply arrives, since
     * both callbacks write to it.
     */
    public SingleLiveEvent liveData;
    /**
     * Used only for setLoading and the error handler; results never go through the manager's live
     * data.
     */
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(windManager, false, "fetchPaymentTiedList - failure");
        WindManagerImpl.getErrorHandler(windManager).handleServerError(request, errorResponse, liveData);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<List<AccountPayment>> result, Request request) {
        WindManagerImpl.setLoading(windManager, false, "fetchPaymentTiedList - success");
        // Status OK is enough, so null data is delivered inside the wrapped model.
        if (result != null && result.getStatus() == Status.OK) {
                liveData.setValue(new WindServiceResponse<>(result));
        } else {
            // The per-instance target also receives errors, so one observer sees both outcomes.
            WindManagerImpl.getErrorHandler(windManager).handleResponseError(request, ErrorMapManager.getInstance().getErrorMap(), result, liveData);
        }
    }
}
