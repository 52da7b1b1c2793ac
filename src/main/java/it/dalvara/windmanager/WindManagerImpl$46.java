/*
 * Receives the result of the abroad-detail rates request and turns it into a value on the
 * manager's abroadDetailLiveData. Each callback first clears the manager's loading flag, labelled
 * with the call and its outcome. onError passes transport failures to the manager's error handler,
 * while onSuccess publishes the unwrapped payload only when the body's status is OK.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.abroad.FromAbroadDetailData;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$46 extends WindService.WindServiceListener<BaseModel<FromAbroadDetailData>> {
    /**
     * Must be assigned before any callback runs, because both callbacks reach the error handler
     * and live data through it.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getRatesFromAbroadDetail - failure");
        WindManagerImpl.getErrorHandler(this.manager).handleError(request, response, WindManagerImpl.getLiveData(this.manager).abroadDetailLiveData);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<FromAbroadDetailData> data, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getRatesFromAbroadDetail - success");
        // A null body and any non-OK status share one path: the error map decides what observers
        // receive, and the return keeps the publish step from running.
        if (data == null || data.getStatus() != Status.OK) {
            WindManagerImpl.getErrorHandler(this.manager).handleErrorMap(request, ErrorMapManager.getInstance().getErrorMap(), data, WindManagerImpl.getLiveData(this.manager).abroadDetailLiveData);
            return;
        }
        WindManagerImpl.getLiveData(this.manager).abroadDetailLiveData.setValue(new WindServiceResponse<>(data.getData()));
    }
}
