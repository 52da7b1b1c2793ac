/*
 * Handles the residual-credit fetch: setLoading is passed false on both paths, server failures go
 * to handleServerError, and a received BaseModel is either published on residualCreditLiveData or
 * passed to handleResponseError with the shared error map.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.movements.ResidualCreditResponseData;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$161 extends WindService.WindServiceListener<BaseModel<ResidualCreditResponseData>> {
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull ServerErrorResponse error, Request req) {
        WindManagerImpl.setLoading(windManager, false, "getResidualCredit - failure");
        WindManagerImpl.getErrorHandler(windManager).handleServerError(req, error, WindManagerImpl.getLiveData(windManager).residualCreditLiveData);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<ResidualCreditResponseData> response, Request req) {
        WindManagerImpl.setLoading(windManager, false, "getResidualCredit - success");
        // Success needs both a non-null body and status OK; e.g. a body with any other status, or
        // no body at all, takes the else branch.
        if (response != null && response.getStatus() == Status.OK) {
            // The full BaseModel is published, so observers read the ResidualCreditResponseData
            // through it.
            WindManagerImpl.getLiveData(windManager).residualCreditLiveData.setValue(new WindServiceResponse<>(response));
        } else {
            WindManagerImpl.getErrorHandler(windManager).handleResponseError(req, ErrorMapManager.getInstance().getErrorMap(), response, WindManagerImpl.getLiveData(windManager).residualCreditLiveData);
        }
    }
}
