/*
 * Gives a channel that holds other channels a conversation view built from its children. Each
 * query reads the container's current children through children(), asks each child's messaging in
 * turn and merges the answers. Merged message lists are then sorted again by send date. Calls that
 * act on one message (send, change, remove, save draft) go through owner(), which picks the
 * messaging of the message's own channel. Counts and sizes are plain sums over the children, and
 * changeChatState always reports failure.
 */
package it.midetra.talk.eime.core.modules.generic.channels;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessagingListener;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.events.Observer;
import it.midetra.talk.eime.core.foundations.helpers.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * The messaging of a container of channels: it holds no conversation of its own; counts and
 * searches run over the conversations of its children, and a message is sent or changed through
 * the conversation of the channel it belongs to.
 */
public class ContainerChannelsMessagingImpl implements ChannelMessaging {
    /**
     * The channel whose children are listed again on every call; the constructor makes sure it is
     * never null.
     */
    private final Channel container;
    private final Observer<ChannelMessagingListener> observer = new Observer<>();

    public ContainerChannelsMessagingImpl(Channel container) {
        // A null container is refused at once, because children() and owner() both use it on every
        // later call.
        if (container == null) {
            throw new IllegalArgumentException();
        }
        this.container = container;
    }

    /**
     * Built fresh from container.forEach on each call, so children added or removed since the last
     * query are seen. Children whose getChannelMessaging() returns null are skipped rather than
     * stored as null entries.
     */
    private List<ChannelMessaging> children() {
        final List<ChannelMessaging> children = new ArrayList<>();
        container.forEach((Consumer<Channel>) child -> {
            if (child.getChannelMessaging() != null) {
                children.add(child.getChannelMessaging());
            }
        });
        return children;
    }

    /**
     * Sorts the given list in place and returns that same list, oldest first unless newestFirst is
     * set. A null send date sorts before every dated message, so reversing the order puts it last.
     * Example: dates null, 10:00 and 09:00 give null, 09:00, 10:00 ascending, and 10:00, 09:00,
     * null descending.
     */
    private static Collection<ChannelMessage> sorted(List<ChannelMessage> messages, boolean newestFirst) {
        Comparator<ChannelMessage> bySendDate = Comparator.comparing(ChannelMessage::getSendDate,
                Comparator.nullsFirst(Comparator.naturalOrder()));
        messages.sort(newestFirst ? bySendDate.reversed() : bySendDate);
        return messages;
    }

    @Override
    public Collection<ChannelMessage> find(long from, long to, List<String> types, List<String> identifiers,
                                           List<MessageProperties.Direction> directions, List<MessageProperties.State> states,
                                           List<MessageProperties.ReceiptStatus> receipts, List<MessageProperties.ReadStatus> reads,
                                           boolean sentDateOrder) {
        // Each child applies the filters and its own order. The merged list still has to be sorted
        // again, because joining the children's results one after another does not interleave them
        // by date.
        List<ChannelMessage> all = new ArrayList<>();
        for (ChannelMessaging child : children()) {
            all.addAll(child.find(from, to, types, identifiers, directions, states, receipts, reads, sentDateOrder));
        }
        // sentDateOrder is also the newest-first flag here: true sorts by send date descending,
        // false ascending.
        return sorted(all, sentDateOrder);
    }

    @Override
    public Collection<ChannelMessage> find(long from, long to, List<String> types, List<String> identifiers, boolean sentDateOrder) {
        // Passes null for the four status filters, and the children receive those nulls as they
        // are.
        return find(from, to, types, identifiers, null, null, null, null, sentDateOrder);
    }

    @Override
    public Collection<ChannelMessage> find(long from, long to, boolean sentDateOrder) {
        return find(from, to, null, null, sentDateOrder);
    }

    @Override
    public Collection<ChannelMessage> find(long from, boolean sentDateOrder) {
        // Uses each child's own single-bound find rather than the full overload, then merges and
        // sorts like the others.
        List<ChannelMessage> all = new ArrayList<>();
        for (ChannelMessaging child : children()) {
            all.addAll(child.find(from, sentDateOrder));
        }
        return sorted(all, sentDateOrder);
    }

    @Override
    public Collection<ChannelMessage> find(List<String> identifiers, boolean sentDateOrder) {
        // Each child matches the identifiers it holds, so the merged result gathers matches from
        // every child.
        List<ChannelMessage> all = new ArrayList<>();
        for (ChannelMessaging child : children()) {
            all.addAll(child.find(identifiers, sentDateOrder));
        }
        return sorted(all, sentDateOrder);
    }

    @Override
    public ChannelMessage getLastMessage() {
        return getLastMessage(null);
    }

    /** The newest last message of the children. */
    @Override
    public ChannelMessage getLastMessage(List<MessageProperties.Direction> withDirections) {
        // Collects each child's last message, drops nulls and returns the one with the latest send
        // date. An empty container, or one whose children all return null, gives null. Because
        // null dates sort last when newest comes first, a message with no send date wins only if
        // every candidate lacks one.
        List<ChannelMessage> lasts = new ArrayList<>();
        for (ChannelMessaging child : children()) {
            ChannelMessage last = child.getLastMessage(withDirections);
            if (last != null) {
                lasts.add(last);
            }
        }
        return lasts.isEmpty() ? null : sorted(lasts, true).iterator().next();
    }

    @Override
    public Observer<ChannelMessagingListener> getMessagingObservable() {
        return observer;
    }

    @Override
    public int getUnReadMessagesCount() {
        // Sums the children's counts into an int; the container itself adds nothing.
        int count = 0;
        for (ChannelMessaging child : children()) {
            count += child.getUnReadMessagesCount();
        }
        return count;
    }

    /** A container has no unread messages of its own to count. */
    @Override
    public void incrementUnReadMessagesCount(int unReadMessagesCount) {
    }

    @Override
    public void removeAllMessages() {
        // Clears every child in turn; the container stores no messages of its own to remove.
        for (ChannelMessaging child : children()) {
            child.removeAllMessages();
        }
    }

    @Override
    public void removeMessage(ChannelMessage message, Result onRemoved) {
        // owner() throws IllegalArgumentException before onRemoved is reached, so a message it
        // refuses gets no callback. The same holds for saveDraft, sendMessage and changeMessage.
        owner(message).removeMessage(message, onRemoved);
    }

    @Override
    public void resetUnReadMessages() {
        for (ChannelMessaging child : children()) {
            child.resetUnReadMessages();
        }
    }

    @Override
    public void saveDraft(ChannelMessage messageDraft) {
        owner(messageDraft).saveDraft(messageDraft);
    }

    @Override
    public void sendMessage(ChannelMessage message, Result onSent) {
        owner(message).sendMessage(message, onSent);
    }

    /** A container has no chat state of its own. */
    @Override
    public void changeChatState(ChatState state, Result onChanged) {
        // Fails the callback at once instead of passing the state on to the children; with a null
        // callback the call does nothing.
        if (onChanged != null) {
            onChanged.failure("A container has no chat state");
        }
    }

    @Override
    public void changeMessage(ChannelMessage message, Result onChanged) {
        owner(message).changeMessage(message, onChanged);
    }

    @Override
    public long size() {
        // Total message count of all children, summed as a long.
        long size = 0;
        for (ChannelMessaging child : children()) {
            size += child.size();
        }
        return size;
    }

    @Override
    public long size(List<String> types) {
        long size = 0;
        // The types filter goes to each child unchanged; the container only adds up the results.
        for (ChannelMessaging child : children()) {
            size += child.size(types);
        }
        return size;
    }

    @Override
    public void dispose() {
    }

    /**
     * Refuses a null message, a message with no channel, a message whose channel is this container
     * (compared by reference), or a channel without messaging. Otherwise it returns the messaging
     * of the message's own channel.
     */
    private ChannelMessaging owner(ChannelMessage message) {
        if (message == null || message.getChannel() == null || message.getChannel() == container
                || message.getChannel().getChannelMessaging() == null) {
            throw new IllegalArgumentException("The message belongs to no channel of this container");
        }
        return message.getChannel().getChannelMessaging();
    }
}
