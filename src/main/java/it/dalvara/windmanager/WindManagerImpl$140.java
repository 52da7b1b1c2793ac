/*
 * Forwards the outcome of a request returning SubmissionResponseData to the manager's
 * topUpPaymentSubmission LiveData. Each callback first calls setLoading with false and a label.
 * Then errors, along with null or non-OK replies, reach the manager's error handler with that
 * LiveData, while an OK reply has its data published.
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

public class WindManagerImpl$140 extends WindService.WindServiceListener<BaseModel<SubmissionResponseData>> {
    /**
     * Must be set before the service calls back; neither callback checks it for null.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse,
                        Request request) {
        manager.setLoading(false, "submitPayPalAgreementTopUpPayment - failure");
        manager.getErrorHandler().handleServerError(request,
                errorResponse,
                manager.getLiveData().topUpPaymentSubmission);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<SubmissionResponseData> response,
                          Request request) {
        manager.setLoading(false, "submitPayPalAgreementTopUpPayment - success");
        // For example, a reply whose status is not OK skips this branch and goes to
        // handleResponseError together with the error map from ErrorMapManager.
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
