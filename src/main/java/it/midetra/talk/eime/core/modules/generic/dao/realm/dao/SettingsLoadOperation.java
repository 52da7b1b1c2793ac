/*
 * Looks up the first settings row whose key column equals the given key and copies it into a
 * SettingsModel for SettingsDAOImpl.load.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao;

import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmContext;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmReadOperation;
import it.midetra.talk.eime.core.modules.generic.dao.realm.dao.models.SettingsModel;
import it.midetra.adam.wrapper.eimemigration.tables.SettingsTable;

class SettingsLoadOperation extends RealmReadOperation {
    private final SettingsDAOImpl owner;
    private final String key;

    public SettingsLoadOperation(SettingsDAOImpl owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public boolean execute(RealmContext realmContext) {
        // findFirst returns null when no row matches. In that case item stays null, null is stored
        // as the result, and execute still reports success.
        SettingsTable table = realmContext.getRealm().where(SettingsTable.class).equalTo("key", key).findFirst();
        SettingsModel item = null;
        if (table != null)
            item = new SettingsModel(table.getKey(),table.getValue(), table.getType());
        realmContext.setReturnedValue(item);

        return true;
    }
}
