/*
 * Holds the status, error code, message and path of an API error, either set directly or parsed
 * from a JSON error object. The JSON constructor reads its fields in three separately guarded
 * groups. A missing or malformed field therefore skips only the rest of its own group, and any
 * field not reached keeps its default.
 */
package app.error2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.billing.DateFormats;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse {
    public String message;
    public int status;
    public int errorCode;
    public String path;

    public ApiResponse() {

    }

    /**
     * Carries only an error code; status stays zero, and message and path stay null.
     */
    public ApiResponse(int errorCode) {
        this.errorCode = errorCode;
    }

    public ApiResponse(@NonNull JSONObject jObjError) {

        // Without a path key, path stays null and parsing moves on to the status group.
        try {
            path = jObjError.getString("path");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // "error" and "attachment" are read but their values are not kept
            jObjError.optString("error");

            // If status is missing or not an int, status stays zero and errorCode is still read.
            status = jObjError.optInt("status");
            // errorCode is overwritten only when the key is present, so it otherwise keeps its
            // default of zero.
            if (jObjError.has("errorCode")) {
                errorCode = jObjError.getInt("errorCode");
            }
            if (jObjError.has("attachment")) {
                jObjError.getJSONObject("attachment");
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If message is missing, it stays null and the timestamp is not parsed.
        try {
            message = jObjError.getString("message");

            DateFormats.parseDate(jObjError.getString("timestamp"),
                    DateFormats.Format.DATE_TIME_ISO);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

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

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(@NonNull String message) {
        this.message = message;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
