/*
 * Handles the reply to a landing-page request exactly as the landingPageLiveData callback does,
 * but publishes on the manager's secondaryLandingPageLiveData. Each callback first clears the
 * manager's loading flag, using the same log tags. On success with data present, the held landing
 * counter is updated from the output and saved through the repository before the secondary
 * LiveData is set. Failures, and replies with FAIL status, go to the error handler aimed at the
 * same secondary LiveData.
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

public class WindManagerImpl$235 extends WindService.WindServiceListener<BaseModel<LandingOutput>> {
    /**
     * Counter that onSuccess rewrites and saves whenever data is present; it must be set before
     * the reply arrives.
     */
    public LandingCounterDTO landingCounter;
    /**
     * Owning manager, used through its static accessors for the loading state, repository, error
     * handler and LiveData.
     */
    public WindManagerImpl manager;

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "fetchAndGetLandingPage - onFailure");
        WindManagerImpl.getErrorHandler(this.manager).handleFailure(request, errorResponse, WindManagerImpl.getLiveData(this.manager).secondaryLandingPageLiveData);
    }

    @Override // it.dalvara.windmanager.service.WindService.WindServiceListener
    public void onSuccess(@Nullable BaseModel<LandingOutput> baseModel, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "fetchAndGetLandingPage - onSuccess");
        // Only FAIL is treated as an error; OK, WARNING or any other status publishes the data.
        if (baseModel.getStatus() != Status.FAIL) {
            if (baseModel.getData() != null) {
                // Triggers are rebuilt from the output and the existing counter, and the counter
                // is then persisted with them.
                this.landingCounter.setTriggers(Extensions.updateLandingCounters(baseModel.getData(), this.landingCounter));
                WindManagerImpl.getWindRepository(this.manager).saveLandingCounter(this.landingCounter);
            }
            // Published even when the data is null; setValue requires the main thread.
            WindManagerImpl.getLiveData(this.manager).secondaryLandingPageLiveData.setValue(new WindServiceResponse(baseModel.getData()));
            return;
        }
        // FAIL replies are routed to the error handler together with the global error map.
        WindManagerImpl.getErrorHandler(this.manager).handleError(request, ErrorMapManager.getInstance().getErrorMap(), baseModel, WindManagerImpl.getLiveData(this.manager).secondaryLandingPageLiveData);
    }
}
