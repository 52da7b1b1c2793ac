/*
 * Handles the messaging side of one channel on top of the device message DAO and the shared
 * Server. Queries, removals and saves go to the DAO, keyed by the channel's address; sends go to
 * the Server. The constructor registers the object for that channel's server events, and dispose
 * unregisters it. Two cached counters, the stored message count and the unread count, are loaded
 * from the DAO on first read and cleared to null or -1 after changes that may alter them.
 * Removals, sends, edits and received messages are reported to the listeners of the Observer
 * returned by getMessagingObservable.
 */
package it.midetra.talk.eime.core.modules.generic.channels;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessagingListener;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.events.Observer;
import it.midetra.talk.eime.core.modules.generic.messages.VcardUpdatedMessage;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.server.Server;
import it.midetra.talk.eime.core.services.server.events.ChannelListener;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StanzaError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The messages of one conversation: kept in the device storage under the channel's address, sent
 * through the server, and followed on the server's events for the channel. A sent message goes
 * SENDING -> SENT (or NOT_SENT when the server refuses it) -> DELIVERED on the server's ack; a
 * received one is stored as RECEIVED and NOT_READ and counts as unread until the conversation is
 * read.
 */
public class ChildChannelMessagingImpl implements ChannelMessaging, ChannelListener {
    private final Channel channel;
    private final Observer<ChannelMessagingListener> observer = new Observer<>();
    /** Number of stored messages, counted on first use and kept until it changes. */
    protected Long messagesSize;
    /**
     * -1 means not counted yet; the next getUnReadMessagesCount call loads it from storage.
     */
    private int unReadMessagesCount = -1;

    public ChildChannelMessagingImpl(Channel channel) {
        if (channel == null) {
            throw new IllegalArgumentException();
        }
        this.channel = channel;
        // Registering here means each instance gets server events for the channel from creation
        // until dispose.
        Server.getInstance().registerEventsListener(this, channel);
    }

    protected Channel getChannel() {
        return channel;
    }

    private String address() {
        // Null while the channel has no info, in which case the DAO queries run with a null
        // address.
        return channel.getChannelInfo() == null ? null : channel.getChannelInfo().getAddress();
    }

    @Override
    public Collection<ChannelMessage> find(long from, long to, List<String> types, List<String> identifiers,
                                           List<MessageProperties.Direction> directions, List<MessageProperties.State> states,
                                           List<MessageProperties.ReceiptStatus> receipts, List<MessageProperties.ReadStatus> reads,
                                           boolean sentDateOrder) {
        // The DAO takes a start and a count, not an end. from 10 and to 30 give count 20; a to at
        // or below from gives count 0.
        long count = to > from ? to - from : 0;
        // The identifiers slot is passed as null, and the list is filtered below in memory, so
        // that filter applies only to the page just loaded.
        List<ChannelMessage> messages = DAO.getInstance().getMessageDAO().load(address(), from, count, sentDateOrder,
                types, null, directions, states, receipts, reads);
        if (messages == null) {
            return new ArrayList<>();
        }
        if (identifiers == null) {
            return messages;
        }
        List<ChannelMessage> found = new ArrayList<>();
        for (ChannelMessage message : messages) {
            // A message matches when either its server id or its local identifier is in the list.
            if (identifiers.contains(message.getServerId()) || identifiers.contains(message.getIdentifier())) {
                found.add(message);
            }
        }
        return found;
    }

    @Override
    public Collection<ChannelMessage> find(long from, long to, List<String> types, List<String> identifiers, boolean sentDateOrder) {
        return find(from, to, types, identifiers, null, null, null, null, sentDateOrder);
    }

    @Override
    public Collection<ChannelMessage> find(long from, long to, boolean sentDateOrder) {
        return find(from, to, null, null, sentDateOrder);
    }

    @Override
    public Collection<ChannelMessage> find(long from, boolean sentDateOrder) {
        // The count handed on is size(), so this asks for every stored message from offset from
        // onward.
        return find(from, from + size(), sentDateOrder);
    }

    @Override
    public Collection<ChannelMessage> find(List<String> identifiers, boolean sentDateOrder) {
        // Searches for the identifiers among the first size() stored messages.
        return find(0, size(), null, identifiers, sentDateOrder);
    }

    @Override
    public ChannelMessage getLastMessage() {
        return getLastMessage(null);
    }

    @Override
    public ChannelMessage getLastMessage(List<MessageProperties.Direction> withDirections) {
        // Loads a single message with the order flag true. A null direction list puts no filter on
        // direction.
        List<ChannelMessage> last = DAO.getInstance().getMessageDAO().load(address(), 0, 1, true,
                null, null, withDirections, null, null, null);
        return last == null || last.isEmpty() ? null : last.get(0);
    }

    @Override
    public Observer<ChannelMessagingListener> getMessagingObservable() {
        return observer;
    }

    @Override
    public synchronized int getUnReadMessagesCount() {
        if (unReadMessagesCount < 0) {
            // Counts incoming NOT_READ messages by loading them, from among the first size()
            // stored ones, and taking the list length.
            List<ChannelMessage> unread = DAO.getInstance().getMessageDAO().load(address(), 0, size(), false, null, null,
                    Collections.singletonList(MessageProperties.Direction.INCOMING), null, null,
                    Collections.singletonList(MessageProperties.ReadStatus.NOT_READ));
            unReadMessagesCount = unread == null ? 0 : unread.size();
        }
        return unReadMessagesCount;
    }

    @Override
    public synchronized void incrementUnReadMessagesCount(int count) {
        // Reads through getUnReadMessagesCount so an uncounted -1 is loaded first. With 3 unread
        // messages stored and the cache at -1, adding 1 gives 4 rather than 0.
        unReadMessagesCount = getUnReadMessagesCount() + count;
    }

    @Override
    public synchronized void resetUnReadMessages() {
        DAO.getInstance().getMessageDAO().resetUnReadMessages(address());
        // Set directly after the storage reset, without recounting.
        unReadMessagesCount = 0;
    }

    @Override
    public void removeAllMessages() {
        // The messages are collected before removal so that each removed message can be reported
        // afterwards.
        Collection<ChannelMessage> all = find(0, size(), false);
        DAO.getInstance().getMessageDAO().remove(new ArrayList<>(all));
        // Both caches are reset: the size is recounted on the next size() call, and the unread
        // count is 0 because nothing is left.
        messagesSize = null;
        unReadMessagesCount = 0;
        for (final ChannelMessage message : all) {
            observer.fire(listener -> listener.onMessageRemoved(message));
        }
    }

    @Override
    public void removeMessage(final ChannelMessage message, Result onRemoved) {
        Boolean removed = DAO.getInstance().getMessageDAO().remove(Collections.singletonList(message));
        messagesSize = null;
        // Set to -1 to force a recount, because the removed message may or may not have been
        // unread. Both caches are cleared even when the removal fails.
        unReadMessagesCount = -1;
        if (Boolean.TRUE.equals(removed)) {
            observer.fire(listener -> listener.onMessageRemoved(message));
            if (onRemoved != null) {
                onRemoved.success(message);
            }
        } else if (onRemoved != null) {
            onRemoved.failure(message);
        }
    }

    /** Keeps the message as a draft of this conversation (not sent). */
    @Override
    public void saveDraft(ChannelMessage messageDraft) {
        messageDraft.setChannel(channel);
        messageDraft.getProperties().setState(MessageProperties.State.DRAFT);
        // Attaching the channel first stores the draft under this conversation. No listener is
        // told about drafts.
        DAO.getInstance().getMessageDAO().save(messageDraft);
        messagesSize = null;
    }

    @Override
    public void sendMessage(final ChannelMessage message, final Result onSent) {
        message.setChannel(channel);
        // A send date already set by the caller is kept.
        if (message.getSendDate() == null) {
            message.setSendDate(new Date());
        }
        message.getProperties().setDirection(MessageProperties.Direction.OUTGOING);
        message.getProperties().setState(MessageProperties.State.SENDING);
        // Volatile messages are never written to storage, here or in store, but they still go
        // through the server and reach the listeners.
        if (!Boolean.TRUE.equals(message.isVolatile())) {
            DAO.getInstance().getMessageDAO().save(message);
            messagesSize = null;
        }
        Server.getInstance().sendMessage(message, new Result() {
            @Override
            public void onSuccess(Object response) {
                message.getProperties().setState(MessageProperties.State.SENT);
                // Saves the same object again, now with state SENT.
                store(message);
                observer.fire(listener -> listener.onMessageSent(message));
                if (onSent != null) {
                    onSent.success(message);
                }
            }

            @Override
            public void onFail(Object error) {
                message.getProperties().setState(MessageProperties.State.NOT_SENT);
                store(message);
                // A failed send is reported as onMessageChanged, not onMessageSent, and the
                // server's error object is passed to onSent.
                observer.fire(listener -> listener.onMessageChanged(message));
                if (onSent != null) {
                    onSent.failure(error);
                }
            }
        });
    }

    private void store(ChannelMessage message) {
        if (!Boolean.TRUE.equals(message.isVolatile())) {
            DAO.getInstance().getMessageDAO().save(message);
        }
    }

    @Override
    public void changeChatState(ChatState state, Result onChanged) {
        Server.getInstance().sendState(channel, Message.Type.chat, state, onChanged);
    }

    @Override
    public void changeMessage(final ChannelMessage message, Result onChanged) {
        Boolean saved = DAO.getInstance().getMessageDAO().save(message);
        // Only Boolean.TRUE counts as saved; false or null makes onChanged fail with the message.
        if (Boolean.TRUE.equals(saved)) {
            observer.fire(listener -> listener.onMessageChanged(message));
            if (onChanged != null) {
                onChanged.success(message);
            }
        } else if (onChanged != null) {
            onChanged.failure(message);
        }
    }

    @Override
    public synchronized long size() {
        // Counted on the first call and again after any change that cleared the cache. size(types)
        // below always queries the DAO and never uses this cache.
        if (messagesSize == null) {
            messagesSize = DAO.getInstance().getMessageDAO().size(address(), null, null);
        }
        return messagesSize;
    }

    @Override
    public long size(List<String> types) {
        return DAO.getInstance().getMessageDAO().size(address(), types, null);
    }

    @Override
    public void dispose() {
        // After this call no more server events arrive, but the observer keeps its listeners.
        Server.getInstance().unregisterEventsListener(this, channel);
    }

    // Server events for this channel

    /** A received message is stored once (a repeat of a stored server id is dropped) and counted unread. */
    @Override
    public void onMessageReceived(Channel channel, final ChannelMessage message) {
        String serverId = message.getServerId();
        // A message whose server id is already stored is dropped before anything else, so a
        // repeated delivery is not stored, counted or reported. Messages without a server id skip
        // this check.
        if (serverId != null && Boolean.TRUE.equals(DAO.getInstance().getMessageDAO().existsByServerId(serverId))) {
            return;
        }
        // Attaches this object's channel, not the channel passed in by the server event.
        message.setChannel(this.channel);
        message.getProperties().setDirection(MessageProperties.Direction.INCOMING);
        message.getProperties().setState(MessageProperties.State.RECEIVED);
        message.getProperties().setReadStatus(MessageProperties.ReadStatus.NOT_READ);
        if (message.getReceiveDate() == null) {
            message.setReceiveDate(new Date());
        }
        // Volatile received messages skip counting and storage, but listeners are still told about
        // them.
        if (!Boolean.TRUE.equals(message.isVolatile())) {
            // Counted before the save. If the cache is -1, the load inside
            // incrementUnReadMessagesCount does not yet see this message, so it is counted exactly
            // once.
            incrementUnReadMessagesCount(1);
            DAO.getInstance().getMessageDAO().save(message);
            messagesSize = null;
            // Only stored messages move the channel's last message date.
            this.channel.setLastMessageDate(message.getReceiveDate());
        }
        observer.fire(listener -> listener.onMessageReceived(message));
    }

    /** The server got the message with this id: it is marked delivered. */
    @Override
    public void onAckMessageReceived(String id) {
        // Only the state is given in these properties. The DAO changes the message with this id,
        // and no listener is told.
        MessageProperties delivered = new MessageProperties(null, MessageProperties.State.DELIVERED, null, null);
        DAO.getInstance().getMessageDAO().changeMessageProperties(id, delivered);
    }

    /** The server refused the message with this id: it is marked in error. */
    @Override
    public void onErrorMessageReceived(StanzaError.Type type, String id) {
        // ERROR is set here on the server's refusal, apart from the NOT_SENT set when the send
        // call itself fails.
        MessageProperties error = new MessageProperties(null, MessageProperties.State.ERROR, null, null);
        DAO.getInstance().getMessageDAO().changeMessageProperties(id, error);
    }

    @Override
    public void onChannelStateChanged(Channel channel, ChatState state) {
    }

    @Override
    public void onChannelAvailabilityChanged(Channel channel, Channel.ChannelAvailability availability) {
    }

    @Override
    public void onChannelInfoChanged(Channel channel) {
    }

    @Override
    public void onChannelInfoChanged(Channel channel, VcardUpdatedMessage channelUpdate) {
    }

    @Override
    public void onMessageSent(Channel channel, final ChannelMessage message) {
        // The server reports a sent message for this channel. Only the listeners are told; nothing
        // is stored.
        observer.fire(listener -> listener.onMessageSent(message));
    }
}
