/*
 * Reports the myCardPrepareForATPosTre request to WindManagerImpl. Both callbacks clear the
 * loading flag first. A failure then goes to the error handler together with the
 * myCardPrepareForATPosTre holder, and a success is wrapped and stored there.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.topuptre.MyCardPrepareForATPosResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$211 extends WindService.WindServiceListener<MyCardPrepareForATPosResponse> {
    /**
     * Only read in this class; every static helper call here receives it as the manager whose
     * state is changed.
     */
    public WindManagerImpl manager;
    
    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "myCardPrepareForATPosTre - failure");
        WindManagerImpl.getErrorHandler(manager).handleServerError(request, response, WindManagerImpl.getLiveData(manager).myCardPrepareForATPosTre);
    }
    
    @Override
    public void onSuccess(@Nullable MyCardPrepareForATPosResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "myCardPrepareForATPosTre - success");
        WindManagerImpl.getLiveData(manager).myCardPrepareForATPosTre.setValue(new WindServiceResponse<MyCardPrepareForATPosResponse>(response));
    }
}
