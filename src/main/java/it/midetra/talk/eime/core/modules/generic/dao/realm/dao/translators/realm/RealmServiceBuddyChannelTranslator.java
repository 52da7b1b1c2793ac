/*
 * Converts service buddy channels between the domain object and a Realm ChannelTable row, storing
 * the attached DynamicsBuddy as Gson JSON in the payload column. Reading delegates construction to
 * the base class, then fills in the avatar URLs when an avatar is present and restores the buddy
 * from the payload. Writing collects the avatar URLs and serializes the buddy into the payload.
 * Conversion errors are reported to ErrorManager instead of being thrown, so one bad buddy does
 * not block loading or saving the channel itself.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao.translators.realm;

import com.google.gson.Gson;

import io.realm.RealmList;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.avatar.RemoteAvatar;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.json.GsonManager;
import it.midetra.talk.eime.core.modules.generic.channels.dynamics.models.DynamicsBuddy;
import it.midetra.talk.eime.core.modules.generic.channels.service.ServiceBuddyChannel;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.AclTable;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.ChannelTable;

import java.util.Set;

public class RealmServiceBuddyChannelTranslator extends RealmChannelTranslator<ServiceBuddyChannel> {

    /**
     * One Gson instance is used for both directions, which keeps the JSON written by
     * createChannelTable readable by createChannel.
     */
    private Gson gson = GsonManager.getInstance().getGsonBuilder().setPrettyPrinting().create();

    public RealmServiceBuddyChannelTranslator() {
        super(ServiceBuddyChannel.class);
    }

    @Override
    public ServiceBuddyChannel createChannel(ChannelTable table, Set<Channel> messages) throws InstantiationException, IllegalAccessException {

        ServiceBuddyChannel channel = super.createChannel(table, messages);
        RemoteAvatar avatar = (RemoteAvatar) channel.getChannelInfo().getAvatar();
        // The URLs are applied only when the base channel carries an avatar; otherwise the row's
        // avatar columns are not used.
        if (avatar != null) {
            avatar.setUrl(table.getAvatar());
            avatar.setThumbUrl(table.getThumbAvatar());
        }

        if(table.getPayload() != null) {

            // A payload that Gson cannot map to DynamicsBuddy is reported, and the channel is
            // returned without a buddy.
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
    public ChannelTable createChannelTable(ServiceBuddyChannel domain, AclTable acl, RealmList<ChannelTable> channels) {

        // The URLs remain null when the channel has no avatar, and that is what the row then
        // stores.
        String thumbUrl = null;
        String url = null;
        RemoteAvatar avatar = (RemoteAvatar) domain.getChannelInfo().getAvatar();
        if (avatar != null) {
            url = avatar.getUrl();
            thumbUrl = avatar.getThumbUrl();
        }
        String payload = null;
        // With no buddy, or when serialization throws, the payload column is null.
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
