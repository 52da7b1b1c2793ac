/*
 * Completes setOption3, whose reply is a BaseModel carrying a String. Loading is reported as false
 * first. The outcome then lands in the setOption3 holder, either as the wrapped string or through
 * handleResponseError with the global error map.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$36
        extends WindService.WindServiceListener<BaseModel<String>> {
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "setOption3 - failure");
        // Server failures target the same setOption3 holder that a success writes, so one observer
        // sees both outcomes.
        WindManagerImpl.getErrorHandler(this.manager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(this.manager).setOption3);
    }

    @Override
    public void onSuccess(@Nullable BaseModel<String> response, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "setOption3 - success");
        // Any status other than OK, or a missing body, is handed to the error handler whole. With
        // status OK, the string data is passed on unchecked.
        if (response == null || response.getStatus() != Status.OK) {
            WindManagerImpl.getErrorHandler(this.manager).handleResponseError(request, ErrorMapManager.getInstance().getErrorMap(),
                    response, WindManagerImpl.getLiveData(this.manager).setOption3);
            return;
        }
        WindManagerImpl.getLiveData(this.manager).setOption3.setValue(new WindServiceResponse<>(response.getData()));
    }
}
