/*
 * Completes the campainDopRecontactAutorechargeBackOffice call, whose reply is a BaseModel
 * carrying a Boolean. Loading is reported as false first. Both outcomes go to the
 * recontactAutorechargeBackOffice holder. A status check decides between handleResponseError and
 * publishing the unwrapped Boolean.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$37
        extends WindService.WindServiceListener<BaseModel<Boolean>> {
    /**
     * Must be set before either callback runs; every line below goes through it.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "campainDopRecontactAutorechargeBackOffice - failure");
        WindManagerImpl.getErrorHandler(this.manager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(this.manager).recontactAutorechargeBackOffice);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<Boolean> response, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "campainDopRecontactAutorechargeBackOffice - success");
        // A null body or a non-OK status is treated as an error. The Boolean in an OK body is
        // published as it stands, so a false value is still a success here.
        if (response == null || response.getStatus() != Status.OK) {
            WindManagerImpl.getErrorHandler(this.manager).handleResponseError(request, ErrorMapManager.getInstance().getErrorMap(),
                    response, WindManagerImpl.getLiveData(this.manager).recontactAutorechargeBackOffice);
            return;
        }
        // The wrapper carries the Boolean data, not the BaseModel.
        WindManagerImpl.getLiveData(this.manager).recontactAutorechargeBackOffice.setValue(new WindServiceResponse<>(response.getData()));
    }
}
