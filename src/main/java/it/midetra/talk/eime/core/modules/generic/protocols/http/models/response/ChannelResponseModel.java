/*
 * Gson-mapped channel entry from a server response: a nested info object, a server address and a
 * topic. ServerBodyResponseModel holds lists of these.
 */
package it.midetra.talk.eime.core.modules.generic.protocols.http.models.response;

import com.google.gson.annotations.SerializedName;

public class ChannelResponseModel
{
    /**
     * Nested object mapped from the "info" key. It stays null when the JSON omits that key.
     */
    @SerializedName("info")
    private ChannelInfoResponseModel info;

    @SerializedName("serverAddress")
    private String serverAddress;

    @SerializedName("topic")
    private String topic;

    public ChannelInfoResponseModel getInfo()
    {
        return info;
    }

    public String getServerAddress()
    {
        return serverAddress;
    }

    public String getTopic()
    {
        return topic;
    }

    public void setInfo(ChannelInfoResponseModel info)
    {
        this.info = info;
    }

    public void setServerAddress(String serverAddress)
    {
        this.serverAddress = serverAddress;
    }

    public void setTopic(String topic)
    {
        this.topic = topic;
    }
}
