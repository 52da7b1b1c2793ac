/*
 * Routes the outcome of a request returning TopUpSubmissionResponse into the manager's
 * scratchCardTopUpPayment LiveData. Both callbacks call setLoading with false first. onError
 * passes the server error to handleServerError, while onSuccess publishes the reply with no status
 * or null check.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.topup.TopUpSubmissionResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$143 extends WindService.WindServiceListener<TopUpSubmissionResponse> {
    /**
     * Must be assigned before either callback runs.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse,
                        Request request) {
        manager.setLoading(false, "submitScratchCardTopUpPayment - failure");
        manager.getErrorHandler().handleServerError(request,
                errorResponse,
                manager.getLiveData().scratchCardTopUpPayment);
    }

    @Override
    public void onSuccess(@Nullable TopUpSubmissionResponse response,
                          Request request) {
        manager.setLoading(false, "submitScratchCardTopUpPayment - success");
        // The reply is wrapped as it arrives, so a null reply is published inside a
        // WindServiceResponse.
        manager.getLiveData().scratchCardTopUpPayment.setValue(new WindServiceResponse<>(response));
    }
}
