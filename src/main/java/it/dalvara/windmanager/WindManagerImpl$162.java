/*
 * Receives an EnrichedResponse and passes it, with realMsisdnFlag, to fetchRealMsisdn for
 * realMsisdnLiveData.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.model.main.EnrichedResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$162 extends WindService.WindServiceListener<EnrichedResponse> {
    /**
     * Set before the call along with windManager; on failure it decides whether setLoading is
     * passed false.
     */
    public boolean realMsisdnFlag;
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull ServerErrorResponse error, Request req) {
        // Failures publish nothing and skip the error handler; with the flag false this callback
        // does nothing at all.
        if(realMsisdnFlag) WindManagerImpl.setLoading(windManager, false, "fetchRealMsisdn");
    }

    @Override
    public void onSuccess(@Nullable EnrichedResponse response, Request req) {
        windManager.fetchRealMsisdn(WindManagerImpl.getLiveData(windManager).realMsisdnLiveData, response, realMsisdnFlag);
    }
}
