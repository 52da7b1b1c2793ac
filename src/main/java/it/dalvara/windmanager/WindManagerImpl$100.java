/*
 * Handles the traffic refresh response: loading is cleared first on every path, a non-null Traffic
 * body is wrapped and set on trafficResult, and server failures go to the manager's error handler
 * with trafficResult as the target.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.movements.Traffic;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$100 extends WindService.WindServiceListener<Traffic> {
    public WindManagerImpl manager;

    @Override
    public void onSuccess(@Nullable final Traffic body, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "refreshTraffic - success");
        // A null body sets nothing and raises no error, so observers of trafficResult see only
        // loading end.
        if (body != null) {
            WindManagerImpl.getLiveData(this.manager).trafficResult.setValue(new WindServiceResponse<>(body));
        }
    }

    @Override
    public void onFailure(@NonNull final ServerErrorResponse error, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "refreshTraffic - failure");
        WindManagerImpl.getErrorHandler(this.manager).onServerError(call, error, WindManagerImpl.getLiveData(this.manager).trafficResult);
    }
}
