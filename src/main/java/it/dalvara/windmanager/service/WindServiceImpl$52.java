/*
 * Retrofit callback for a call returning a plain list of MyTicketEntry, with no BaseModel wrapper.
 * The 2xx list goes to the listener. Other replies and failures go to the service's response
 * handler.
 */
package it.dalvara.windmanager.service;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.myticket.MyTicketEntry;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$52 implements Callback<List<MyTicketEntry>> {
    public WindServiceImpl service;
    public WindService.WindServiceListener listener;

    @Override
    public void onResponse(@NonNull Call<List<MyTicketEntry>> call, @NonNull Response<List<MyTicketEntry>> response) {
        // The body is not checked, so a reply without content passes null rather than an empty
        // list to onSuccess.
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getResponseHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }

    @Override
    public void onFailure(@NonNull Call<List<MyTicketEntry>> call, @NonNull Throwable t) {
        WindServiceImpl.getResponseHandler(this.service).handleFailure(t, this.listener, call.request());
    }
}
