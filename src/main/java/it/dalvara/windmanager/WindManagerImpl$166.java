/*
 * Handles the getCheckNetflixServices result: after setLoading is passed false, server failures go
 * to handleServerError, a BaseModel with status OK is published on checkNetflixServicesLiveData,
 * and other bodies go to handleResponseError with the shared error map.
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

public class WindManagerImpl$166 extends WindService.WindServiceListener<BaseModel<Boolean>> {
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull ServerErrorResponse error, Request req) {
        WindManagerImpl.setLoading(windManager, false, "getCheckNetflixServices - failure");
        WindManagerImpl.getErrorHandler(windManager).handleServerError(req, error, WindManagerImpl.getLiveData(windManager).checkNetflixServicesLiveData);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<Boolean> response, Request req) {
        WindManagerImpl.setLoading(windManager, false, "getCheckNetflixServices - success");
        // A null body or any status other than OK is treated as an error even though onSuccess was
        // reached.
        if (response != null && response.getStatus() == Status.OK) {
            // The whole BaseModel is published, so observers read the Boolean from its data.
            WindManagerImpl.getLiveData(windManager).checkNetflixServicesLiveData.setValue(new WindServiceResponse<>(response));
        } else {
            WindManagerImpl.getErrorHandler(windManager).handleResponseError(req, ErrorMapManager.getInstance().getErrorMap(), response, WindManagerImpl.getLiveData(windManager).checkNetflixServicesLiveData);
        }
    }
}
