/*
 * Accepts a raw JSONObject reply and publishes it to jsonObjectLiveData only when the object has
 * at least one key. Unlike the other listeners, neither callback here calls setLoading.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.service.WindService;

import okhttp3.Request;

import org.json.JSONObject;

public class WindManagerImpl$232 extends WindService.WindServiceListener<JSONObject> {
  /**
   * Owning manager, read through WindManagerImpl's static accessors; assign it before the service
   * calls back.
   */
  public WindManagerImpl windManager;
  
  @Override
  public void onSuccess(@Nullable JSONObject rawData, Request request) {
    // A missing or empty JSON object is treated as an error
    if (rawData != null && rawData.keys() != null && rawData.keys().hasNext()) {
      // postValue, unlike setValue, may be called from any thread; it hands the value to the main
      // thread for delivery.
      WindManagerImpl.getLiveData(windManager).jsonObjectLiveData.postValue(new WindServiceResponse<>(rawData));
    } else {
      // A null object or an empty {} lands here, with null passed as the server error because no
      // ServerErrorResponse exists.
      WindManagerImpl.getErrorHandler(windManager).handleServerError(request, null, WindManagerImpl.getLiveData(windManager).jsonObjectLiveData);
    } 
  }
  
  @Override
  public void onError(@NonNull ServerErrorResponse serverError, Request request) {
    WindManagerImpl.getErrorHandler(windManager).handleServerError(request, serverError, WindManagerImpl.getLiveData(windManager).jsonObjectLiveData);
  }
}
