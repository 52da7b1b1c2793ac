/*
 * Defines a virtual channel for a built-in service buddy, persisted through
 * PersistentChannelInstantiator, which reads the TYPE field declared here. Its properties are
 * fixed: it can chat and is active, but is not deletable, archived or pinned, and it accepts
 * neither new children nor removal work. Updating adds a single xmpp_service user to the roster
 * through the server and reloads the channel info on success. On either outcome it ends in
 * onCompleted, which calls the caller's listener and then notifies update observers.
 */
package it.midetra.talk.eime.core.modules.generic.channels.service;

import it.midetra.talk.eime.core.domain.channel.AbstractChannel;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.ChannelMembers;
import it.midetra.talk.eime.core.domain.channel.ChannelType;
import it.midetra.talk.eime.core.domain.channel.ChannelTypeImpl;
import it.midetra.talk.eime.core.domain.channel.ChannelUpdateListener;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfo;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.domain.channel.properties.BaseChannelProperties;
import it.midetra.talk.eime.core.domain.channel.properties.ChannelProperties;
import it.midetra.talk.eime.core.foundations.android.models.ChannelUser;
import it.midetra.talk.eime.core.foundations.callback.CompletionListener;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.events.Observer;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.modules.generic.channels.dynamics.models.DynamicsBuddy;
import it.midetra.talk.eime.core.modules.generic.channels.instantiators.ChannelInstantiator;
import it.midetra.talk.eime.core.modules.generic.channels.instantiators.PersistentChannelInstantiator;
import it.midetra.talk.eime.core.services.server.Server;
import it.midetra.talk.eime.core.services.server.ServerInterface;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ServiceBuddyChannel extends AbstractChannel {

    static final String TAG = ServiceBuddyChannel.class.getSimpleName();

    /**
     * Read reflectively by PersistentChannelInstantiator and used as the address for loading the
     * stored channel, so changing this string changes which stored channel is found.
     */
    public static String TYPE = "CHANNEL_SERVICE_BUDDY";
    private DynamicsBuddy dynamicsBuddy;

    /**
     * Pairs the type string with this class; getType returns this object.
     */
    private ChannelType type = new ChannelTypeImpl<>(TYPE, ServiceBuddyChannel.class);

    public ServiceBuddyChannel(String id, String name, String address, String status, String adminStatus, String image, boolean locked, boolean archived, boolean muted ,boolean pinned, boolean frozen, boolean virtual, Date lastUpdate, ChannelMembers members) {
        super(id, name, address, status, adminStatus, image, locked, archived, muted, pinned, frozen, virtual, lastUpdate, members);
    }

    public ServiceBuddyChannel() {}

    /**
     * The channel class supplies TYPE and the info class supplies ADDRESS; both are read by
     * reflection only when getInstance runs.
     */
    public static ChannelInstantiator getInstantiator() {
        return new PersistentChannelInstantiator<>(ServiceBuddyChannel.class,ServiceBuddyChannelInfoImpl.class);
    }

    /**
     * When the listener is null the check fails and the method returns without notifying update
     * observers either.
     */
    final void onCompleted(CompletionListener listener) {
        if( !ErrorManager.check(listener != null) )
            return;

        listener.onCompleted();

        // Observers learn of the update only after the caller's listener has run.
        getUpdateObserver().fire(new Observer.Fireable<ChannelUpdateListener>() {
            @Override
            public void onFire(ChannelUpdateListener listener) {
                listener.onUpdateDone(ServiceBuddyChannel.this);
            }
        });
    }

    @Override
    public void createChannel(String name, Set<Channel> children, File avatar, Result result) {
        // This channel cannot hold children, so creating a child channel always throws, whatever
        // the arguments.
        throw new IllegalArgumentException("Cannot add channels to a " + ServiceBuddyChannel.class.getSimpleName());
    }

    @Override
    public ChannelInfo createChannelInfo() {
        return new ServiceBuddyChannelInfoImpl(this);
    }

    @Override
    public ChannelMessaging createChannelMessaging() {
        return new ServiceBuddyChannelMessagingImpl(this);
    }

    @Override
    public ChannelProperties createChannelProperties() {
        // These overrides return constants, so the flags hold regardless of the values passed to
        // the full constructor.
        return new BaseChannelProperties(this) {
            @Override
            public boolean canChat() {
                return true;
            }

            @Override
            public boolean isActive() {
                return true;
            }

            @Override
            public boolean isDeletable() {
                return false;
            }

            @Override
            public boolean isVirtual() {
                return true;
            }

            @Override
            public boolean isArchived() {
                return false;
            }

            @Override
            public boolean isPinned() {
                return false;
            }
        };
    }

    @Override
    public void removeChild(Channel channel, Result callback) {

    }

    public DynamicsBuddy getDynamicsBuddy() {
        return dynamicsBuddy;
    }

    @Override
    public ChannelType getType() {
        return type;
    }

    @Override
    public void onInitialize(CompletionListener callback) {
        // Nothing beyond the base initialization is needed, so the callback is completed straight
        // after it.
        super.onInitialize(callback);

        callback.onCompleted();
    }

    @Override
    public void onRemove(final Result callback) {
        // Removal has no work of its own and reports success with null data; a null callback is
        // accepted.
        if( callback != null ) {
            callback.success(null);
        }
    }

    @Override
    public void onUpdate(final CompletionListener listener) {
        Map<String, ChannelUser> channelsToAdd = new HashMap<>();
        EIMeLogger.d(TAG, "1. Starting adding ServiceBuddyChannel");

        // The map key is the user identifier, the same string given inside the ChannelUser.
        channelsToAdd.put("xmpp_service", new ChannelUser("Xmpp Service", "xmpp_service", false));

        // ADD_TO_ROSTER tells the server how to treat the given user; per the log messages,
        // success means the roster add and presence were both done.
        Server.getInstance().addChannel(channelsToAdd, ServerInterface.AddChannelChildrenAction.ADD_TO_ROSTER, new Result<HashMap<String, ChannelUser>, Object>() {
            @Override
            public void onSuccess(HashMap<String, ChannelUser> success) {
                EIMeLogger.d(TAG, "2. ServiceBuddyChannel added to roster and presence sent");
                // The info is reloaded after the roster change, and completion follows whether the
                // reload succeeds or fails, so the update finishes on either outcome.
                ServiceBuddyChannel.this.getChannelInfo().load(new Result() {
                    @Override
                    public void onSuccess(Object data) {
                        onCompleted(listener);
                    }

                    @Override
                    public void onFail(Object data) {
                        onCompleted(listener);
                    }
                });
            }

            @Override
            public void onFail(Object failure) {
                // A failed roster add is logged and reported only as a warning; onCompleted still
                // runs so the caller is not left waiting.
                EIMeLogger.d(TAG, "2. Ending - Error");
                ErrorManager.error("Unable to process Add roster and send presence for ServiceBuddyChannel", ErrorManager.Severity.WARNING);
                onCompleted(listener);
            }
        });
    }

    public void setDynamicsBuddy(DynamicsBuddy dynamicsBuddy) {
        this.dynamicsBuddy = dynamicsBuddy;
    }

    @Override
    public ChannelInfo createChannelInfo(String id, String name, String address, String status, String adminStatus, String image) {
        // Only the id is passed on; the name, address, status, admin status and image arguments
        // are not used here.
        return new ServiceBuddyChannelInfoImpl(this, id);
    }

}
