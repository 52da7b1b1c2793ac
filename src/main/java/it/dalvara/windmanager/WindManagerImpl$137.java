/*
 * Maps the outcome of a request returning SubmissionResponseData onto the manager's
 * topUpSubmission LiveData. Each callback calls setLoading with false and a label first. Server
 * errors go to handleServerError. A reply that is null or not OK goes to handleResponseError with
 * the shared error map, and only an OK reply has its data published.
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

public class WindManagerImpl$137 extends WindService.WindServiceListener<BaseModel<SubmissionResponseData>> {
    /**
     * Public and assigned externally; both callbacks dereference it without a check.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse,
                        Request request) {
        manager.setLoading(false, "submitPayPalAgreementTopUp - failure");
        manager.getErrorHandler().handleServerError(request,
                errorResponse,
                manager.getLiveData().topUpSubmission);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<SubmissionResponseData> response,
                          Request request) {
        manager.setLoading(false, "submitPayPalAgreementTopUp - success");
        // The null check precedes getStatus, so a null reply is routed to the error handler
        // instead of throwing.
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
