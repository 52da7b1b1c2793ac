/*
 * Handles the change-password response: loading is cleared first, an OK BaseModel status publishes
 * its GenericEmptyResponse data to changePasswordResult, and a null body, any other status or a
 * transport failure is turned into an error through the manager's error handler for that result.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.common.GenericEmptyResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$108 extends WindService.WindServiceListener<BaseModel<GenericEmptyResponse>> {
    public WindManagerImpl manager;

    @Override
    public void onSuccess(@Nullable final BaseModel<GenericEmptyResponse> body, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "changePassword - success");
        if (body != null && body.getStatus() == Status.OK) {
            // This result is published with postValue, whereas most sibling callbacks use
            // setValue.
            WindManagerImpl.getLiveData(this.manager).changePasswordResult.postValue(new WindServiceResponse<>(body.getData()));
        }
        else {
            WindManagerImpl.getErrorHandler(this.manager).onModelError(call, ErrorMapManager.getInstance().getErrorMap(), body, WindManagerImpl.getLiveData(this.manager).changePasswordResult);
        }
    }

    @Override
    public void onFailure(@NonNull final ServerErrorResponse error, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "changePassword - failure");
        WindManagerImpl.getErrorHandler(this.manager).onServerError(call, error, WindManagerImpl.getLiveData(this.manager).changePasswordResult);
    }
}
