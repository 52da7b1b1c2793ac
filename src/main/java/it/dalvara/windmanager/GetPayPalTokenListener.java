/*
 * Delivers the PayPal token lookup to payPalTokenResult. Each callback first passes false to
 * setLoading with a tag naming the call and its outcome. A server error then goes to
 * onServerError, and a non-null result is wrapped in a WindServiceResponse.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.topup.GetPayPalTokenResult;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class GetPayPalTokenListener extends WindService.WindServiceListener<GetPayPalTokenResult> {
    // utilizziamo la variable manager per riferirci ad ogni metodo contenuto di WindManagerImpl
    public WindManagerImpl manager;
    @Override
    public void onError(@NonNull ServerErrorResponse error, Request request) {
        WindManagerImpl.setLoading(manager, false, "getPayPalToken - failure");
        WindManagerImpl.getErrorHandler(manager).onServerError(request, error, WindManagerImpl.getLiveData(manager).payPalTokenResult);
    }

    @Override
    public void onSuccess(@Nullable GetPayPalTokenResult getPayPalTokenResult, Request request) {
        WindManagerImpl.setLoading(manager, false, "getPayPalToken - success");
        // The result is not a BaseModel, so there is no status to check; a null body publishes
        // nothing on payPalTokenResult.
        if (getPayPalTokenResult != null) {
            WindManagerImpl.getLiveData(manager).payPalTokenResult.setValue(new WindServiceResponse<>(getPayPalTokenResult));
        }
    }
}
