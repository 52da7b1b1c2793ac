/*
 * Converts group channels between the domain GroupChannel and its Realm ChannelTable row, keeping
 * the set of owners in the row's payload column as JSON holding a list of owner addresses. On
 * read, the nested payload translator parses that string into a list of addresses, and each
 * address is looked up through DomainFactory to get a known Channel. The base class then builds
 * the channel, and the owners and avatar URLs are applied to it. On write, the owners are reduced
 * to their addresses and serialized with Gson, then stored next to the channel info, the ACL and
 * the child rows.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao.translators.realm;

import com.google.gson.Gson;

import io.realm.RealmList;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.avatar.RemoteAvatar;
import it.midetra.talk.eime.core.domain.factory.DomainFactory;
import it.midetra.talk.eime.core.foundations.collections.hash.key.CompositeHashKey;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.json.GsonManager;
import it.midetra.talk.eime.core.modules.generic.channels.groups.children.GroupChannel;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.AclTable;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.ChannelTable;
import it.midetra.talk.eime.core.modules.generic.messages.models.GroupChannelPayloadModel;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RealmGroupChannelTranslator extends RealmChannelTranslator<GroupChannel> {

    /**
     * Shared by every instance, since it keeps no state of its own; only its String-to-model
     * direction is used by this class.
     */
    private static GroupChannelPayloadTranslator payloadTranslator = new GroupChannelPayloadTranslator();
    /**
     * Writes the payload. The read side expects a top-level "owners" array, so the JSON field name
     * of the model's owners must stay "owners" for a payload to round-trip.
     */
    private Gson gson = GsonManager.getInstance().getGsonBuilder().setPrettyPrinting().create();

    public RealmGroupChannelTranslator() {
        super(GroupChannel.class);
    }

    @Override
    public GroupChannel createChannel(ChannelTable table, Set<Channel> messages) throws InstantiationException, IllegalAccessException {

        // Owners are resolved before the base channel exists. With a null payload the set stays
        // empty, so the channel gets an empty owner set rather than null.
        Set<Channel> ownersProfiles = new HashSet<>();
        if(table.getPayload() != null) {
            GroupChannelPayloadModel payload = payloadTranslator.translate(table.getPayload());
            for (String jo : payload.getOwners()) {
                // Blank entries are skipped so that no lookup is keyed on an empty address.
                if (jo == null || jo.isEmpty()) {
                    continue;
                }
                // Uses the same (Channel class, address) key as RealmUserProfileTranslator. Owners
                // the factory does not return are dropped: for a payload of ["a","b"] where only
                // "a" is known, the channel ends up with one owner.
                Channel channel = (Channel) DomainFactory.obtain(CompositeHashKey.key(Channel.class, jo));
                if (channel != null) {
                    ownersProfiles.add(channel);
                }
            }
        }
        GroupChannel channel = super.createChannel(table, messages);
        channel.setOwners(ownersProfiles);
        // The row's avatar columns overwrite the URLs of whatever avatar the base class attached.
        RemoteAvatar avatar = (RemoteAvatar)channel.getChannelInfo().getAvatar();
        avatar.setUrl(table.getAvatar());
        avatar.setThumbUrl(table.getThumbAvatar());
        return channel;
    }

    @Override
    public ChannelTable createChannelTable(GroupChannel domain, AclTable acl, RealmList<ChannelTable> channels) {

        // The payload stays null when owners is null, so the read side yields no owners. An empty
        // owner set instead writes an empty "owners" array.
        String payload = null;
        if(domain.getOwners() != null) {
            List<String> owners = new ArrayList<>();
            for (Channel channel : domain.getOwners()) {
                // Each owner is stored by its address, which is the key the read side uses to look
                // it up again.
                owners.add(channel.getChannelInfo().getAddress());
            }
            GroupChannelPayloadModel payloadModel = new GroupChannelPayloadModel(owners);
            payload = gson.toJson(payloadModel);
        }
        RemoteAvatar avatar = (RemoteAvatar)domain.getChannelInfo().getAvatar();
        ChannelTable table = new ChannelTable(domain.getChannelInfo().getIdentifier(),
                domain.getChannelInfo().getAddress(),
                domain.getChannelInfo().getServerAddress(),
                domain.getChannelInfo().getName(),
                domain.getChannelInfo().getAlternateName(),
                avatar.getUrl(),
                avatar.getThumbUrl(),
                domain.getChannelInfo().getStatus(),
                domain.getType().getTypeName(),
                payload,
                acl,
                domain.getChannelProperties().isActive(),
                domain.getLastMessageDate(),
                channels);
        return table;
    }


    /**
     * Parses a stored group payload string into a GroupChannelPayloadModel.
     */
    static class GroupChannelPayloadTranslator extends ModelTranslator<GroupChannelPayloadModel, String> {

        @Override
        public GroupChannelPayloadModel doTranslate(String object) {

            // A null payload is reported to ErrorManager and gives a null model instead of a parse
            // attempt.
            if (!ErrorManager.check(object != null)) {
                return null;
            }

            List<String> owners = new ArrayList<>();
            try {
                JSONObject payload = new JSONObject(object);
                // getJSONArray throws JSONException when "owners" is missing or is not an array.
                // For example, {"owners":["x","y"]} gives the list [x, y].
                JSONArray jsonOwners = payload.getJSONArray("owners");
                for (int i = 0; i < jsonOwners.length(); i++) {
                    owners.add(jsonOwners.getString(i));
                }
            } catch (JSONException e) {
                // Malformed JSON is reported, and null is returned in place of a partial owner
                // list.
                ErrorManager.exception(e);
                return null;
            }
            return new GroupChannelPayloadModel(owners);
        }

        @Override
        public String doTranslate(GroupChannelPayloadModel object) {
            return null;
        }

        @Override
        public void doTranslate(String from, GroupChannelPayloadModel out) {

        }

        @Override
        public void doTranslate(GroupChannelPayloadModel from, String out) {

        }

        @Override
        public void cleanup() {

        }
    }
}
