/*
 * Handles the billing-account top-up submission in its BaseModel form and publishes to the same
 * billingAccountTopUpResult as the SME variant. Loading is cleared first; only a non-null body
 * with Status.OK has its SubmissionResponseData unwrapped and set, and transport failures reach
 * the error handler's server-error path with that result as the target.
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

public class WindManagerImpl$121 extends WindService.WindServiceListener<BaseModel<SubmissionResponseData>> {
    public WindManagerImpl manager;

    @Override
    public void onSuccess(@Nullable final BaseModel<SubmissionResponseData> body, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "submitBillingAccountTopUpPayment - success");
        // The null check runs before getStatus and getData, so a null body never reaches the
        // unwrap and falls to the model-error branch.
        if (body != null && body.getStatus() == Status.OK) {
            WindManagerImpl.getLiveData(this.manager).billingAccountTopUpResult.setValue(new WindServiceResponse<>(body.getData()));
        }
        else {
            // Any other outcome, including an empty body, becomes a model error through the shared error map.
            WindManagerImpl.getErrorHandler(this.manager).onModelError(call, ErrorMapManager.getInstance().getErrorMap(), body, WindManagerImpl.getLiveData(this.manager).billingAccountTopUpResult);
        }
    }

    @Override
    public void onFailure(@NonNull final ServerErrorResponse error, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "submitBillingAccountTopUpPayment - failure");
        WindManagerImpl.getErrorHandler(this.manager).onServerError(call, error, WindManagerImpl.getLiveData(this.manager).billingAccountTopUpResult);
    }
}
