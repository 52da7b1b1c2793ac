package it.midetra.talk.eime.core.modules.generic.channels.dynamics.buddy;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.ChannelMembers;
import it.midetra.talk.eime.core.domain.channel.ChannelType;
import it.midetra.talk.eime.core.domain.channel.ChannelTypeImpl;
import it.midetra.talk.eime.core.domain.factory.DomainFactory;
import it.midetra.talk.eime.core.foundations.caching.Instantiator;
import it.midetra.talk.eime.core.foundations.collections.hash.key.ClassHashKey;
import it.midetra.talk.eime.core.foundations.collections.hash.key.CompositeHashKey;
import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKey;
import it.midetra.talk.eime.core.foundations.collections.hash.key.StringHashKey;

import java.util.Date;

/**
 * A bot buddy of the dynamic buddies list ("channel" items).
 */
public class BotBuddyChannel extends BuddyChannel {
    public static String TYPE = "CHANNEL_BOT_BUDDY";
    private final ChannelType type = new ChannelTypeImpl<BotBuddyChannel>(TYPE, BotBuddyChannel.class);

    public BotBuddyChannel() {
    }

    public BotBuddyChannel(String identifier, String address, String serverAddress, String name, String otherName,
                        String status, boolean canChat, boolean archived, boolean deletable, boolean virtual,
                        boolean pinned, boolean isActive, Date lastMessageDate, ChannelMembers members) {
        super(identifier, address, serverAddress, name, otherName, status, canChat, archived, deletable, virtual,
                pinned, isActive, lastMessageDate, members);
    }

    /** The channel of address, made once and then shared (DomainFactory, keyed by address). */
    public static Channel create(final String identifier, final String address, final String serverAddress,
                                 final String name, final String otherName, final String status,
                                 final boolean canChat, final boolean archived, final boolean deletable,
                                 final boolean virtual, final boolean pinned, final boolean isActive,
                                 final Date lastMessageDate, final ChannelMembers members) throws InstantiationException {
        return (Channel) DomainFactory.obtain(CompositeHashKey.key(new HashKey[]{ClassHashKey.key(Channel.class), StringHashKey.key(address)}),
                new Instantiator<Channel>() {
                    @Override
                    public Channel create() {
                        return new BotBuddyChannel(identifier, address, serverAddress, name, otherName, status,
                                canChat, archived, deletable, virtual, pinned, isActive, lastMessageDate, members);
                    }
                });
    }

    @Override
    public ChannelType getType() {
        return type;
    }
}
