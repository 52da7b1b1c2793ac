/*
 * Retrofit callback for a contract request that turns the outcome into a call on a
 * WindServiceListener. Success needs an HTTP success code, a body and status OK, and passes the
 * body's data to onSuccess. Every other outcome reaches onError with a ServerErrorResponse, built
 * from the JSON error body when possible. When the body lists POLL_EXHAUSTED or WIDGET_OFF, the
 * message becomes the body's first message, or serviceImpl's fallback message if that cannot be
 * read.
 */
package it.dalvara.windmanager.service.widget;

import it.dalvara.windmanager.data.Message;
import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.Status;
import it.dalvara.windmanager.model.main.Contract;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WidgetServiceImpl$1 implements Callback<BaseModel<Contract>> {
    /**
     * Both fields must be set before Retrofit invokes the callback, since each path dereferences
     * them.
     */
    public WindService.WindServiceListener listener;
    public WidgetServiceImpl serviceImpl;

    @Override
    public void onFailure(Call<BaseModel<Contract>> call, Throwable t) {
        // Network or conversion failures report an empty error and pass no request.
        this.listener.onError(new ServerErrorResponse(), null);
    }

    @Override
    public void onResponse(Call<BaseModel<Contract>> call, Response<BaseModel<Contract>> response) {
        if (response.isSuccessful() && response.body() != null && ((BaseModel) response.body()).getStatus() == Status.OK) {
            this.listener.onSuccess(((BaseModel) response.body()).getData(), call.request());
            return;
        }
        ServerErrorResponse serverErrorResponse;
        // Starts from an error holding only the HTTP code. If an error body exists, it is parsed
        // as JSON, and both status and error code are set to the HTTP code. Any failure, such as a
        // 500 with a non-JSON body, leaves an empty ServerErrorResponse without the code.
        try {
            serverErrorResponse = new ServerErrorResponse(response.code());
            if (response.errorBody() != null) {
                String json = response.errorBody().string();
                JSONObject jsonObject = new JSONObject(json);
                serverErrorResponse = new ServerErrorResponse(jsonObject);
                serverErrorResponse.setStatus(response.code());
                serverErrorResponse.setErrorCode(response.code());
            }
        } catch (Exception ex) {
            serverErrorResponse = new ServerErrorResponse();
        }

        // Retrofit provides a body only for successful HTTP codes, so this applies when a 2xx
        // arrived with a non-OK status.
        if (response.body() != null &&
                ((BaseModel) response.body()).getErrorCodes() != null &&
                !((BaseModel) response.body()).getErrorCodes().isEmpty()) {
            if (((BaseModel) response.body()).getErrorCodes().contains("POLL_EXHAUSTED") ||
                    ((BaseModel) response.body()).getErrorCodes().contains("WIDGET_OFF")) {
                String message;
                try {
                    // A null or empty messages list or a non-Message element throws and falls back
                    // to the service's stored text.
                    message = ((Message) ((BaseModel) response.body()).getMessages().get(0)).getMessage();
                } catch (Throwable th) {
                    message = WidgetServiceImpl.getFallbackMessage(this.serviceImpl);
                }
                serverErrorResponse.setMessage(message);
            }
        }
        this.listener.onError(serverErrorResponse, call.request());
    }
}
