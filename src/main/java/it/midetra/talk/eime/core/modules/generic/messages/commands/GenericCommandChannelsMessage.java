/*
 * Base for channel commands that carry a request outcome: an error list, an error code and an
 * integer status. These are set either by the three-argument constructor or by setters.
 * isRequestSuccess derives success from status alone. Subclasses reuse these fields through super
 * while overriding the type, the clone and the volatility.
 */
package it.midetra.talk.eime.core.modules.generic.messages.commands;

import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageType;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageTypeImpl;
import it.midetra.talk.eime.core.domain.channel.messaging.MutableChannelMessage;
import it.midetra.talk.eime.core.modules.generic.messages.models.ErrorMessage;

import java.util.List;

/**
 * Base message for channel commands, carrying the request status and its errors
 */
public class GenericCommandChannelsMessage extends MutableChannelMessage {
    public static final String TYPE = "cmd_get_channels";

    private MessageType type = new MessageTypeImpl<>(TYPE, GenericCommandChannelsMessage.class);

    private List<ErrorMessage> errorMessage;
    private String errorCode;
    /**
     * Defaults to 0, which isRequestSuccess treats as success.
     */
    private int status;

    /**
     * Constructor
     */
    public GenericCommandChannelsMessage() {
    }

    /**
     * Custom constructor
     */
    public GenericCommandChannelsMessage(List<ErrorMessage> errorMessage, String errorCode, int status) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
        this.status = status;
    }

    @Override
    public ChannelMessage cloneMessage() {
        // The clone is a bare instance, so its status is 0 and both error fields are null,
        // whatever this message held.
        return new GenericCommandChannelsMessage();
    }

    public String getErrorCode() {
        return errorCode;
    }

    public List<ErrorMessage> getErrorMessage() {
        return errorMessage;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public MessageType getType() {
        return type;
    }

    public boolean isRequestSuccess() {
        // Only status is checked. For example, status 0 with a non-null errorCode still yields
        // true, and any nonzero value such as 1 or -1 yields false.
        return this.getStatus() == 0;
    }

    @Override
    public Boolean isVolatile() {
        return false;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(List<ErrorMessage> errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
