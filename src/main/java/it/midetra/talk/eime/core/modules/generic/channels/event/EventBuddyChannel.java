/*
 * Defines an event buddy channel: a standard channel that cannot hold child channels and always
 * presents itself as a chat-capable, virtual, active channel. Its factory hooks supply event-buddy
 * info and messaging objects and a properties object with fixed answers. The static instantiator
 * lets persistence rebuild stored channels of this type together with their info class. Lifecycle
 * hooks finish at once: removal reports success right away, and an update completes the caller's
 * listener before it notifies update listeners.
 */
package it.midetra.talk.eime.core.modules.generic.channels.event;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.ChannelMembers;
import it.midetra.talk.eime.core.domain.channel.ChannelType;
import it.midetra.talk.eime.core.domain.channel.ChannelTypeImpl;
import it.midetra.talk.eime.core.domain.channel.ChannelUpdateListener;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfo;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.domain.channel.properties.BaseChannelProperties;
import it.midetra.talk.eime.core.domain.channel.properties.ChannelProperties;
import it.midetra.talk.eime.core.foundations.callback.CompletionListener;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.events.Observer;
import it.midetra.talk.eime.core.modules.generic.channels.instantiators.ChannelInstantiator;
import it.midetra.talk.eime.core.modules.generic.channels.instantiators.PersistentChannelInstantiator;
import it.midetra.talk.eime.core.modules.generic.channels.service.ServiceBuddyChannel;
import it.midetra.talk.eime.core.modules.generic.channels.standard.children.StandardChannel;

import java.io.File;
import java.util.Date;
import java.util.Set;

public class EventBuddyChannel extends StandardChannel {

    /**
     * Type key that the type field pairs with this class and that getType returns.
     */
    public static String TYPE = "CHANNEL_EVENT_BUDDY";
    private ChannelType type = new ChannelTypeImpl<>(TYPE, EventBuddyChannel.class);

    /**
     * Builds a persistent instantiator bound to this class and EventBuddyChannelInfoImpl, so
     * stored channels of this type are recreated with the matching info class.
     */
    public static ChannelInstantiator getInstantiator() {
        return new PersistentChannelInstantiator<>(EventBuddyChannel.class, EventBuddyChannelInfoImpl.class);
    }

    /**
     * Always throws, whatever the arguments: no channel can be created inside this channel type.
     */
    @Override
    public void createChannel(String name, Set<Channel> members, File avatar, Result callback) {
        throw new IllegalArgumentException("Cannot add channels to a " + ServiceBuddyChannel.class.getSimpleName());
    }

    @Override
    public ChannelInfo createChannelInfo() {
        return new EventBuddyChannelInfoImpl(this);
    }

    /**
     * Only the identifier reaches the info object; address, server address, name, alternate name
     * and description are not used here.
     */
    @Override
    public ChannelInfo createChannelInfo(String identifier, String address, String serverAddress, String name, String alternateName, String description) {
        return new EventBuddyChannelInfoImpl(this, identifier);
    }

    @Override
    public ChannelMessaging createChannelMessaging() {
        return new EventBuddyChannelMessagingImpl(this);
    }

    @Override
    public ChannelProperties createChannelProperties() {
        // Anonymous properties with fixed answers that no channel state can change: chat allowed,
        // virtual and active, never archived, deletable or pinned.
        return new BaseChannelProperties(this) {
            @Override
            public boolean canChat() {
                return true;
            }

            @Override
            public boolean isVirtual() {
                return true;
            }

            @Override
            public boolean isActive() {
                return true;
            }

            @Override
            public boolean isArchived() {
                return false;
            }

            @Override
            public boolean isDeletable() {
                return false;
            }

            @Override
            public boolean isPinned() {
                return false;
            }
        };
    }

    @Override
    public ChannelType getType() {
        return type;
    }

    /**
     * Runs the parent initialization with the same callback, then signals completion on that
     * callback itself.
     */
    @Override
    public void onInitialize(CompletionListener callback) {
        super.onInitialize(callback);
        callback.onCompleted();
    }

    /**
     * There is nothing to tear down. A non-null result is told success with no payload, and a null
     * result is accepted.
     */
    @Override
    public void onRemove(Result result) {
        if (result != null) {
            result.success(null);
        }
    }

    /**
     * The caller's listener is completed first, and only then is every registered
     * ChannelUpdateListener given onUpdateDone with this channel.
     */
    @Override
    public void onUpdate(CompletionListener result) {
        result.onCompleted();

        getUpdateObserver().fire(new Observer.Fireable<ChannelUpdateListener>() {
            @Override
            public void onFire(ChannelUpdateListener listener) {
                listener.onUpdateDone(EventBuddyChannel.this);
            }
        });
    }

    @Override
    public void removeChild(Channel target, Result progress) {

    }

    public EventBuddyChannel() {
        super();
    }

    /**
     * Passes every argument unchanged to the StandardChannel constructor.
     */
    public EventBuddyChannel(String id, String ownerId, String ownerAddress, String address, String jid, String displayName, boolean canTalk,
                             boolean enabled, boolean isVisible, boolean hasNewMessages, boolean isDiscoverable, boolean pendingSync, Date
                                     lastGlobalSync,
                             ChannelMembers members) {
        super(id, ownerId, ownerAddress, address, jid, displayName, canTalk, enabled, isVisible, hasNewMessages, isDiscoverable, pendingSync, lastGlobalSync, members);
    }

}
