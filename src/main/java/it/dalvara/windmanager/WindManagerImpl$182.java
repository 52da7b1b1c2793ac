/*
 * Loads a map of business messages for one key and signals completion through
 * businessMessagesLoaded. Both callbacks set that flag to true, so it means the load finished, not
 * that messages were stored. Errors are not forwarded to any error handler.
 */
package it.dalvara.windmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.model.common.BusinessMessagesMaps;
import it.dalvara.windmanager.service.WindService;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import java.util.Map;

import okhttp3.Request;

public class WindManagerImpl$182
    extends WindService.WindServiceListener<BaseModel<Map<String,Object>>> {
  /**
   * The key under which the received map is stored in BusinessMessagesMaps. It must be set before
   * the response arrives.
   */
  public String messageKey;
  public WindManagerImpl manager;

  @Override
  public void onError(@NonNull ServerErrorResponse errorResponse,
      Request originalRequest) {
    // A failure only marks the load as finished, and nothing is stored under messageKey.
    WindManagerImpl.getLiveData(manager).businessMessagesLoaded.setValue(true);
  }

  @Override
  public void onSuccess(
      @Nullable BaseModel<Map<String,Object>> response,
      Request originalRequest) {
    // Messages are stored only when data is present, before setValue notifies active observers.
    if (response != null && response.getData() != null) {
      BusinessMessagesMaps.Companion.getInstanceLazy().putMessages(messageKey, response.getData());
    }
    WindManagerImpl.getLiveData(manager).businessMessagesLoaded.setValue(true);
  }
}
