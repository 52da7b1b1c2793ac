/*
 * Handles a billing top-up submission that returns a BaseModel around SubmissionResponseData.
 * Loading is cleared before the outcome is examined; Status.OK publishes the unwrapped data to
 * billingTopUpResult, while a null body, any non-OK status and transport failures all reach the
 * manager's error handler with billingTopUpResult as the target.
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

public class WindManagerImpl$120 extends WindService.WindServiceListener<BaseModel<SubmissionResponseData>> {
    public WindManagerImpl manager;

    @Override
    public void onSuccess(@Nullable final BaseModel<SubmissionResponseData> body, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "submitBillingTopUp - success");
        // A WARNING status is not treated as success here, unlike in the GDP summary callback.
        if (body != null && body.getStatus() == Status.OK) {
            WindManagerImpl.getLiveData(this.manager).billingTopUpResult.setValue(new WindServiceResponse<>(body.getData()));
        }
        else {
            // The raw body, possibly null, travels with the shared error map so the handler
            // decides the error from them.
            WindManagerImpl.getErrorHandler(this.manager).onModelError(call, ErrorMapManager.getInstance().getErrorMap(), body, WindManagerImpl.getLiveData(this.manager).billingTopUpResult);
        }
    }

    @Override
    public void onFailure(@NonNull final ServerErrorResponse error, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "submitBillingTopUp - failure");
        WindManagerImpl.getErrorHandler(this.manager).onServerError(call, error, WindManagerImpl.getLiveData(this.manager).billingTopUpResult);
    }
}
