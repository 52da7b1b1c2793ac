/*
 * Handles the GDP traffic summary response, which arrives wrapped in a BaseModel carrying a
 * status. Loading is cleared first; the unwrapped data reaches trafficSummaryGdpResult when the
 * status is OK or WARNING, and every other outcome, including a null body, is routed to the error
 * handler against that same result.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.movements.LineTrafficGdp;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$101 extends WindService.WindServiceListener<BaseModel<LineTrafficGdp>> {
    public WindManagerImpl manager;

    @Override
    public void onSuccess(@Nullable final BaseModel<LineTrafficGdp> body, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "fetchTrafficSummaryGDP - success");
        // WARNING counts as success here, so a response flagged with a warning still publishes its
        // data instead of an error.
        if (body != null && (body.getStatus() == Status.OK || body.getStatus() == Status.WARNING)) {
            WindManagerImpl.getLiveData(this.manager).trafficSummaryGdpResult.setValue(new WindServiceResponse<>(body.getData()));
        }
        else {
            // The body, possibly null, is passed with the shared error map so the handler can
            // derive the error for trafficSummaryGdpResult.
            WindManagerImpl.getErrorHandler(this.manager).onModelError(call, ErrorMapManager.getInstance().getErrorMap(), body, WindManagerImpl.getLiveData(this.manager).trafficSummaryGdpResult);
        }
    }

    @Override
    public void onFailure(@NonNull final ServerErrorResponse error, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "fetchTrafficSummaryGDP - failure");
        WindManagerImpl.getErrorHandler(this.manager).onServerError(call, error, WindManagerImpl.getLiveData(this.manager).trafficSummaryGdpResult);
    }
}
