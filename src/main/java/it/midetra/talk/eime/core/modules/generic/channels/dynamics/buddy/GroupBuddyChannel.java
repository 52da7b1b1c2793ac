/*
 * Builds buddies of the group kind: both constructors pass TYPE to BuddyChannel. create returns
 * the channel cached for the address through BuddyChannel.obtain and builds a GroupBuddyChannel
 * only when obtain calls the supplier.
 */
package it.midetra.talk.eime.core.modules.generic.channels.dynamics.buddy;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.ChannelMembers;

import java.util.Date;

/**
 * A group buddy of the dynamic buddies list ("group" items).
 */
public class GroupBuddyChannel extends BuddyChannel {
    /**
     * Public and not final; whatever it holds at construction time becomes the type name.
     */
    public static String TYPE = "CHANNEL_GROUP_BUDDY";

    /**
     * Channel fields keep the defaults of AbstractChannel's no-argument constructor.
     */
    public GroupBuddyChannel() {
        super(TYPE);
    }

    public GroupBuddyChannel(String identifier, String address, String serverAddress, String name, String otherName,
                        String status, boolean canChat, boolean archived, boolean deletable, boolean virtual,
                        boolean pinned, boolean isActive, Date lastMessageDate, ChannelMembers members) {
        super(TYPE, identifier, address, serverAddress, name, otherName, status, canChat, archived, deletable, virtual,
                pinned, isActive, lastMessageDate, members);
    }

    /** The channel of address, made once and then shared (DomainFactory, keyed by address). */
    public static Channel create(final String identifier, final String address, final String serverAddress,
                                 final String name, final String otherName, final String status,
                                 final boolean canChat, final boolean archived, final boolean deletable,
                                 final boolean virtual, final boolean pinned, final boolean isActive,
                                 final Date lastMessageDate, final ChannelMembers members) throws InstantiationException {
        // The other arguments matter only when a new channel is built. The key leaves out the
        // subclass, so an address already cached as a bot buddy is returned here as that same
        // object.
        return obtain(address, () -> new GroupBuddyChannel(identifier, address, serverAddress, name, otherName, status,
                canChat, archived, deletable, virtual, pinned, isActive, lastMessageDate, members));
    }
}
