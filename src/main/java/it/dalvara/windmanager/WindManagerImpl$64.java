/*
 * Handles the invite response and publishes the membership on inviteLiveData. A Membership can
 * carry its own error even on the success path, so onSuccess checks it before publishing and hands
 * it to handleSpecificError. In onError the failure reaches the error handler before loading is
 * cleared, the reverse of the order in onSuccess.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.news.Membership;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$64 extends WindService.WindServiceListener<Membership> {
    /**
     * Manager providing the loading flag, error handler and live data.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.getErrorHandler(this.manager).handleError(request, response, WindManagerImpl.getLiveData(this.manager).inviteLiveData);
        // Runs after the handler has written to inviteLiveData, so observers may see the error
        // before loading ends.
        WindManagerImpl.setLoading(this.manager, false, "invite - failure");
    }

    @Override
    public void onSuccess(@Nullable Membership data, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "invite - success");
        if (data != null) {
            // A membership carrying an error is reported through the error handler instead of being published
            if (data.getError() != null) {
                // An embedded error goes to inviteLiveData, alongside the other invite results.
                WindManagerImpl.getErrorHandler(this.manager).handleSpecificError(request, data.getError(), WindManagerImpl.getLiveData(this.manager).inviteLiveData);
                // Stops here so that a membership carrying an error is never also set as a normal
                // value.
                return;
            }
            WindManagerImpl.getLiveData(this.manager).inviteLiveData.setValue(new WindServiceResponse<>(data));
        }
    }
}
