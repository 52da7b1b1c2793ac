/*
 * Hands the result of a Retrofit call for a BaseModel of InAppReviewStatus to a
 * WindServiceListener. The HTTP status chooses onSuccess or the service's error handler, and
 * transport failures also go to that handler.
 */
package it.dalvara.windmanager.service;

import it.dalvara.windmanager.model.inappreview.InAppReviewStatus;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindServiceImpl$220 implements Callback<BaseModel<InAppReviewStatus>> {
    public WindService.WindServiceListener listener;
    public WindServiceImpl service;

    @Override
    public void onFailure(Call<BaseModel<InAppReviewStatus>> call, Throwable throwable) {
        WindServiceImpl.getErrorHandler(this.service).handleFailure(throwable, this.listener, call.request());
    }

    @Override
    public void onResponse(Call<BaseModel<InAppReviewStatus>> call, Response<BaseModel<InAppReviewStatus>> response) {
        // A 401, for instance, fails this test, and the Response goes to handleErrorResponse
        // together with the listener.
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body(), call.request());
        } else {
            WindServiceImpl.getErrorHandler(this.service).handleErrorResponse(response, this.listener, call.request());
        }
    }
}
