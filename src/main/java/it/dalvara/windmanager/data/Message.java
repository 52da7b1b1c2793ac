/*
 * Gson model of a server message, mapped from the message and type keys; only the text has a
 * getter.
 */
package it.dalvara.windmanager.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message {

    public String getMessage() {
        return message;
    }

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("type")
    private MessageType type;
}
