/*
 * Gson model of an error body holding a message and an ErrorType; only the message has a getter.
 */
package app.error2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiErrorBody {
    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("type")
    private ErrorType type;

    public String getMessage() {
        return message;
    }

}
