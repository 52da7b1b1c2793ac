/*
 * Handles the getVerifyCampaign result: after setLoading is passed false, server failures go to
 * handleServerError and the received VerifyCampaignResponse is published on
 * verifyCampaignLiveData.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.offers.VerifyCampaignResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$160 extends WindService.WindServiceListener<VerifyCampaignResponse> {
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull ServerErrorResponse error, Request req) {
        WindManagerImpl.setLoading(windManager, false, "getVerifyCampaign - failure");
        WindManagerImpl.getErrorHandler(windManager).handleServerError(req,error,WindManagerImpl.getLiveData(windManager).verifyCampaignLiveData);
    }

    @Override
    public void onSuccess(@Nullable VerifyCampaignResponse response, Request req) {
        WindManagerImpl.setLoading(windManager, false, "getVerifyCampaign - success");
        // No null or content check is made, so a null body is published as a success wrapping null
        // and observers must handle that case.
        WindManagerImpl.getLiveData(windManager).verifyCampaignLiveData.setValue(new WindServiceResponse<>(response));
    }
}
