/*
 * Handles the reply to a landing-page request and publishes the result on the manager's
 * landingPageLiveData. Each callback first clears the manager's loading flag. It then either
 * publishes the data or passes the request and response to the manager's error handler. On success
 * with data present, the landing counter held in the field is updated from the output and saved
 * through the repository before the LiveData is set, so the stored counter is already current when
 * observers react.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.extensions.Extensions;
import it.dalvara.windmanager.model.landing.LandingCounterDTO;
import it.dalvara.windmanager.model.landing.LandingOutput;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$234 extends WindService.WindServiceListener<BaseModel<LandingOutput>> {
    /**
     * Counter state that onSuccess rewrites and persists whenever the response carries data, so it
     * must be assigned before the request completes.
     */
    public LandingCounterDTO landingCounter;
    /**
     * Owning manager, reached through its static accessors for the loading flag, error handler,
     * repository and LiveData holder.
     */
    public WindManagerImpl manager;

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "fetchAndGetLandingPage - onFailure");
        WindManagerImpl.getErrorHandler(this.manager).handleFailure(request, errorResponse, WindManagerImpl.getLiveData(this.manager).landingPageLiveData);
    }

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onSuccess(@Nullable BaseModel<LandingOutput> baseModel, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "fetchAndGetLandingPage - onSuccess");
        // Every status except FAIL is treated as success, including WARNING, so those replies
        // still publish their data.
        if (baseModel.getStatus() != Status.FAIL) {
            if (baseModel.getData() != null) {
                // The triggers are recomputed from the new output together with the current
                // counter, and then the whole counter object is saved.
                this.landingCounter.setTriggers(Extensions.updateLandingCounters(baseModel.getData(), this.landingCounter));
                WindManagerImpl.getWindRepository(this.manager).saveLandingCounter(this.landingCounter);
            }
            // The value is published even when the data is null, in which case it wraps null;
            // setValue must run on the main thread.
            WindManagerImpl.getLiveData(this.manager).landingPageLiveData.setValue(new WindServiceResponse(baseModel.getData()));
            return;
        }
        // A FAIL reply goes to the error handler along with the shared error map and this same
        // LiveData.
        WindManagerImpl.getErrorHandler(this.manager).handleError(request, ErrorMapManager.getInstance().getErrorMap(), baseModel, WindManagerImpl.getLiveData(this.manager).landingPageLiveData);
    }
}
