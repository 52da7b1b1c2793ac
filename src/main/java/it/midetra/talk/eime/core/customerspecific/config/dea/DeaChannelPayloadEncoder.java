/*
 * Converts a DeaChannel to and from its stored ChannelTable row and JSON payload. Avatar URLs are
 * copied in both directions, and DeaProperties is serialized with a shared Gson instance.
 * getPayload writes the properties as JSON. getObject parses them back onto the default channel
 * and fills a missing closed flag from the channel's active state.
 */
package it.midetra.talk.eime.core.customerspecific.config.dea;

import com.google.gson.Gson;

import it.midetra.talk.eime.core.customerspecific.config.dea.children.DeaChannel;
import it.midetra.talk.eime.core.customerspecific.config.dea.children.DeaProperties;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.avatar.RemoteAvatar;
import it.midetra.talk.eime.core.foundations.helpers.json.GsonManager;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.ChannelTable;
import it.midetra.talk.eime.core.services.common.modeltranslation.BaseChannelPayloadEncoder;

public class DeaChannelPayloadEncoder extends BaseChannelPayloadEncoder<DeaChannel> {

    /**
     * A single static Gson, built from GsonManager's builder with pretty printing, serves every
     * encoder instance.
     */
    private static Gson gson = GsonManager.getInstance().getGsonBuilder().setPrettyPrinting().create();

    public DeaChannelPayloadEncoder() {
        super(DeaChannel.class);
    }

    @Override
    public void setChannelAvatar(ChannelTable tableObj, Channel channel) {
        // This assumes the channel's avatar is a RemoteAvatar. A null avatar leaves nothing to
        // update.
        RemoteAvatar avatar = (RemoteAvatar)channel.getChannelInfo().getAvatar();
        if (avatar != null) {
            avatar.setUrl(tableObj.getAvatar());
            avatar.setThumbUrl(tableObj.getThumbAvatar());
        }
    }

    @Override
    public void setTableAvatar(ChannelTable tableObj, Channel channel) {
        // The columns start as null, so a channel without an avatar clears both stored URLs rather
        // than keeping old ones.
        String avatar = null;
        String thumbAvatar = null;
        RemoteAvatar remoteAvatar = (RemoteAvatar)channel.getChannelInfo().getAvatar();

        if (remoteAvatar != null) {
            avatar = remoteAvatar.getUrl();
            thumbAvatar = remoteAvatar.getThumbUrl();
        }
        tableObj.setAvatar(avatar);
        tableObj.setThumbAvatar(thumbAvatar);
    }

    @Override
    public DeaChannel getObject(String payload, DeaChannel defaultObject) {
        DeaProperties deaProperties = null;
        // A null payload skips parsing. Either way, a null result falls back to the properties
        // already on the default channel.
        if (payload != null) {
            deaProperties = gson.fromJson(payload, DeaProperties.class);
        }

        if (deaProperties == null) {
            deaProperties = defaultObject.getDeaProperties();
        }

        if (deaProperties != null) {
            // When the payload lacks the closed flag, it is derived from the active state. For
            // example, an active channel gives closed = false and an inactive one gives closed =
            // true.
            if(deaProperties.isClosed() == null) {
                deaProperties.setClosed(!defaultObject.getChannelProperties().isActive());
            }
            defaultObject.setDeaProperties(deaProperties);
        }
        return defaultObject;
    }

    @Override
    public String getPayload(DeaChannel channel) {
        // This stays null when the channel has no properties, so no payload is written.
        String payload = null;
        if (channel.getDeaProperties() != null) {
            payload = gson.toJson(channel.getDeaProperties());
        }
        return payload;
    }
}
