/*
 * Feeds the outcome of a request returning SubmissionResponseData into the manager's
 * topUpPaymentSubmission LiveData. Each callback calls setLoading with false and a label first.
 * Server errors go to handleServerError. An OK reply has its data published, and any other reply
 * goes to handleResponseError with the shared error map.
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

public class WindManagerImpl$145 extends WindService.WindServiceListener<BaseModel<SubmissionResponseData>> {
    /**
     * Assigned externally; both callbacks use it unchecked.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse,
                        Request request) {
        manager.setLoading(false, "submitScratchCardTopUpPayment - failure");
        manager.getErrorHandler().handleServerError(request,
                errorResponse,
                manager.getLiveData().topUpPaymentSubmission);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<SubmissionResponseData> response,
                          Request request) {
        manager.setLoading(false, "submitScratchCardTopUpPayment - success");
        // Both a non-null reply and status OK are required; for example, a non-null reply with any
        // other status is sent to handleResponseError.
        if (response != null && response.getStatus() == Status.OK) {
            manager.getLiveData().topUpPaymentSubmission.setValue(new WindServiceResponse<>(response.getData()));
        }
        else {
            manager.getErrorHandler().handleResponseError(request,
                    ErrorMapManager.getInstance().getErrorMap(),
                    response, manager.getLiveData().topUpPaymentSubmission);
        }
    }
}
