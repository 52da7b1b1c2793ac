/*
 * Defines a channel type under the type string CHANNEL_STANDARD that holds no child channels. The
 * create method obtains instances through DomainFactory keyed by address. The override hooks
 * supply standard info, messaging and property helpers. The initialize, update and remove hooks
 * complete at once without further work; creating a child throws and removing one does nothing.
 */
package it.midetra.talk.eime.core.modules.generic.channels.standard.children;

import it.midetra.talk.eime.core.domain.channel.AbstractChannel;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.ChannelMembers;
import it.midetra.talk.eime.core.domain.channel.ChannelType;
import it.midetra.talk.eime.core.domain.channel.ChannelTypeImpl;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfo;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.domain.channel.properties.BaseChannelProperties;
import it.midetra.talk.eime.core.domain.channel.properties.ChannelProperties;
import it.midetra.talk.eime.core.domain.factory.DomainFactory;
import it.midetra.talk.eime.core.foundations.caching.Instantiator;
import it.midetra.talk.eime.core.foundations.callback.CompletionListener;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.collections.hash.key.ClassHashKey;
import it.midetra.talk.eime.core.foundations.collections.hash.key.CompositeHashKey;
import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKey;
import it.midetra.talk.eime.core.foundations.collections.hash.key.StringHashKey;

import java.io.File;
import java.util.Date;
import java.util.Set;

public class StandardChannel extends AbstractChannel {

    /**
     * Captures TYPE when each instance is built, so reassigning the non-final static TYPE later
     * affects only channels created afterwards.
     */
    private ChannelType type = new ChannelTypeImpl<StandardChannel>(TYPE, StandardChannel.class);

    public static String TYPE = "CHANNEL_STANDARD";

    public StandardChannel() {
    }

    /**
     * All fields go straight to the instantiator, which builds the channel through the public
     * constructor.
     */
    public static Channel create(final String identifier, final String address,
                                 final String serverAddress, final String name,
                                 final String otherName, final String status,
                                 final boolean canChat, final boolean archived, final boolean deletable, final boolean virtual, final boolean pinned,
                                 final boolean isActive, final Date lastMessageDate, final ChannelMembers members) throws InstantiationException {
        // The key combines Channel.class with the address, so every Channel subtype shares one key
        // space per address. If the factory hands back an object of another subclass for this key,
        // the cast throws ClassCastException.
        StandardChannel channel = (StandardChannel) DomainFactory.obtain(CompositeHashKey.key(new HashKey[]{ClassHashKey.key(Channel.class), StringHashKey.key(address)}), new Instantiator<Channel>() {
            @Override
            public Channel create() {
                return new StandardChannel(identifier, address, serverAddress, name, otherName, status,
                        canChat, archived, deletable, virtual, pinned, isActive, lastMessageDate, members);
            }
        });
        return channel;
    }


    public StandardChannel(String identifier, String address, String serverAddress, String name, String otherName, String status, boolean canChat, boolean archived, boolean deletable, boolean virtual, boolean pinned, boolean isActive, Date lastMessageDate, ChannelMembers members) {
        super(identifier, address, serverAddress, name, otherName, status, canChat, archived, deletable, virtual, pinned, isActive, lastMessageDate, members);
    }

    @Override
    public ChannelMessaging createChannelMessaging() {
        return new StandardChildChannelMessagingImpl(this);
    }

    @Override
    public ChannelInfo createChannelInfo() {
        return new StandardChannelInfoImpl(this);
    }

    @Override
    public ChannelInfo createChannelInfo(String identifier, String address, String channelName,
                                         String alternateName, String serverAddress, String status) {
        // Used when info is built from explicit values rather than read from this channel.
        return new StandardChannelInfoImpl(this, identifier, address, channelName, alternateName, serverAddress, status);
    }

    @Override
    public ChannelProperties createChannelProperties() {
        // Both overrides return false, whatever deletable and virtual values were passed to the
        // constructor.
        return new BaseChannelProperties(this) {
            @Override
            public boolean isDeletable() {
                return false;
            }

            @Override
            public boolean isVirtual() {
                return false;
            }
        };
    }

    @Override
    public ChannelType getType() {
        return this.type;
    }

    /**
     * Nothing needs releasing, so removal reports success at once; a null callback is allowed.
     */
    @Override
    public void onRemove(Result callback) {
        if (callback != null) {
            callback.success(null);
        }
    }

    /**
     * The base initialization runs before completion is signalled. The listener must be non-null,
     * or a NullPointerException is thrown.
     */
    @Override
    public void onInitialize(CompletionListener completionListener) {
        super.onInitialize(completionListener);
        completionListener.onCompleted();
    }

    @Override
    public void onUpdate(CompletionListener completionListener) {
        // There is no update work, and the base update hook is not called; completion is signalled
        // immediately.
        completionListener.onCompleted();
    }

    @Override
    public void createChannel(String subject, Set<Channel> channels, File avatar, Result callback) {
        // A standard channel cannot hold children, so any attempt to create one fails with
        // IllegalArgumentException.
        throw new IllegalArgumentException("Cannot add channels to a StandardChannel");
    }

    /**
     * Removing a child does nothing, and the result callback is never invoked.
     */
    @Override
    public void removeChild(Channel children, Result result) {

    }
}
