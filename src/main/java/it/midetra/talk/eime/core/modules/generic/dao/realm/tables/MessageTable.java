/*
 * Realm-stored message record, linked to its channel and sender, with accessors and constructors
 * generated by Lombok.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
public class MessageTable extends RealmObject {

	@PrimaryKey
	@Getter
	private String identifier;

	private String serverId;

	private String archivedId;

	/**
	 * channel and sender both link to ChannelTable rows, so a sender is stored as a channel
	 * record.
	 */
	@Getter
	private ChannelTable channel;

	@Getter
	private ChannelTable sender;

	private Date receiveDate;

	private Date sendDate;

	private String direction;

	private String state;

	private String receiptStatus;

	private String readStatus;

	private String type;

	@Getter
	private String action;

	private String text;

	private String payload;

	/**
	 * Added at the version 6 migration step.
	 */
	private boolean canSendPush;
}
