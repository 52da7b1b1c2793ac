/*
 * Defines a channel that only groups the broadcast channels. Its messaging is a
 * ContainerChannelsMessagingImpl over itself, and its properties mark it virtual and never pinned.
 * It carries a type named by TYPE and is built through the ContainerChannelInstantiator that
 * getInstantiator returns. Initialization completes at once and removal does nothing.
 */
package it.midetra.talk.eime.core.modules.generic.channels.broadcast;

import it.midetra.talk.eime.core.domain.channel.AbstractChannel;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.ChannelType;
import it.midetra.talk.eime.core.domain.channel.ChannelTypeImpl;
import it.midetra.talk.eime.core.domain.channel.info.BaseChannelInfo;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfo;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.domain.channel.properties.BaseChannelProperties;
import it.midetra.talk.eime.core.domain.channel.properties.ChannelProperties;
import it.midetra.talk.eime.core.foundations.callback.CompletionListener;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.modules.generic.channels.ContainerChannelsMessagingImpl;
import it.midetra.talk.eime.core.modules.generic.channels.instantiators.ChannelInstantiator;
import it.midetra.talk.eime.core.modules.generic.channels.instantiators.ContainerChannelInstantiator;

/**
 * Container of the broadcast channels (listed, subscribed and unsubscribed by the broadcast
 * commands). Written from its one caller, GenericModuleConfigurationImpl.getChannelClasses(),
 * whose classes are built through their static getInstantiator(); modelled on GroupChannels: a
 * virtual container, built anew on every start.
 */
public class BroadcastChannel extends AbstractChannel {

    /**
     * Public and not final, so the type field takes whatever value TYPE holds when an instance is
     * created.
     */
    public static String TYPE = "CHANNELS_BROADCAST";

    /**
     * Each instance has its own ChannelTypeImpl pairing TYPE with this class, and getType returns
     * it.
     */
    private ChannelType<Channel> type = new ChannelTypeImpl<>(TYPE, BroadcastChannel.class);

    /**
     * Returns a new instantiator on every call.
     */
    public static ChannelInstantiator getInstantiator() {
        return new ContainerChannelInstantiator<>(BroadcastChannel.class);
    }

    @Override
    public ChannelInfo createChannelInfo() {
        return new BaseChannelInfo(this);
    }

    @Override
    public ChannelInfo createChannelInfo(String address, String name, String alternateName, String mobilePhone, String contactImage, String lastChange) {
        return new BaseChannelInfo(this, address, name, alternateName, mobilePhone, contactImage, lastChange);
    }

    @Override
    public ChannelMessaging createChannelMessaging() {
        // Passes this channel as the container, so counts and searches cover its children.
        return new ContainerChannelsMessagingImpl(this);
    }

    @Override
    public ChannelProperties createChannelProperties() {
        // The anonymous subclass overrides only these two flags; everything else comes from
        // BaseChannelProperties.
        return new BaseChannelProperties(this) {
            @Override
            public boolean isVirtual() {
                return true;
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

    @Override
    public void onInitialize(CompletionListener completionListener) {
        // Completion is reported straight away; a null listener would throw NullPointerException.
        completionListener.onCompleted();
    }

    /**
     * The result is never called, so a caller waiting on it gets no callback.
     */
    @Override
    public void onRemove(Result result) {
    }
}
