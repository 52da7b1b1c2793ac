/*
 * Handles the recharge-history response wrapped in a BaseModel and publishes it on
 * gdpRechargeHistoryLiveData. Both callbacks clear loading first. Server failures go to the error
 * handler. onSuccess accepts two statuses, OK and WARNING, and unwraps the data for either;
 * anything else, or a null body, is resolved through the error map.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.movements.GDPRechargheHistory;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$54 extends WindService.WindServiceListener<BaseModel<GDPRechargheHistory>> {
    /**
     * Manager through which loading, error handling and live data are reached.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "fetchTopupHistory - onFailure");
        WindManagerImpl.getErrorHandler(this.manager).handleError(request, response, WindManagerImpl.getLiveData(this.manager).gdpRechargeHistoryLiveData);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<GDPRechargheHistory> data, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "fetchTopupHistory - onSuccess");
        // The condition reads "null, or neither OK nor WARNING": a WARNING body publishes its
        // data, and any other status goes to handleErrorMap.
        if (data == null || !(data.getStatus() == Status.OK || data.getStatus() == Status.WARNING)) {
            WindManagerImpl.getErrorHandler(this.manager).handleErrorMap(request, ErrorMapManager.getInstance().getErrorMap(), data, WindManagerImpl.getLiveData(this.manager).gdpRechargeHistoryLiveData);
        } else {
            WindManagerImpl.getLiveData(this.manager).gdpRechargeHistoryLiveData.setValue(new WindServiceResponse<>(data.getData()));
        }
    }
}
