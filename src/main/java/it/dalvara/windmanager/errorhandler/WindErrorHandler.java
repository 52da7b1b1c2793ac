/*
 * Declares the callbacks that turn a failed request into an error posted on a caller-supplied
 * LiveData. A request may fail from a server or transport error, an API error, a response model
 * carrying error codes, or an API error together with such a model. The map arguments map error
 * codes to display messages.
 */
package it.dalvara.windmanager.errorhandler;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.model.main.ApiError;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import java.util.Map;

import okhttp3.Request;

public interface WindErrorHandler {

  void setProgressLiveData(MutableLiveData<Void> progressLiveData);

  void onServerError(
      Request httpRequestBuilder,
      @NonNull ServerErrorResponse bfError,
      @NonNull MutableLiveData errorResponse);

  void onApiErrorWithModel(
      Request httpRequestBuilder,
      @NonNull Map<String, String> map,
      ApiError apiError,
      BaseModel<?> restResponseModel,
      MutableLiveData errorResponse);

  void onModelResponse(
      Request httpRequestBuilder,
      @NonNull Map<String, String> map,
      BaseModel<?> restResponseModel,
      @NonNull MutableLiveData errorResponse);

  void onApiError(
      Request httpRequestBuilder,
      @NonNull ApiError bfError,
      @NonNull MutableLiveData errorResponse);
}
