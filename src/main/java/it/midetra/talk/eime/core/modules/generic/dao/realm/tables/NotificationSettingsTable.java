/*
 * Realm-stored notification settings for one identifier, with Lombok accessors and constructors.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.tables;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
public class NotificationSettingsTable extends RealmObject {

	@PrimaryKey
	@Getter
	private String identifier;

	private String senderNotification;

	private String messageNotification;

	/**
	 * Boxed Integer, so it can hold null; the migration fills existing rows from the clock.
	 */
	private Integer notificationId;

	/**
	 * Added at the version 3 migration step.
	 */
	private RealmList<String> messagesServerId;
}
