/*
 * Retrofit callback for a call returning a MyTicketEntryDetail. It delivers the 2xx body to the
 * listener and sends HTTP errors and thrown failures to the response handler taken from the
 * service.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.myticket.MyTicketEntryDetail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$51 implements Callback<MyTicketEntryDetail> {
    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override
    public void onResponse(@NonNull Call<MyTicketEntryDetail> call, @NonNull Response<MyTicketEntryDetail> response) {
        // Any 2xx status counts as success here, even if the body is null, so the listener may
        // receive null.
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getResponseHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }

    @Override
    public void onFailure(@NonNull Call<MyTicketEntryDetail> call, @NonNull Throwable t) {
        WindServiceImpl.getResponseHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
