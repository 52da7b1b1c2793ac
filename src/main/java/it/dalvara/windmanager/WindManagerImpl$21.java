/*
 * Reports the continents request to WindManagerImpl with a two-level check, and every callback
 * clears the loading flag first. A transport failure goes to handleServerError. A delivered body
 * is accepted only when its status is OK, and its data is then published in the continents holder;
 * any other body goes to handleModelError.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.abroad.Continent;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import java.util.List;

import okhttp3.Request;

public class WindManagerImpl$21 extends WindService.WindServiceListener<BaseModel<List<Continent>>> {
    public WindManagerImpl manager;
    
    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "getContinentsOB - failure");
        WindManagerImpl.getErrorHandler(manager).handleServerError(request, response, WindManagerImpl.getLiveData(manager).continents);
    }
    
    @Override
    public void onSuccess(@Nullable BaseModel<List<Continent>> model, Request request) {
        WindManagerImpl.setLoading(manager, false, "getContinentsOB - success");
        // Null is tested before getStatus, so a missing body takes the error branch instead of
        // being dereferenced.
        if (model != null && model.getStatus() == Status.OK) {
            WindManagerImpl.getLiveData(manager).continents.setValue(new WindServiceResponse<List<Continent>>(model.getData()));
        } else {
            // Passes the error map from the ErrorMapManager singleton and the model itself, which
            // may be null at this point.
            WindManagerImpl.getErrorHandler(manager).handleModelError(request, ErrorMapManager.getInstance().getErrorMap(), model, WindManagerImpl.getLiveData(manager).continents);
        }
    }
}
