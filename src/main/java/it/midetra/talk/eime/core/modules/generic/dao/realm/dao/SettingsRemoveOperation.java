/*
 * Finds the settings row for a key and places it on the context's object list as the target of
 * this delete operation.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao;

import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmContext;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmDeleteOperation;
import it.midetra.adam.wrapper.eimemigration.tables.SettingsTable;

class SettingsRemoveOperation extends RealmDeleteOperation {

    private final SettingsDAOImpl owner;
    private final String key;

    public SettingsRemoveOperation(SettingsDAOImpl owner, String key) {

        this.owner = owner;
        this.key = key;
    }

    @Override
    public boolean execute(RealmContext realmContext) {
        // A null key, or a key with no stored row, makes execute return false. Only a found row is
        // added to the list.
        if (!ErrorManager.check(key != null))
            return false;

        SettingsTable table = realmContext.getRealm().where(SettingsTable.class).equalTo("key", key).findFirst();
        if (table == null)
            return false;

        realmContext.getRealmObjectList().add(table);

        return true;
    }
}
