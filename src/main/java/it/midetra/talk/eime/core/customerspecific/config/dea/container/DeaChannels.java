/*
 * Acts as a virtual, undeletable parent channel whose members are DeaChannel conversations.
 * onInitialize loads the stored conversations of the DeaChannel type, links each one to this
 * container and initializes it. createDeaChannel builds a new conversation, links and saves it,
 * notifies listeners, then initializes it. Membership is kept both ways: the child is in
 * getMembers and this container is in the child's parent set.
 */
package it.midetra.talk.eime.core.customerspecific.config.dea.container;

import it.midetra.talk.eime.core.customerspecific.config.dea.children.DeaChannel;
import it.midetra.talk.eime.core.domain.channel.AbstractChannel;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.ChannelEventsListener;
import it.midetra.talk.eime.core.domain.channel.ChannelType;
import it.midetra.talk.eime.core.domain.channel.ChannelTypeImpl;
import it.midetra.talk.eime.core.domain.channel.info.BaseChannelInfo;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfo;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.domain.channel.properties.BaseChannelProperties;
import it.midetra.talk.eime.core.domain.channel.properties.ChannelProperties;
import it.midetra.talk.eime.core.foundations.callback.CompletionListener;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.events.Observer;
import it.midetra.talk.eime.core.foundations.helpers.Utils;
import it.midetra.talk.eime.core.modules.generic.channels.ContainerChannelsMessagingImpl;
import it.midetra.talk.eime.core.modules.generic.channels.instantiators.ChannelInstantiator;
import it.midetra.talk.eime.core.modules.generic.channels.instantiators.ContainerChannelInstantiator;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.device.dao.exceptions.DaoException;

import java.util.Collections;
import java.util.Map;

/**
 * The container of the support conversations, one DeaChannel per line: initializing it restores
 * the stored ones; createDeaChannel adds, stores and initializes a new one.
 */
public class DeaChannels extends AbstractChannel {
    /**
     * The type name this container registers under; the type object below is built from it when
     * each instance is made.
     */
    public static String TYPE = "CHANNELS_DEA";
    private final ChannelType type = new ChannelTypeImpl<DeaChannels>(TYPE, DeaChannels.class);

    public DeaChannels() {
    }

    /**
     * Instances are made through a container instantiator given this class.
     */
    public static ChannelInstantiator getInstantiator() {
        return new ContainerChannelInstantiator<>(DeaChannels.class);
    }

    /** The conversation of address (a line's hashed id) named name, on the server at serverAddress. */
    public Channel createDeaChannel(String address, String name, String serverAddress) {
        // A new primary key is generated on each call, so two calls with the same address give two
        // conversations.
        final Channel channel;
        try {
            channel = DeaChannel.create(Utils.generatePrimaryKey(), address, serverAddress, name, name, null,
                    true, false, true, false, false, true, null, null);
        } catch (InstantiationException e) {
            // A creation failure is reported and null returned; nothing is added or saved.
            ErrorManager.exception(e);
            return null;
        }
        add(channel);
        try {
            // A save failure is only reported: the channel stays a member, listeners are notified
            // and it is still initialized.
            DAO.getInstance().getChannelDAO().save(channel);
        } catch (DaoException e) {
            ErrorManager.exception(e);
        }
        // Listeners hear of the child before it is initialized.
        getObserver().fire(new Observer.Fireable<ChannelEventsListener>() {
            @Override
            public void onFire(ChannelEventsListener listener) {
                listener.onChildCreated(DeaChannels.this, channel);
            }
        });
        channel.initialize();
        return channel;
    }

    private void add(Channel channel) {
        // Both links are set so parent and child each see the other.
        getMembers().add(channel);
        channel.getParentsSet().add(this);
    }

    @Override
    public ChannelInfo createChannelInfo() {
        return new BaseChannelInfo(this);
    }

    @Override
    public ChannelInfo createChannelInfo(String identifier, String address, String serverAddress, String name,
                                         String otherName, String status) {
        return new BaseChannelInfo(this, identifier, address, serverAddress, name, otherName, status);
    }

    @Override
    public ChannelMessaging createChannelMessaging() {
        return new ContainerChannelsMessagingImpl(this);
    }

    @Override
    public ChannelProperties createChannelProperties() {
        // Virtual and not deletable, in line with onRemove, which refuses removal.
        return new BaseChannelProperties(this) {
            @Override
            public boolean isVirtual() {
                return true;
            }

            @Override
            public boolean isDeletable() {
                return false;
            }
        };
    }

    @Override
    public ChannelType getType() {
        return type;
    }

    /** The container itself is never removed. */
    @Override
    public void onRemove(Result result) {
        // Removal always fails with a message; with a null result the call does nothing.
        if (result != null) {
            result.failure("The support conversations cannot be removed");
        }
    }

    /** Restores the stored conversations and initializes them. */
    @Override
    public void onInitialize(CompletionListener completionListener) {
        // Loads only channels of the DeaChannel type; a null map means nothing is restored.
        Map<String, Channel> stored = DAO.getInstance().getChannelDAO().load(Collections.singletonList(DeaChannel.TYPE));
        if (stored != null) {
            for (Channel channel : stored.values()) {
                add(channel);
                // Each restored channel is linked to the container before its own initialization.
                channel.initialize();
            }
        }
        // Completion is signalled after every restored channel has been initialized, and also when
        // none were stored.
        completionListener.onCompleted();
    }
}
