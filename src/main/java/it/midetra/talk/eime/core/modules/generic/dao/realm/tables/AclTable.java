/*
 * Realm-stored per-channel flags, with accessors and constructors generated by Lombok.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.tables;

import io.realm.RealmObject;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
public class AclTable extends RealmObject {

	private boolean canChat;
	private boolean archived;
	private boolean deletable;
	/**
	 * virtual and deletable come from the version 1 migration step.
	 */
	private boolean virtual;
	private boolean pinned;
}
