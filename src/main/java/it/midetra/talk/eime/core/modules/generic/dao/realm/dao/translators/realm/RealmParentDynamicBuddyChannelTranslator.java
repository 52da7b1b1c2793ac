/*
 * Converts parent dynamic buddy channels between the domain object and a Realm ChannelTable row,
 * keeping the channel's DynamicsBuddy as a Gson JSON string in the payload column. On read, the
 * base class builds the channel first. The avatar URLs are then copied from the row when an avatar
 * exists, and the payload is deserialized into the buddy. On write, the same values go the other
 * way. A failed conversion in either direction is reported to ErrorManager and leaves the buddy
 * unset or the payload null, rather than aborting the whole row.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao.translators.realm;

import com.google.gson.Gson;

import io.realm.RealmList;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.avatar.RemoteAvatar;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.json.GsonManager;
import it.midetra.talk.eime.core.modules.generic.channels.dynamics.buddy.ParentDynamicBuddyChannel;
import it.midetra.talk.eime.core.modules.generic.channels.dynamics.models.DynamicsBuddy;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.AclTable;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.ChannelTable;

import java.util.Set;

public class RealmParentDynamicBuddyChannelTranslator extends RealmChannelTranslator<ParentDynamicBuddyChannel> {

    /**
     * The same Gson configuration reads and writes the payload, so the stored JSON matches
     * DynamicsBuddy's field names in both directions.
     */
    private Gson gson = GsonManager.getInstance().getGsonBuilder().setPrettyPrinting().create();

    public RealmParentDynamicBuddyChannelTranslator() {
        super(ParentDynamicBuddyChannel.class);
    }

    @Override
    public ParentDynamicBuddyChannel createChannel(ChannelTable table, Set<Channel> messages) throws InstantiationException, IllegalAccessException {

        ParentDynamicBuddyChannel channel = super.createChannel(table, messages);
        RemoteAvatar avatar = (RemoteAvatar) channel.getChannelInfo().getAvatar();
        // A channel with no avatar ignores the row's avatar columns.
        if (avatar != null) {
            avatar.setUrl(table.getAvatar());
            avatar.setThumbUrl(table.getThumbAvatar());
        }

        if(table.getPayload() != null) {

            // Any parse failure is caught, so a corrupt payload yields a channel without a buddy
            // instead of an exception to the caller.
            try {
                DynamicsBuddy member = gson.fromJson(table.getPayload(), DynamicsBuddy.class);
                channel.setDynamicsBuddy(member);
            } catch (Exception e) {
                ErrorManager.exception(e);
            }
        }
        return channel;
    }

    @Override
    public ChannelTable createChannelTable(ParentDynamicBuddyChannel domain, AclTable acl, RealmList<ChannelTable> channels) {

        // Both URLs default to null, so a channel without an avatar is stored with empty avatar
        // columns.
        String thumbUrl = null;
        String url = null;
        RemoteAvatar avatar = (RemoteAvatar) domain.getChannelInfo().getAvatar();
        if (avatar != null) {
            url = avatar.getUrl();
            thumbUrl = avatar.getThumbUrl();
        }
        String payload = null;
        // The payload stays null when there is no buddy or when serialization fails, and the read
        // side then skips parsing.
        if (domain.getDynamicsBuddy() != null) {
            try {
                payload = gson.toJson(domain.getDynamicsBuddy());
            } catch (Exception e) {
                ErrorManager.exception(e);
            }
        }
        ChannelTable table = new ChannelTable(domain.getChannelInfo().getIdentifier(),
                domain.getChannelInfo().getAddress(),
                domain.getChannelInfo().getServerAddress(),
                domain.getChannelInfo().getName(),
                domain.getChannelInfo().getAlternateName(),
                url,
                thumbUrl,
                domain.getChannelInfo().getStatus(),
                domain.getType().getTypeName(),
                payload,
                acl,
                domain.getChannelProperties().isActive(),
                domain.getLastMessageDate(),
                channels);
        return table;
    }
}
