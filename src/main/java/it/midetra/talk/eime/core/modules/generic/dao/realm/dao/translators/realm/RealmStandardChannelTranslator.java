/*
 * Converts standard channels between the domain object and a Realm ChannelTable row. The base
 * class does the general mapping, and this class adds the avatar URLs in both directions. Standard
 * channels carry no extra data, so the payload column is written as null and is not read back
 * here.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao.translators.realm;

import io.realm.RealmList;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.avatar.RemoteAvatar;
import it.midetra.talk.eime.core.modules.generic.channels.standard.children.StandardChannel;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.AclTable;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.ChannelTable;

import java.util.Set;

public class RealmStandardChannelTranslator extends RealmChannelTranslator<StandardChannel> {

    public RealmStandardChannelTranslator() {
        super(StandardChannel.class);
    }

    @Override
    public StandardChannel createChannel(ChannelTable table, Set<Channel> messages) throws InstantiationException, IllegalAccessException {

        StandardChannel channel = super.createChannel(table, messages);
        // The row's avatar URLs are copied only when the built channel has an avatar.
        RemoteAvatar avatar = (RemoteAvatar) channel.getChannelInfo().getAvatar();
        if (avatar != null) {
            avatar.setUrl(table.getAvatar());
            avatar.setThumbUrl(table.getThumbAvatar());
        }
        return channel;
    }

    @Override
    public ChannelTable createChannelTable(StandardChannel domain, AclTable acl, RealmList<ChannelTable> channels) {

        // Both URLs default to null, so a channel without an avatar stores empty avatar columns.
        String thumbUrl = null;
        String url = null;
        RemoteAvatar avatar = (RemoteAvatar) domain.getChannelInfo().getAvatar();
        if (avatar != null) {
            url = avatar.getUrl();
            thumbUrl = avatar.getThumbUrl();
        }
        // The tenth argument is the payload column, which is null for this channel type.
        ChannelTable table = new ChannelTable(domain.getChannelInfo().getIdentifier(),
                domain.getChannelInfo().getAddress(),
                domain.getChannelInfo().getServerAddress(),
                domain.getChannelInfo().getName(),
                domain.getChannelInfo().getAlternateName(),
                url,
                thumbUrl,
                domain.getChannelInfo().getStatus(),
                domain.getType().getTypeName(),
                null,
                acl,
                domain.getChannelProperties().isActive(),
                domain.getLastMessageDate(),
                channels);
        return table;
    }
}
