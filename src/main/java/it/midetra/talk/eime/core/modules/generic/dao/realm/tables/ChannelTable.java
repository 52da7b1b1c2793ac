/*
 * Realm-stored channel record, with accessors and constructors generated by Lombok.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.tables;

import io.realm.RealmList;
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
public class ChannelTable extends RealmObject {

	/**
	 * Realm keeps identifier unique across all ChannelTable rows.
	 */
	@PrimaryKey
	private String identifier;
	private String address;
	private String serverAddress;
	private String name;
	private String otherName;
	private String avatar;
	private String thumbAvatar;
	private String status;
	/**
	 * The migration rewrites the address of rows whose type is CHANNEL_DEA.
	 */
	private String type;
	private String payload;
	/**
	 * Links to the AclTable row that holds this channel's flags.
	 */
	private AclTable acl;
	private boolean isActive;
	private Date lastMessageDate;
	/**
	 * A channel can hold links to other ChannelTable rows as its members.
	 */
	private RealmList<ChannelTable> members;
}
