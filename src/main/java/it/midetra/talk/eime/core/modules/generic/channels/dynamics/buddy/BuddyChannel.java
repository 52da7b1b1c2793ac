/*
 * Base for the buddy kinds of the dynamic list. It keeps a ChannelType built from the subclass's
 * type name and runtime class, and creates BaseChannelInfo, a BuddyChannelMessagingImpl and plain
 * BaseChannelProperties. Initialization completes at once, and removal succeeds at once. The
 * static obtain stores channels in DomainFactory under a key made of Channel.class and the
 * address, so the subclasses' create methods share one channel per address.
 */
package it.midetra.talk.eime.core.modules.generic.channels.dynamics.buddy;

import it.midetra.talk.eime.core.domain.channel.AbstractChannel;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.ChannelMembers;
import it.midetra.talk.eime.core.domain.channel.ChannelType;
import it.midetra.talk.eime.core.domain.channel.ChannelTypeImpl;
import it.midetra.talk.eime.core.domain.factory.DomainFactory;
import it.midetra.talk.eime.core.domain.channel.info.BaseChannelInfo;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfo;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.domain.channel.properties.BaseChannelProperties;
import it.midetra.talk.eime.core.domain.channel.properties.ChannelProperties;
import it.midetra.talk.eime.core.foundations.callback.CompletionListener;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.caching.Instantiator;
import it.midetra.talk.eime.core.foundations.collections.hash.key.ClassHashKey;
import it.midetra.talk.eime.core.foundations.collections.hash.key.CompositeHashKey;
import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKey;
import it.midetra.talk.eime.core.foundations.collections.hash.key.StringHashKey;

import java.util.Date;
import java.util.function.Supplier;

/**
 * A buddy that ParentDynamicBuddyChannel keeps from the server's dynamic buddies list: a group or
 * a bot, with an editable info and a conversation that may offer a default message. Its type is
 * the subclass's class under the type name the subclass gives.
 */
public abstract class BuddyChannel extends AbstractChannel {
    /**
     * Set once in each constructor and returned by getType.
     */
    private final ChannelType type;

    public BuddyChannel(String typeName) {
        // getClass() gives the runtime subclass, so a GroupBuddyChannel gets a type bound to
        // GroupBuddyChannel rather than to BuddyChannel.
        type = new ChannelTypeImpl<BuddyChannel>(typeName, getClass());
    }

    public BuddyChannel(String typeName, String identifier, String address, String serverAddress, String name, String otherName,
                        String status, boolean canChat, boolean archived, boolean deletable, boolean virtual,
                        boolean pinned, boolean isActive, Date lastMessageDate, ChannelMembers members) {
        // AbstractChannel sets the channel fields first; the type is built afterwards, the same
        // way as in the other constructor.
        super(identifier, address, serverAddress, name, otherName, status, canChat, archived, deletable, virtual,
                pinned, isActive, lastMessageDate, members);
        type = new ChannelTypeImpl<BuddyChannel>(typeName, getClass());
    }

    /** The channel of address, made once by make and then shared (DomainFactory, keyed by address). */
    static Channel obtain(String address, final Supplier<Channel> make) throws InstantiationException {
        // Composite key of ClassHashKey(Channel) and StringHashKey(address), so the key does not
        // depend on the subclass. make is wrapped in an Instantiator, and DomainFactory decides
        // whether to call it; the result is cast to Channel.
        return (Channel) DomainFactory.obtain(CompositeHashKey.key(new HashKey[]{ClassHashKey.key(Channel.class), StringHashKey.key(address)}),
                new Instantiator<Channel>() {
                    @Override
                    public Channel create() {
                        return make.get();
                    }
                });
    }

    @Override
    public ChannelType getType() {
        return type;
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
        // Each call returns a new messaging object whose default message stays null until
        // setDefaultMessage is called.
        return new BuddyChannelMessagingImpl(this);
    }

    @Override
    public ChannelProperties createChannelProperties() {
        // An empty anonymous subclass, so properties behave exactly as in BaseChannelProperties.
        return new BaseChannelProperties(this) {
        };
    }

    /** A buddy is removed with its parent's list; nothing to undo on the server. */
    @Override
    public void onRemove(Result result) {
        // Reports success with null straight away; a null result makes this a no-op.
        if (result != null) {
            result.success(null);
        }
    }

    @Override
    public void onInitialize(CompletionListener completionListener) {
        // Completion is reported straight away; the listener must not be null.
        completionListener.onCompleted();
    }
}
