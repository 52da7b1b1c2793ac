/*
 * Describes a failed server call through an error code, a status, a message and a path. These are
 * filled by setters, by the code-only constructor or by parsing a JSON error body. The JSON
 * constructor reads in three independent try blocks, so a missing key aborts only its own group.
 * The fields that group would have set keep their defaults: 0 for the ints and null for the
 * strings.
 */
package it.dalvara.windmanager.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.DateTimeHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerErrorResponse {

    public int getErrorCode() {
        return errorCode;
    }

    public int getStatus() {
        return status;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    public String getPath() {
        return path;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(@NonNull String message) {
        this.message = message;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int status;
    public String message;

    public String path;

    public int errorCode;

    public ServerErrorResponse(int errorCode) {
        this.errorCode = errorCode;
    }

    public ServerErrorResponse() {
    }

    public ServerErrorResponse(@NonNull JSONObject object) {

        try {
            this.path = object.getString("path");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            object.getString("error");
            // status and errorCode are read only if the error key exists: a body with status 500
            // but no error key leaves status at 0, and errorCode also stays 0 when its key is
            // absent.
            this.status = object.getInt("status");
            if(object.has("errorCode")){
                this.errorCode = object.getInt("errorCode");
            }
            if(object.has("attachment")){
                object.getJSONObject("attachment");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // message is assigned before the timestamp is read, so a missing timestamp still keeps
            // the message, while a missing message skips the timestamp parse and leaves getMessage
            // returning null.
            this.message = object.getString("message");
            String timestamp_str = object.getString("timestamp");
            DateTimeHelper.parseDate(timestamp_str, DateTimeHelper.WindDateFormat.DATE_TIME_ISO);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
