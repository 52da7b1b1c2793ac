/*
 * Completes getOffersCategories, whose body can carry its own error object instead of a status.
 * Loading is reported as false first. A response with an error goes to handleApiError. Otherwise
 * the whole response, not an inner data field, is set on offersCategories.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.offers.ChangeOrderCategoriesResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

public class WindManagerImpl$34
        extends WindService.WindServiceListener<ChangeOrderCategoriesResponse> {
    public WindManagerImpl manager;

    @Override
    public void onError(@NonNull ServerErrorResponse errorResponse, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getOffersCategories - failure");
        WindManagerImpl.getErrorHandler(this.manager).handleServerError(request, errorResponse, WindManagerImpl.getLiveData(this.manager).offersCategories);
    }

    @Override
    public void onSuccess(@Nullable ChangeOrderCategoriesResponse response, Request request) {
        WindManagerImpl.setLoading(this.manager, false, "getOffersCategories - success");
        // A null body ends the callback with no value and no error published.
        if (response == null) {
            return;
        }

        // The embedded error is checked before publishing, so a body that carries an error never
        // reaches the holder as a success.
        if (response.getError() != null) {
            WindManagerImpl.getErrorHandler(this.manager).handleApiError(request, response.getError(), WindManagerImpl.getLiveData(this.manager).offersCategories);
            return;
        }

        WindManagerImpl.getLiveData(this.manager).offersCategories.setValue(new WindServiceResponse<>(response));
    }
}
