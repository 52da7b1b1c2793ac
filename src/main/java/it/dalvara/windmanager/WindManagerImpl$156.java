/*
 * Handles the option-removal check: after setLoading is passed false, transport failures go to
 * handleServerError, a body with status OK is published on optionRemoveCheckLiveData, and anything
 * else goes to handleResponseError with the shared error map from ErrorMapManager.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.offers.OptionRemoveCheckResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$156 extends WindService.WindServiceListener<BaseModel<OptionRemoveCheckResponse>> {
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull ServerErrorResponse error, Request req) {
        WindManagerImpl.setLoading(windManager, false, "vasDeactivation - failure");
        WindManagerImpl.getErrorHandler(windManager).handleServerError(req, error, WindManagerImpl.getLiveData(windManager).optionRemoveCheckLiveData);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<OptionRemoveCheckResponse> response, Request req) {
        WindManagerImpl.setLoading(windManager, false, "vasDeactivation - success");
        // A null body fails this test and so is handed to handleResponseError as null rather than
        // published.
        if (response != null && response.getStatus() == Status.OK) {
            // The whole BaseModel is published, not just its data, so observers still see the
            // status alongside the OptionRemoveCheckResponse.
            WindManagerImpl.getLiveData(windManager).optionRemoveCheckLiveData.setValue(new WindServiceResponse<>(response));
        } else {
            WindManagerImpl.getErrorHandler(windManager).handleResponseError(req, ErrorMapManager.getInstance().getErrorMap(), response, WindManagerImpl.getLiveData(windManager).optionRemoveCheckLiveData);
        }
    }
}
