/*
 * Handles the SME billing-account top-up submission when the body is a BaseModel with a status.
 * Loading is cleared first on both paths; only Status.OK publishes the unwrapped
 * SubmissionResponseData to billingAccountTopUpResult, which the non-SME billing-account callback
 * also writes, so observers get either submission's result there. Transport failures take the
 * error handler's server-error path against the same result.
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

public class WindManagerImpl$118 extends WindService.WindServiceListener<BaseModel<SubmissionResponseData>> {
    public WindManagerImpl manager;

    @Override
    public void onSuccess(@Nullable final BaseModel<SubmissionResponseData> body, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "submitBillingAccountSmeTopUpPayment - success");
        // The status must be exactly OK; WARNING or any other value takes the model-error path.
        if (body != null && body.getStatus() == Status.OK) {
            WindManagerImpl.getLiveData(this.manager).billingAccountTopUpResult.setValue(new WindServiceResponse<>(body.getData()));
        }
        else {
            // Any other outcome, including a null body, is converted into a model error through
            // the shared error map.
            WindManagerImpl.getErrorHandler(this.manager).onModelError(call, ErrorMapManager.getInstance().getErrorMap(), body, WindManagerImpl.getLiveData(this.manager).billingAccountTopUpResult);
        }
    }

    @Override
    public void onFailure(@NonNull final ServerErrorResponse error, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "submitBillingAccountSmeTopUpPayment - failure");
        WindManagerImpl.getErrorHandler(this.manager).onServerError(call, error, WindManagerImpl.getLiveData(this.manager).billingAccountTopUpResult);
    }
}
