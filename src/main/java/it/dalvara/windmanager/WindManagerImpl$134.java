/*
 * Forwards the outcome of a request returning SubmissionResponseData to the manager's
 * topUpPaymentSubmission LiveData. setLoading with false runs first in both callbacks. onError
 * then hands the server error to handleServerError. onSuccess publishes the data of an OK reply
 * and passes anything else to handleResponseError, together with the error map from
 * ErrorMapManager.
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

public class WindManagerImpl$134 extends WindService.WindServiceListener<BaseModel<SubmissionResponseData>> {
    /**
     * Must be assigned before the service invokes either callback, since it is dereferenced
     * without a check.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse,
                        Request request) {
        manager.setLoading(false, "submitCreditCardTopUpPayment - failure");
        manager.getErrorHandler().handleServerError(request,
                errorResponse,
                manager.getLiveData().topUpPaymentSubmission);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<SubmissionResponseData> response,
                          Request request) {
        manager.setLoading(false, "submitCreditCardTopUpPayment - success");
        // With a null reply the && stops before getStatus, so null takes the error path rather
        // than throwing.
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
