/*
 * Declares the contract for a message exchanged on a channel. It covers the local, server and
 * archive identifiers, the target channel and the sender channel, send and receive dates, and
 * status properties. It also carries a typed data payload beside a raw string payload, and a push
 * flag. ChannelMessageImpl holds the state and getters, and MutableChannelMessage supplies most
 * setters.
 */
package it.midetra.talk.eime.core.domain.channel.messaging;

import it.midetra.talk.eime.core.domain.DataPayload;
import it.midetra.talk.eime.core.domain.DomainClass;
import it.midetra.talk.eime.core.domain.channel.Channel;

import java.util.Date;

public interface ChannelMessage<T extends DataPayload> extends DomainClass {
    Boolean canSendPush();
    /**
     * Declared with the raw type, so the copy loses the payload type parameter at compile time.
     */
    ChannelMessage cloneMessage();
    String getAction();
    String getApiToken();
    String getArchivedId();
    Channel getChannel();
    T getDataPayload();
    String getIdentifier();
    String getPayload();
    MessageProperties getProperties();
    Date getReceiveDate();
    Date getSendDate();
    Channel getSender();
    String getServerId();
    MessageType getType();
    Boolean isVolatile();
    void setAction(String s);
    void setApiToken(String s);
    void setArchivedId(String s);
    void setCanSendPush(boolean b);
    void setChannel(Channel c);
    void setDataPayload(T t);
    void setIdentifier(String s);
    void setPayload(String s);
    void setProperties(MessageProperties properties);
    void setReceiveDate(Date d);
    void setSendDate(Date d);
    void setSender(Channel c);
    void setServerId(String s);

    /** No message of this SDK is sent encrypted. */
    default Boolean isEncrypted() {
        return false;
    }
}
