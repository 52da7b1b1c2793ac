/*
 * Defines the message operations of one channel. It queries messages within a range with optional
 * filters on type, identifier, direction, state, receipt and read status, and it returns the last
 * message. It tracks an unread count and sends, changes and removes messages, reporting each
 * result through a Result callback. Events go to ChannelMessagingListener observers through
 * getMessagingObservable, and the object is Disposable.
 */
package it.midetra.talk.eime.core.domain.channel.messaging;

import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.events.Observable;
import it.midetra.talk.eime.core.foundations.objects.Disposable;

import java.util.Collection;
import java.util.List;

/**
 * Used to manage a channel related messaging operations
 */
public interface ChannelMessaging extends Disposable {

    /**
     * The widest query; each shorter overload takes fewer of these filters.
     */
    Collection<ChannelMessage> find(long from, long to, List<String> types, List<String> identifiers, List<MessageProperties.Direction> directions, List<MessageProperties.State> states, List<MessageProperties.ReceiptStatus> receipts, List<MessageProperties.ReadStatus> reads, boolean sentDateOrder);
    Collection<ChannelMessage> find(long from, long to, List<String> types, List<String> identifiers, boolean sentDateOrder);
    Collection<ChannelMessage> find(long from, long to, boolean sentDateOrder);
    Collection<ChannelMessage> find(long from, boolean sentDateOrder);
    Collection<ChannelMessage> find(List<String> identifiers, boolean sentDateOrder);

    ChannelMessage getLastMessage();
    ChannelMessage getLastMessage(List<MessageProperties.Direction> withDirections);

    Observable<ChannelMessagingListener> getMessagingObservable();
    int getUnReadMessagesCount();

    void incrementUnReadMessagesCount(int unReadMessagesCount);
    void removeAllMessages();
    void removeMessage(final ChannelMessage message, final Result onRemoved);
    void resetUnReadMessages();
    void saveDraft(final ChannelMessage messageDraft);
    void sendMessage(final ChannelMessage message, final Result onSent);
    void changeChatState(ChatState state, Result onChanged);
    void changeMessage(final ChannelMessage message, final Result onChanged);

    long size();
    long size(final List<String> types);

    /**
     * Typing states passed to changeChatState.
     */
    enum ChatState {
        COMPOSING,
        PAUSED
    }
}
