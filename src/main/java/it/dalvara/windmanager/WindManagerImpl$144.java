/*
 * Maps the outcome of a request returning SubmissionResponseData onto the manager's
 * topUpSubmission LiveData. setLoading with false runs first in both callbacks. onError then sends
 * the server error to handleServerError. onSuccess publishes the data of an OK reply, and passes
 * any null or non-OK reply to handleResponseError with the error map from ErrorMapManager.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.topup.SubmissionResponseData;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$144 extends WindService.WindServiceListener<BaseModel<SubmissionResponseData>> {
    /**
     * Must reference the manager before the service invokes either callback, since neither checks
     * for null.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse,
                        Request request) {
        manager.setLoading(false, "submitScratchCardTopUp - failure");
        manager.getErrorHandler().handleServerError(request,
                errorResponse,
                manager.getLiveData().topUpSubmission);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<SubmissionResponseData> response,
                          Request request) {
        manager.setLoading(false, "submitScratchCardTopUp - success");
        // The null test comes before getStatus, so a null reply reaches the error handler rather
        // than throwing.
        if (response != null && response.getStatus() == Status.OK) {
            manager.getLiveData().topUpSubmission.setValue(new WindServiceResponse<>(response.getData()));
        }
        else {
            manager.getErrorHandler().handleResponseError(request,
                    ErrorMapManager.getInstance().getErrorMap(),
                    response, manager.getLiveData().topUpSubmission);
        }
    }
}
