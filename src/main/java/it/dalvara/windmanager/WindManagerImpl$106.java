/*
 * Handles the PayPal top-up token response, whose body is a BaseModel with a status. Loading is
 * cleared first; only Status.OK publishes the unwrapped PayPalOpenWebViewData to
 * payPalTopUpTokenResult, while a null body or any other status goes to the model-error path and
 * transport failures go to the server-error path, both targeting that same result.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.errorhandler.ErrorMapManager;
import it.dalvara.windmanager.model.topup.PayPalOpenWebViewData;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import okhttp3.Request;

public class WindManagerImpl$106 extends WindService.WindServiceListener<BaseModel<PayPalOpenWebViewData>> {
    public WindManagerImpl manager;

    @Override
    public void onSuccess(@Nullable final BaseModel<PayPalOpenWebViewData> body, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "requestPayPalTopUpToken - success");
        // Unlike the GDP summary callback, WARNING is not accepted here and is reported as a model
        // error.
        if (body != null && body.getStatus() == Status.OK) {
            WindManagerImpl.getLiveData(this.manager).payPalTopUpTokenResult.setValue(new WindServiceResponse<>(body.getData()));
        }
        else {
            WindManagerImpl.getErrorHandler(this.manager).onModelError(call, ErrorMapManager.getInstance().getErrorMap(), body, WindManagerImpl.getLiveData(this.manager).payPalTopUpTokenResult);
        }
    }

    @Override
    public void onFailure(@NonNull final ServerErrorResponse error, Request call) {
        WindManagerImpl.setLoading(this.manager, false, "requestPayPalTopUpToken - failure");
        WindManagerImpl.getErrorHandler(this.manager).onServerError(call, error, WindManagerImpl.getLiveData(this.manager).payPalTopUpTokenResult);
    }
}
