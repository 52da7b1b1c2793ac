/*
 * Completes the mobile ticketing detail request. Loading is reported as false in both callbacks. A
 * non-null MyTicketEntryDetail is wrapped and set on mobileTicketingDetail. This body has no
 * status wrapper, so the only success check is for null.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.myticket.MyTicketEntryDetail;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$32
        extends WindService.WindServiceListener<MyTicketEntryDetail> {
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getMobileTicketingDetail - failure");
        WindManagerImpl.getErrorHandler(this.manager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(this.manager).mobileTicketingDetail);
    }

    @Override
    public void onSuccess(@Nullable MyTicketEntryDetail data, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getMobileTicketingDetail - success");
        // A null body leaves the holder untouched and raises no error; only the loading call
        // happens.
        if (data != null){
            WindManagerImpl.getLiveData(this.manager).mobileTicketingDetail.setValue(new WindServiceResponse<>(data));
        }
    }
}
