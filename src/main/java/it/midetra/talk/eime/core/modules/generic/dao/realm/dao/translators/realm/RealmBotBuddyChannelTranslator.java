/*
 * Adds avatar URLs to the reflection-based translation of BotBuddyChannel, copying them from the
 * row after construction and back into the row on save. When the channel has no avatar, nothing is
 * copied on load and both URL columns are written as null.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao.translators.realm;

import io.realm.RealmList;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.avatar.RemoteAvatar;
import it.midetra.talk.eime.core.modules.generic.channels.dynamics.buddy.BotBuddyChannel;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.AclTable;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.ChannelTable;

import java.util.Set;

public class RealmBotBuddyChannelTranslator extends RealmChannelTranslator<BotBuddyChannel> {

	public RealmBotBuddyChannelTranslator() {
		// Points the base class's reflective constructor lookup at BotBuddyChannel.
		super(BotBuddyChannel.class);
	}

	@Override
	public BotBuddyChannel createChannel(ChannelTable channelTable, Set<Channel> members) throws InstantiationException, IllegalAccessException {
		BotBuddyChannel channel = super.createChannel(channelTable, members);
		// The cast assumes any avatar present is a RemoteAvatar; a null avatar passes the cast and
		// is skipped below.
		RemoteAvatar avatar = (RemoteAvatar)channel.getChannelInfo().getAvatar();
		if(avatar != null) {
			// Set after construction because the reflective constructor signature carries no
			// avatar arguments.
			avatar.setUrl(channelTable.getAvatar());
			avatar.setThumbUrl(channelTable.getThumbAvatar());
		}
		return channel;
	}

	@Override
	public ChannelTable createChannelTable(BotBuddyChannel channel, AclTable aclTable, RealmList<ChannelTable> list) {

        RemoteAvatar avatar = (RemoteAvatar)channel.getChannelInfo().getAvatar();
		String avatarUrl = null;
		String thumbAvatarUrl = null;

		if(avatar != null) {
            avatarUrl = avatar.getUrl();
            thumbAvatarUrl = avatar.getThumbUrl();
        }

		// Columns come in the same order as RealmChannelTranslator's row; the payload column is
		// always null for this type.
		return new ChannelTable(
				channel.getChannelInfo().getIdentifier(),
				channel.getChannelInfo().getAddress(),
				channel.getChannelInfo().getServerAddress(),
				channel.getChannelInfo().getName(),
				channel.getChannelInfo().getAlternateName(),
				avatarUrl,
				thumbAvatarUrl,
				channel.getChannelInfo().getStatus(),
				channel.getType().getTypeName(),
                null,
				aclTable,
				channel.getChannelProperties().isActive(),
				channel.getLastMessageDate(),
				list);
	}
}
