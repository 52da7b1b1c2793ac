/*
 * Routes a PIN change result to WindManagerImpl. After clearing the loading flag, it either sends
 * the failure to the error handler or publishes the response to the changePinAlt holder.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse;

import okhttp3.Request;

public class WindManagerImpl$207 extends WindService.WindServiceListener<BaseTreModelResponse> {
    public WindManagerImpl manager;
    
    @Override
    public void onError(@NonNull ServerErrorResponse response, Request request) {
        // The changePINTre label is the same text the changePin listener uses, so only the target
        // field, changePinAlt, tells the two apart.
        WindManagerImpl.setLoading(manager, false, "changePINTre - failure");
        WindManagerImpl.getErrorHandler(manager).handleServerError(request, response, WindManagerImpl.getLiveData(manager).changePinAlt);
    }
    
    @Override
    public void onSuccess(@Nullable BaseTreModelResponse response, Request request) {
        WindManagerImpl.setLoading(manager, false, "changePINTre - success");
        WindManagerImpl.getLiveData(manager).changePinAlt.setValue(new WindServiceResponse<BaseTreModelResponse>(response));
    }
}
