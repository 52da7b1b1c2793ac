/*
 * Handles the traffic response wrapped in a BaseModel and publishes it on treTrafficLiveData.
 * Loading is cleared on both paths. Unlike the listeners that unwrap getData, an OK body is
 * published whole, so observers still have the status alongside the payload. A null body or a
 * non-OK status goes through the shared error map.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.movements.TrafficTreResponseData;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$57 extends WindService.WindServiceListener<BaseModel<TrafficTreResponseData>> {
    /**
     * Manager giving the callbacks their loading flag, error handler and live data.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getTreTraffic - failure");
        WindManagerImpl.getErrorHandler(this.manager).handleError(request, response, WindManagerImpl.getLiveData(this.manager).treTrafficLiveData);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<TrafficTreResponseData> data, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getTreTraffic - success");
        if (data != null && data.getStatus() == Status.OK) {
            // The whole BaseModel is wrapped here, not data.getData().
            WindManagerImpl.getLiveData(this.manager).treTrafficLiveData.setValue(new WindServiceResponse<>(data));
        } else {
            WindManagerImpl.getErrorHandler(this.manager).handleErrorMap(request, ErrorMapManager.getInstance().getErrorMap(), data, WindManagerImpl.getLiveData(this.manager).treTrafficLiveData);
        }
    }
}
