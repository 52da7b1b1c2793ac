/*
 * Handles the calendar fetch: both callbacks pass false to setLoading and then publish to
 * calendarLiveData, so this call never reaches the error handler.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.dashboard.WindayCalendarResponse;
import it.dalvara.windmanager.service.WindService;

import java.util.ArrayList;

import okhttp3.Request;

public class WindManagerImpl$165 extends WindService.WindServiceListener<WindayCalendarResponse> {
    public WindManagerImpl windManager;

    @Override
    public void onError(@NonNull ServerErrorResponse error, Request req) {
        WindManagerImpl.setLoading(windManager, false, "getCalendar - failure");
        // On failure, publish an empty calendar instead of an error
        WindManagerImpl.getLiveData(windManager).calendarLiveData.setValue(new WindServiceResponse<>(new WindayCalendarResponse(new ArrayList<>())));
    }

    @Override
    public void onSuccess(@Nullable WindayCalendarResponse response, Request req) {
        WindManagerImpl.setLoading(windManager, false, "getCalendar - success");
        // The body is forwarded unchecked; a null WindayCalendarResponse is published as-is,
        // whereas failure substitutes one built on an empty ArrayList.
        WindManagerImpl.getLiveData(windManager).calendarLiveData.setValue(new WindServiceResponse<>(response));
    }
}
