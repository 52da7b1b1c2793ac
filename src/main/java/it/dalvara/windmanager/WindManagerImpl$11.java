/*
 * Handles the contract agreements response, a BaseModel with a status around
 * ContractAgreementsOrdered. Loading is cleared before anything else; Status.OK publishes the
 * unwrapped data to contractAgreementsResult, and a null body, any other status or a transport
 * failure is handed to the manager's error handler with contractAgreementsResult as the target to
 * report on.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.main.ContractAgreementsOrdered;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$11 extends WindService.WindServiceListener<BaseModel<ContractAgreementsOrdered>> {
    public WindManagerImpl manager;

    @Override
    public void onSuccess(@Nullable final BaseModel<ContractAgreementsOrdered> body, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "contractAgreements - success");
        if (body != null && body.getStatus() == Status.OK) {
            WindManagerImpl.getLiveData(this.manager).contractAgreementsResult.setValue(new WindServiceResponse<>(body.getData()));
        }
        else {
            // The shared error map from ErrorMapManager goes in together with the raw, possibly
            // null body, so the handler works from both.
            WindManagerImpl.getErrorHandler(this.manager).onModelError(call, ErrorMapManager.getInstance().getErrorMap(), body, WindManagerImpl.getLiveData(this.manager).contractAgreementsResult);
        }
    }

    @Override
    public void onFailure(@NonNull final ServerErrorResponse error, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "contractAgreements - failure");
        WindManagerImpl.getErrorHandler(this.manager).onServerError(call, error, WindManagerImpl.getLiveData(this.manager).contractAgreementsResult);
    }
}
