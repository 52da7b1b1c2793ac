/*
 * Abstract base that adds an optional list of AdamServiceActionModel entries to
 * MutableChannelMessage. The list can be given at construction or set later. Subclasses choose
 * between no data, a payload with or without actions, or the full routing fields, which leave the
 * actions null.
 */
package it.midetra.talk.eime.core.modules.generic.messages;

import it.midetra.talk.eime.core.domain.DataPayload;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.domain.channel.messaging.MutableChannelMessage;
import it.midetra.talk.eime.core.modules.generic.messages.models.AdamServiceActionModel;

import java.util.Date;
import java.util.List;

public abstract class BaseMessage<T extends DataPayload> extends MutableChannelMessage {
    /**
     * Null unless set through the two-argument constructor or the setter; the reference is stored
     * without copying, so the caller's list is shared.
     */
    private List<AdamServiceActionModel> adamActions;

    public BaseMessage() {
    }

    public List<AdamServiceActionModel> getAdamActions() {
        return adamActions;
    }

    public void setAdamActions(List<AdamServiceActionModel> adamActions) {
        this.adamActions = adamActions;
    }

    public BaseMessage(DataPayload payload) {
        super(payload);
    }

    /**
     * Runs the payload constructor first, as this(...) must come first, and only then stores the
     * actions.
     */
    public BaseMessage(List<AdamServiceActionModel> adamActions, T payload) {
        this(payload);
        this.adamActions = adamActions;
    }

    public BaseMessage(String id, String senderId, String recipientId, Channel from, Channel to, Date sended, Date delivered, MessageProperties properties, String body) {
        super(id, senderId, recipientId, from, to, sended, delivered, properties, body);
    }
}
