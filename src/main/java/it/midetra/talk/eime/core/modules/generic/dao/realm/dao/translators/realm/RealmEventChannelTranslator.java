/*
 * Builds EventChannel rows and objects on top of the reflection-based translator. Loading parses
 * the payload column through the nested parser, resolves each admin address to a channel via
 * DomainFactory and keeps only non-virtual ones as owners. It then builds the base channel and
 * sets owners, custom config and avatar URLs on it. Saving serialises owner addresses and config
 * with the instance Gson, because the nested parser only reads.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao.translators.realm;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.RealmList;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.avatar.RemoteAvatar;
import it.midetra.talk.eime.core.domain.factory.DomainFactory;
import it.midetra.talk.eime.core.foundations.collections.hash.key.CompositeHashKey;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.json.GsonManager;
import it.midetra.talk.eime.core.modules.generic.channels.groups.children.EventChannel;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.AclTable;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.ChannelTable;
import it.midetra.talk.eime.core.modules.generic.messages.models.EventChannelPayloadModel;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Event channels also persist their custom configuration and their owners' addresses as a JSON
 * payload column, plus the avatar URLs.
 */
public class RealmEventChannelTranslator extends RealmChannelTranslator<EventChannel> {

	//region Fields

	private static EventChannelPayloadTranslator payloadTranslator = new EventChannelPayloadTranslator();

	/**
	 * A pretty-printing Gson used only for writing payloads; reading uses a separate Gson in the
	 * nested parser.
	 */
	private Gson gson;

	//endregion

	//region Constructor

	public RealmEventChannelTranslator() {
		super(EventChannel.class);
		gson = GsonManager.getInstance().getGsonBuilder().setPrettyPrinting().create();
	}

	//endregion

	//region Public Methods

	@Override
	public EventChannel createChannel(ChannelTable channelTable, Set<Channel> members) throws InstantiationException, IllegalAccessException {

		// Starts empty, so a row without a payload gives an empty owner set and a null config.
		Set<Channel> owners = new HashSet<>();
		HashMap<String,String> customConfig = null;

		if(channelTable.getPayload()!=null) {
			
			EventChannelPayloadModel payload = payloadTranslator.translate(channelTable.getPayload());

			// Null and empty addresses are skipped.
			for (String owner : payload.getEvent().getAdmins()) {
				if (owner != null && !owner.isEmpty()) {
					// Lookup without an instantiator: owners are only found among channels
					// DomainFactory yields, so an address that yields null is dropped, as is a
					// virtual channel.
					Channel admin = (Channel) DomainFactory.obtain(CompositeHashKey.key(Channel.class, owner));
					if (admin != null && !admin.getChannelProperties().isVirtual())
						owners.add(admin);
				}
			}
			
			// The config map from the payload is used as is.
			customConfig = payload.getHashMap();
		}

		// The base channel is built first; owners, config and avatar URLs are then set on that
		// instance.
		EventChannel eventChannel = super.createChannel(channelTable, members);
		eventChannel.setOwners(owners);
		eventChannel.setCustomConfig(customConfig);
		// Avatar URLs are copied from the row's avatar columns after construction.
		RemoteAvatar avatar = (RemoteAvatar)eventChannel.getChannelInfo().getAvatar();
		avatar.setUrl(channelTable.getAvatar());
		avatar.setThumbUrl(channelTable.getThumbAvatar());

		return eventChannel;
	}

	@Override
	public ChannelTable createChannelTable(EventChannel channel, AclTable aclTable, RealmList<ChannelTable> list) {

		String payloadJSON = null;

		HashMap<String,String> customConfig = channel.getCustomConfig();
		// Owners are written by address as the event's admins, the key the load side resolves.
		List<String> admins = new ArrayList<>();
		if(channel.getOwners() != null) {
			for (Channel owner : channel.getOwners()) {
				// Each owner is written as its address, in the owner set's iteration order.
				admins.add(owner.getChannelInfo().getAddress());
			}
		}
		
		// Either part alone is enough; for example, two owners with a null config still produce a
		// payload listing both addresses.
		if(customConfig != null || !admins.isEmpty()) {

			// With no config and no owners the column is null, and reading it back yields no
			// owners and a null config.
			EventChannelPayloadModel payload = new EventChannelPayloadModel(customConfig, admins);

			// Written with the instance's pretty-printing Gson.
			payloadJSON = gson.toJson(payload);
		}

		RemoteAvatar avatar = (RemoteAvatar)channel.getChannelInfo().getAvatar();

		// The payload JSON goes in the column the other translators leave null.
		return new ChannelTable(
				channel.getChannelInfo().getIdentifier(),
				channel.getChannelInfo().getAddress(),
				channel.getChannelInfo().getServerAddress(),
				channel.getChannelInfo().getName(),
				channel.getChannelInfo().getAlternateName(),
				avatar.getUrl(),
				avatar.getThumbUrl(),
				channel.getChannelInfo().getStatus(),
				channel.getType().getTypeName(),
				payloadJSON,
				aclTable,
				channel.getChannelProperties().isActive(),
				channel.getLastMessageDate(),
				list);
	}

	//endregion

	//region Helpers

	static class EventChannelPayloadTranslator extends ModelTranslator<EventChannelPayloadModel, String> {

		@Override
		public EventChannelPayloadModel doTranslate(String source) {

			// A null payload string gives a null model.
			if (!ErrorManager.check(source != null)) {
				return null;
			}

			// A new Gson is built on each call; serializeNulls affects only writing, so parsing
			// behaves as with a default Gson.
			Gson gson = new GsonBuilder().serializeNulls().create();
			return gson.fromJson(source, EventChannelPayloadModel.class);
		}

		@Override
		public String doTranslate(EventChannelPayloadModel source) {
			return null;
		}

		@Override
		public void cleanup() {

		}

		@Override
		public void doTranslate(EventChannelPayloadModel source, String destination) {

		}

		@Override
		public void doTranslate(String source, EventChannelPayloadModel destination) {

		}
	}

	//endregion
}
