/*
 * Groups eleven Realm table classes into one Realm module so a Realm configuration can name
 * exactly this schema: four come from this package's tables subpackage and seven from a migration
 * wrapper package.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm;

import io.realm.annotations.RealmModule;

import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.AclTable;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.ChannelTable;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.MessageTable;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.NotificationSettingsTable;
import it.midetra.adam.wrapper.eimemigration.tables.OperationCacheTable;
import it.midetra.adam.wrapper.eimemigration.tables.OperationTable;
import it.midetra.adam.wrapper.eimemigration.tables.PayloadMessageTable;
import it.midetra.adam.wrapper.eimemigration.tables.SettingsTable;
import it.midetra.adam.wrapper.eimemigration.tables.StickerSetTable;
import it.midetra.adam.wrapper.eimemigration.tables.StickerTable;
import it.midetra.adam.wrapper.eimemigration.tables.UserTable;

/**
 * The classes list fixes which tables a configuration built with this module contains, and a table
 * class left out here is not part of that schema; library = true marks the module as one shipped
 * from a library.
 */
@RealmModule(
        classes = {
                AclTable.class,
                ChannelTable.class,
                MessageTable.class,
                NotificationSettingsTable.class,
                OperationCacheTable.class,
                OperationTable.class,
                PayloadMessageTable.class,
                SettingsTable.class,
                StickerSetTable.class,
                StickerTable.class,
                UserTable.class
        },
        library = true)
public class EimeLibraryModule {
}
