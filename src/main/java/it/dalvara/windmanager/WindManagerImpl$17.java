/*
 * Handles the app configuration request. On success it compares the new version with the stored
 * config, clears the cache when the new one is higher, saves the config on the background
 * executor, updates windayVisibility and publishes the config. On failure it reports the server
 * error into appConfig. It then falls back to the stored config or, if there is none, to the
 * default JSON parsed with Gson, and publishes that as well. onHeaders records the server's Date
 * header.
 */
package it.dalvara.windmanager;

import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindServiceResponse;
import it.dalvara.windmanager.model.main.config.AppConfig;
import it.dalvara.windmanager.model.main.config.Winday;
import it.dalvara.windmanager.service.WindService;

import java.util.Date;

import okhttp3.Headers;
import okhttp3.Request;

public class WindManagerImpl$17
    extends WindService.WindServiceListener<AppConfig> {
  public WindManagerImpl manager;

  @Override
  public void onError(@NonNull ServerErrorResponse errorResponse, Request originalRequest) {
    WindManagerImpl windManagerImpl=manager;
    WindManagerImpl.getErrorHandler(windManagerImpl).handleServerError(originalRequest,
        errorResponse,
        WindManagerImpl.getLiveData(windManagerImpl).appConfig);

    //try to read the stored config
    AppConfig config = WindManagerImpl.getWindRepository(windManagerImpl).getAppConfig();
    if (config == null) {
      //fall back to the bundled default
      config = new Gson().fromJson(AppConfig.getDefaultJson(),AppConfig.class);
      if (config != null) {
        // config is reassigned above, so the lambda needs this effectively final copy.
        AppConfig finalConfig = config;
        // The parsed default is saved off the calling thread, and appConfig is updated below
        // without waiting for the save.
        WindManagerImpl.getBackgroundExecutor(windManagerImpl).execute(()-> persistConfig(finalConfig));
        Winday winday = config.getWinDay();
        if (winday != null) {
          // VISIBLE when Winday is enabled, GONE otherwise. A stored config found above leaves
          // windayVisibility untouched on this path.
          WindManagerImpl.getLiveData(windManagerImpl).windayVisibility.setValue(winday.getEnabled() ? View.VISIBLE : View.GONE);
        }
      }
    }
    // This runs after the error report, so appConfig ends up holding the fallback config, or null
    // if even the default failed to parse.
    WindManagerImpl.getLiveData(windManagerImpl).appConfig.setValue(new WindServiceResponse<>(config));
  }

  @Override
  public void onHeaders(@Nullable Headers headers) {
    if (headers != null) {
      // OkHttp's getDate returns null when the Date header is missing or cannot be parsed, and
      // that null is passed on.
      final Date serverTime = headers.getDate("Date");
      WindManagerImpl windManagerImpl=manager;
      // The server time is paired with elapsedRealtime, a monotonic clock counting since boot that
      // changes to the device clock do not shift.
      WindManagerImpl.getWindRepository(windManagerImpl).setServerTime(serverTime,
          SystemClock.elapsedRealtime());
    }
  }

  @Override
  public void onSuccess(@Nullable AppConfig config, Request originalRequest) {
    if (config != null) {
      WindManagerImpl windManagerImpl=manager;
      final AppConfig oldConfig = WindManagerImpl.getWindRepository(windManagerImpl).getAppConfig();
      // For example, stored version 3 and new version 4 clears the cache. Equal or lower versions,
      // or no stored config, keep it.
      if (oldConfig != null && oldConfig.getVersion() < config.getVersion()) {
        WindManagerImpl.getCacheOrchestrator(windManagerImpl).clearCache();
      }
      WindManagerImpl.getBackgroundExecutor(windManagerImpl).execute(()-> persistConfigAsync(config));
      Winday winday = config.getWinDay();
      if (winday != null) {
        WindManagerImpl.getLiveData(windManagerImpl).windayVisibility.setValue(winday.getEnabled() ? View.VISIBLE : View.GONE);
      }
    }
    WindManagerImpl windManagerImpl=manager;
    // This also runs for a null config, so observers receive a WindServiceResponse wrapping null.
    WindManagerImpl.getLiveData(windManagerImpl).appConfig.setValue(new WindServiceResponse<>(config));
  }

  private void persistConfig(final AppConfig config) {
    WindManagerImpl.getWindRepository(manager).saveAppConfig(config);
  }
  private void persistConfigAsync(@Nullable final AppConfig config) {
    WindManagerImpl.getWindRepository(manager).saveAppConfig(config);
  }

}
