/*
 * Handles the invite-history response and writes it to inviteLiveData, the same live data the
 * invite listener fills. Loading is cleared first in both callbacks. Failures go to the error
 * handler. A non-null membership is published as is, without the embedded-error check the invite
 * listener performs.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.news.Membership;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$65 extends WindService.WindServiceListener<Membership> {
    /**
     * Manager giving access to loading, error handling and live data.
     */
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "inviteHistory - failure");
        WindManagerImpl.getErrorHandler(this.manager).handleError(request, response, WindManagerImpl.getLiveData(this.manager).inviteLiveData);
    }

    @Override
    public void onSuccess(@Nullable Membership data, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "inviteHistory - success");
        // A null body publishes nothing, and observers only see loading end.
        if (data != null) {
            WindManagerImpl.getLiveData(this.manager).inviteLiveData.setValue(new WindServiceResponse<>(data));
        }
    }
}
