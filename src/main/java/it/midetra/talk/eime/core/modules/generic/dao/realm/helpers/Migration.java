/*
 * Brings a Realm database from an older schema version up to the current one, in one pass. Each
 * numbered block edits the schema or data through the DynamicRealm, then raises oldVersion so the
 * next block also runs. A database at version 4, for example, gets pinned on AclTable, passes 5
 * unchanged, gets canSendPush on MessageTable, and so on down the chain.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.helpers;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;

import it.midetra.talk.eime.core.foundations.helpers.Utils;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;

public class Migration implements RealmMigration {

	public static final String TAG = Migration.class.getSimpleName();

	@Override
	public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

		// DynamicRealm exposes an editable schema
		EIMeLogger.i(TAG, "Migration: version-> " + newVersion);
		// Exceptions from any step are caught and printed, so migrate returns normally.
		try {
			RealmSchema updatedSchema = realm.getSchema();

			if (oldVersion == 1) {
				updatedSchema.get("AclTable").addField("virtual", boolean.class).addField("deletable", boolean.class);
				oldVersion++;
			}

			if (oldVersion == 2) {
				updatedSchema.get("UserTable").addField("apiToken", String.class);
				oldVersion++;
			}

			if (oldVersion == 3) {
				updatedSchema.get("NotificationSettingsTable").addRealmListField("messagesServerId", String.class);
				oldVersion++;
			}

			if (oldVersion == 4) {
				updatedSchema.get("AclTable").addField("pinned", boolean.class);
				oldVersion++;
			}

			if (oldVersion == 5) {
				// no schema changes in this version
				oldVersion++;
			}

			if (oldVersion == 6) {
				updatedSchema.get("MessageTable").addField("canSendPush", boolean.class);
				oldVersion++;
			}

			// Removes every stored object of each class; the schema itself is kept.
			if (oldVersion == 7) {
				for (RealmObjectSchema realmObjectSchema : updatedSchema.getAll()) {
					realm.delete(realmObjectSchema.getClassName());
				}
				oldVersion++;
			}

			// Replaces the address of each channel whose type is CHANNEL_DEA with the result of
			// Utils.transformSHA256AndBase64 applied to it.
			if (oldVersion == 8) {//CHANNEL_DEA
				RealmResults<DynamicRealmObject> channels = realm.where("ChannelTable").equalTo("type", "CHANNEL_DEA").findAll();
				if (channels != null && !channels.isEmpty()) {
					for (DynamicRealmObject channel : channels) {
						channel.setString("address", Utils.transformSHA256AndBase64(channel.getString("address")));
					}
				}
				oldVersion++;
			}

			if (oldVersion == 9) {
				updatedSchema.get("NotificationSettingsTable").addField("notificationId", Integer.class).transform(new RealmObjectSchema.Function() {
					@Override
					public void apply(DynamicRealmObject obj) {
						// The cast keeps only the low 32 bits of the millisecond clock, so the
						// value may be negative.
						obj.setInt("notificationId", (int) System.currentTimeMillis());
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
