/*
 * Handles the response to the rates-from-Italy request and publishes the outcome on
 * italyRatesLiveData. Both callbacks clear the loading flag first. A transport failure goes to the
 * error handler as a ServerErrorResponse. A body that is missing or not OK goes through the shared
 * error map. Only an OK body has its inner data wrapped and set.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.abroad.FromItalyData;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$47 extends WindService.WindServiceListener<BaseModel<FromItalyData>> {
    /**
     * Owning manager; both callbacks need it to be non-null when they run.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getRatesFromItaly - failure");
        WindManagerImpl.getErrorHandler(this.manager).handleError(request, response, WindManagerImpl.getLiveData(this.manager).italyRatesLiveData);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<FromItalyData> data, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getRatesFromItaly - success");
        // For example, a WARNING status is not OK, so it lands here and nothing reaches
        // italyRatesLiveData through setValue.
        if (data == null || data.getStatus() != Status.OK) {
            WindManagerImpl.getErrorHandler(this.manager).handleErrorMap(request, ErrorMapManager.getInstance().getErrorMap(), data, WindManagerImpl.getLiveData(this.manager).italyRatesLiveData);
            return;
        }
        WindManagerImpl.getLiveData(this.manager).italyRatesLiveData.setValue(new WindServiceResponse<>(data.getData()));
    }
}
