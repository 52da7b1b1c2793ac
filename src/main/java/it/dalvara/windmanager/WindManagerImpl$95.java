/*
 * Follows the same flow as the other GDP debits-and-credits listener, but sends results and errors
 * to otherGdpDebitsCreditsLiveData instead. The loading flag is cleared before any result is
 * published. OK and WARNING responses deliver their data, while server failures, null models and
 * FAIL statuses go to the owner's error handler together with that live data.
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

public class WindManagerImpl$95 extends WindService.WindServiceListener<BaseModel<GDPDebitsCredits>> {
    /**
     * Set by the creator before the request runs; a null owner makes every callback throw.
     */
    public WindManagerImpl owner;

    @Override
    public void onError(@NonNull ServerErrorResponse error, Request request) {
        WindManagerImpl.setLoading(owner, false, "fetchGDPDebitsCredits - onFailure");
        WindManagerImpl.getErrorHandler(owner).handleServerError(request, error, WindManagerImpl.getLiveData(owner).otherGdpDebitsCreditsLiveData);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<GDPDebitsCredits> model, Request request) {
        WindManagerImpl.setLoading(owner, false, "fetchGDPDebitsCredits - onSuccess");
        // Example: a model with status WARNING takes this branch and publishes its data, while
        // status FAIL takes the else branch.
        if (model != null && (model.getStatus() == Status.OK || model.getStatus() == Status.WARNING)) {
            WindManagerImpl.getLiveData(owner).otherGdpDebitsCreditsLiveData.setValue(new WindServiceResponse(model.getData()));
        } else {
            WindManagerImpl.getErrorHandler(owner).handleResponseError(request, ErrorMapManager.getInstance().getErrorMap(), model, WindManagerImpl.getLiveData(owner).otherGdpDebitsCreditsLiveData);
        }
    }
}
