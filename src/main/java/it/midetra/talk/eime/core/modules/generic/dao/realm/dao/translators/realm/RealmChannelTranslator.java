/*
 * Builds any Channel subclass from a row by reflection, through a fixed public constructor
 * signature, after wrapping the resolved members in ChannelMembers. Saving writes the channel's
 * info, type name, ACL, active flag, last message date and member rows, leaving the avatar and
 * payload columns null. Subclasses reuse createChannel and then add their own fields.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao.translators.realm;

import io.realm.RealmList;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.ChannelMembers;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.AclTable;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.ChannelTable;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.Set;

public class RealmChannelTranslator<T extends Channel> extends AbstractRealmChannelTranslator<T> {

	//region Fields

	/**
	 * Channel class
	 */
	private Class<T> channelClass;

	//endregion

	//region Constructor

	public RealmChannelTranslator(Class<T> clazz) {
		super();
		// Rejecting null here lets createChannel rely on channelClass for reflection.
		if(clazz==null){
			throw new IllegalArgumentException();
		}
		channelClass = clazz;
	}

	//endregion

	//region Public Methods

	@Override
	public void cleanup() {

	}

	@Override
	public T createChannel(ChannelTable channelTable, Set<Channel> members) throws IllegalAccessException, InstantiationException {

		// The target class needs a public constructor taking exactly these types in this order:
		// identifier, address, server address, name, other name and status as strings; can-chat,
		// archived, deletable, virtual, pinned and active as booleans; then the last message date
		// and the members.
		Class[] params = new Class[] {
				String.class,
				String.class,
				String.class,
				String.class,
				String.class,
                String.class,
				boolean.class,
				boolean.class,
				boolean.class,
				boolean.class,
				boolean.class,
				boolean.class,
                Date.class,
				ChannelMembers.class};

		// The member set is copied into a ChannelMembers so it matches the constructor's last
		// parameter.
		ChannelMembers channelMembers = new ChannelMembers(null);
		channelMembers.addAll(members);

		try {
            // The row must carry an ACL, since five of the boolean arguments are read from it.
            T channel= channelClass.getConstructor(params).newInstance(channelTable.getIdentifier(),
                    channelTable.getAddress(),
                    channelTable.getServerAddress(),
                    channelTable.getName(),
                    channelTable.getOtherName(),
                    channelTable.getStatus(),
                    channelTable.getAcl().isCanChat(),
                    channelTable.getAcl().isArchived(),
                    channelTable.getAcl().isDeletable(),
                    channelTable.getAcl().isVirtual(),
                    channelTable.getAcl().isPinned(),
                    channelTable.isActive(),
                    channelTable.getLastMessageDate(),
                    channelMembers);
			return channel;
		} catch (InvocationTargetException e) {
			// Both a throwing constructor and a missing one become a plain InstantiationException
			// without its cause, which the caller in AbstractRealmChannelTranslator reports.
			throw new InstantiationException();
		}
		catch (NoSuchMethodException e) {
			throw new InstantiationException();
		}
	}

	@Override
	public ChannelTable createChannelTable(T channel, AclTable aclTable, RealmList<ChannelTable> list) {

        // The avatar, thumbnail and payload columns are written as null.
        return new ChannelTable(
            channel.getChannelInfo().getIdentifier(),
            channel.getChannelInfo().getAddress(),
            channel.getChannelInfo().getServerAddress(),
            channel.getChannelInfo().getName(),
            channel.getChannelInfo().getAlternateName(),
            null,
            null,
            channel.getChannelInfo().getStatus(),
            channel.getType().getTypeName(),
            null,
            aclTable,
            channel.getChannelProperties().isActive(),
            channel.getLastMessageDate(),
            list);
	}

	//endregion
}
