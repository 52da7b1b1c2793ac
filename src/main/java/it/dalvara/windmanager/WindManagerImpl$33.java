/*
 * Completes the mobile ticketing list request. Loading is reported as false in both callbacks. The
 * list is published on mobileTicketingList, and server errors go to the same holder through the
 * error handler. The manager field must be set before callbacks arrive.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.myticket.MyTicketEntry;
import it.dalvara.windmanager.service.WindService;

import java.util.List;

import okhttp3.Request;

public class WindManagerImpl$33
        extends WindService.WindServiceListener<List<MyTicketEntry>> {
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getMobileTicketingList - failure");
        WindManagerImpl.getErrorHandler(this.manager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(this.manager).mobileTicketingList);
    }

    @Override
    public void onSuccess(@Nullable List<MyTicketEntry> entries, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getMobileTicketingList - success");
        // Only null is filtered out. An empty list is non-null, so it is published as a valid
        // result with zero entries.
        if (entries != null){
            WindManagerImpl.getLiveData(this.manager).mobileTicketingList.setValue(new WindServiceResponse<>(entries));
        }
    }
}
