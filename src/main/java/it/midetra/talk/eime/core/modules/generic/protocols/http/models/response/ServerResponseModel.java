/*
 * Gson-mapped envelope of a server reply: a status string, a response string, a datetime string
 * and the ServerBodyResponseModel payload under "body".
 */
package it.midetra.talk.eime.core.modules.generic.protocols.http.models.response;

import com.google.gson.annotations.SerializedName;

public class ServerResponseModel
{
    /**
     * Null when the reply has no "body" key.
     */
    @SerializedName("body")
    private ServerBodyResponseModel body;

    @SerializedName("datetime")
    private String datetime;

    @SerializedName("response")
    private String response;

    /**
     * Status and datetime are kept as plain strings; nothing here interprets them.
     */
    @SerializedName("status")
    private String status;

    public ServerBodyResponseModel getBody()
    {
        return body;
    }

    public String getDatetime()
    {
        return datetime;
    }

    public String getResponse()
    {
        return response;
    }

    public String getStatus()
    {
        return status;
    }

    public void setBody(ServerBodyResponseModel body)
    {
        this.body = body;
    }

    public void setDatetime(String datetime)
    {
        this.datetime = datetime;
    }

    public void setResponse(String response)
    {
        this.response = response;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }
}
