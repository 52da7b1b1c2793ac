/*
 * Receives the result of the GDP debits-and-credits fetch and publishes it to
 * gdpDebitsCreditsLiveData. Each callback clears the owner's loading flag first. A response with
 * status OK or WARNING is wrapped in a WindServiceResponse; anything else goes to the owner's
 * error handler, which gets the same live data to report on.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.movements.GDPDebitsCredits;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$94 extends WindService.WindServiceListener<BaseModel<GDPDebitsCredits>> {
    /**
     * Must be assigned before either callback runs, because every callback passes it to the static
     * accessors of WindManagerImpl.
     */
    public WindManagerImpl owner;

    @Override
    public void onError(@NonNull ServerErrorResponse error, Request request) {
        WindManagerImpl.setLoading(owner, false, "fetchGDPDebitsCredits - onFailure");
        WindManagerImpl.getErrorHandler(owner).handleServerError(request, error, WindManagerImpl.getLiveData(owner).gdpDebitsCreditsLiveData);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<GDPDebitsCredits> model, Request request) {
        WindManagerImpl.setLoading(owner, false, "fetchGDPDebitsCredits - onSuccess");
        // A null model or a FAIL status counts as an error, so a WARNING response still delivers
        // its data.
        if (model != null && (model.getStatus() == Status.OK || model.getStatus() == Status.WARNING)) {
            WindManagerImpl.getLiveData(owner).gdpDebitsCreditsLiveData.setValue(new WindServiceResponse(model.getData()));
        } else {
            WindManagerImpl.getErrorHandler(owner).handleResponseError(request, ErrorMapManager.getInstance().getErrorMap(), model, WindManagerImpl.getLiveData(owner).gdpDebitsCreditsLiveData);
        }
    }
}
