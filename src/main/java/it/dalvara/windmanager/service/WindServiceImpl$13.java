/*
 * Forwards a reply carrying a BaseModel of ChangeOrderCreateSoftmigrationResponse to a
 * WindServiceListener. A 2xx status hands the parsed body to onSuccess, and a non-2xx status or a
 * transport failure is reported through the error handler of the owning WindServiceImpl. It uses
 * JetBrains @NotNull annotations where the neighbouring callbacks use androidx @NonNull.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.offers.ChangeOrderCreateSoftmigrationResponse;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$13 implements Callback<BaseModel<ChangeOrderCreateSoftmigrationResponse>> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onResponse(
            @NotNull Call<BaseModel<ChangeOrderCreateSoftmigrationResponse>> call,
            @NotNull Response<BaseModel<ChangeOrderCreateSoftmigrationResponse>> response
    ) {
        // Only the HTTP status is checked, so the BaseModel status and data reach the listener
        // without inspection.
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }

    @Override
    public void onFailure(
            @NotNull Call<BaseModel<ChangeOrderCreateSoftmigrationResponse>> call,
            @NotNull Throwable t
    ) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
