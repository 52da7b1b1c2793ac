/*
 * Holds one process-wide map from error codes to display messages, reached through a lazily
 * created shared instance. The error reporter reads it to turn a server error code into
 * user-facing text, and setErrorMap replaces the whole map at once.
 */
package it.dalvara.windmanager.errorhandler;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class ErrorMapManager {

  public static ErrorMapManager instance;
  public Map<String, String> errorMap;

  public static ErrorMapManager getInstance() {
    if (instance == null) {
      instance = new ErrorMapManager();
    }
    return instance;
  }

  public ErrorMapManager() {
    errorMap = new HashMap<String, String>();
  }

  public Map<String, String> getErrorMap() {
    return errorMap;
  }

  public void setErrorMap(@NonNull Map<String, String> errorMap) {
    this.errorMap = errorMap;
  }
}
