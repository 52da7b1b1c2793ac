/*
 * Delivers a List of BillToProof from a Retrofit call to the WindServiceListener; thrown failures
 * and error responses go to the owning WindServiceImpl's error handler.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.movements.BillToProof;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$96 implements Callback<List<BillToProof>> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onFailure(@NotNull Call<List<BillToProof>> call, @NotNull Throwable th) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(th, this.listener, call.request());
    }

    @Override
    public void onResponse(@NotNull Call<List<BillToProof>> call, @NotNull Response<List<BillToProof>> response) {
        // A missing body on a 2xx is treated as an error, so the list given to onSuccess is never
        // null, though it may be empty.
        if (!response.isSuccessful() || response.body() == null) {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        } else {
            this.listener.onSuccess(response.body(), call.request());
        }
    }
}
