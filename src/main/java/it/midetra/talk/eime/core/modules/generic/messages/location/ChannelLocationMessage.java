/*
 * Chat message type that carries a text and a position, with latitude and longitude held as
 * strings. It can ask the server for points of interest near that position. The instance findPoi
 * parses the stored strings and hands the numbers to the static findPoi. That method reads a key
 * from the internal settings and forwards the server's answer to the caller's Result. Equality,
 * cloning and the type descriptor all build on MutableChannelMessage.
 */
package it.midetra.talk.eime.core.modules.generic.messages.location;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageType;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageTypeImpl;
import it.midetra.talk.eime.core.domain.channel.messaging.MutableChannelMessage;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.helpers.DataChecker;
import it.midetra.talk.eime.core.services.InternalAccessPoint;
import it.midetra.talk.eime.core.services.server.Server;

import java.util.Date;

/**
 * Location ChannelMessageType
 */
public class ChannelLocationMessage extends MutableChannelMessage
{
    /**
     * Type
     */
    public static final String TYPE = "chat_location";
    /**
     * Each message builds its own descriptor pairing the "chat_location" type name with this
     * class, and getType returns it.
     */
    private MessageType type = new MessageTypeImpl<>(TYPE, ChannelLocationMessage.class);

    /* Properties */
    private String text;
    private String latitude;
    private String longitude;

    /* Constructor */
    public ChannelLocationMessage(String text, String latitude, String longitude)
    {
        super();
        this.text = text;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public ChannelMessage cloneMessage()
    {
        // Uses the short constructor, so only text, latitude and longitude carry over. Id,
        // addresses, channels, dates and mamId are whatever the no-argument super constructor
        // sets.
        return new ChannelLocationMessage(this.text, this.latitude,
                this.longitude);
    }

    @Override
    public boolean equals(Object o)
    {
        boolean result = false;
        if (o != null
                && o instanceof ChannelLocationMessage)
        {
            // Two location messages are equal only when the base fields match and all three
            // strings match under DataChecker.equals.
            result = super.equals(o)
                    && DataChecker.equals(this.text, ((ChannelLocationMessage) o).getText())
                    && DataChecker.equals(this.longitude,
                    ((ChannelLocationMessage) o).getLongitude())
                    && DataChecker.equals(this.latitude,
                    ((ChannelLocationMessage) o).getLatitude());
        }
        return result;
    }

    public void findPoi(final int limit, final Result result)
    {
        double lat;
        double lng;
        try
        {
            // A null or malformed coordinate string makes parsing throw. The exception goes to
            // result.failure and no server call is made. For example, "45.46" parses to 45.46,
            // while "abc" fails.
            lat = Double.parseDouble(latitude);
            lng = Double.parseDouble(longitude);
        } catch (Exception e)
        {
            if (result != null)
            {
                result.failure(e);
            }
            return;
        }
        findPoi(lat, lng, limit, result);
    }

    @Override
    public MessageType getType()
    {
        return type;
    }

    /* Getters */
    public String getText()
    {
        return text;
    }

    public String getLatitude()
    {
        return latitude;
    }

    public String getLongitude()
    {
        return longitude;
    }

    @Override
    public Boolean isVolatile() {
        // Location messages are always reported as non-volatile.
        return false;
    }

    public static final String POI_FIND_KEY = "POI_FIND_KEY";

    public static void findPoi(final double lat, final double lng, final int limit, final Result result)
    {
        // Without a POI_FIND_KEY entry in the settings, no request is sent and the caller gets
        // failure(null), with no error object.
        String key = (String) InternalAccessPoint.getSettings().get(POI_FIND_KEY);
        if(key == null)
        {
            if(result != null)
            {
                result.failure(null);
            }
            return;
        }
        // The wrapper lets callers pass a null Result. It forwards the server's error or payload
        // unchanged.
        Server.getInstance().findPoi(lat, lng, limit, key, new Result()
        {
            @Override
            public void onFail(Object error)
            {
                if (result != null)
                {
                    result.failure(error);
                }
            }

            @Override
            public void onSuccess(Object msg)
            {
                if (result != null)
                {
                    result.success(msg);
                }
            }
        });
    }

    public ChannelLocationMessage(String messageId, String from, String to,
                                  Channel fromChannel, Channel toChannel,
                                  Date date, Date receivedDate,
                                  MessageProperties messageProperties,
                                  String mamId, String text, String latitude, String longitude)
    {
        // Full constructor used when every base field is already known; the base class receives
        // all of them except the three location strings.
        super(messageId, from, to, fromChannel, toChannel, date, receivedDate,
                messageProperties, mamId);
        this.text = text;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
