/*
 * Delivers the tied-info response to tiedInfoLiveData. Loading is cleared before anything else in
 * both callbacks. onError passes the server error to the handler. onSuccess unwraps the BaseModel
 * and publishes its data when the status is OK, and otherwise hands the whole body, null included,
 * to the error map.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.lineinfo.tied.TiedInfo;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$49 extends WindService.WindServiceListener<BaseModel<TiedInfo>> {
    /**
     * Manager supplying the loading flag, error handler and live data; it must be set before a
     * callback runs.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getTiedInfo - failure");
        WindManagerImpl.getErrorHandler(this.manager).handleError(request, response, WindManagerImpl.getLiveData(this.manager).tiedInfoLiveData);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<TiedInfo> data, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getTiedInfo - success");
        // Only an OK status counts; every other status, and a null body, falls to the else branch.
        if (data != null && data.getStatus() == Status.OK) {
            WindManagerImpl.getLiveData(this.manager).tiedInfoLiveData.setValue(new WindServiceResponse<>(data.getData()));
        } else {
            WindManagerImpl.getErrorHandler(this.manager).handleErrorMap(request, ErrorMapManager.getInstance().getErrorMap(), data, WindManagerImpl.getLiveData(this.manager).tiedInfoLiveData);
        }
    }
}
