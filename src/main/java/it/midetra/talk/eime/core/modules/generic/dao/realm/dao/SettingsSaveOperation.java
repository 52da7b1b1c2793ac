/*
 * Builds a new settings row from key, value and type and hands it to the write context for
 * SettingsDAOImpl.save.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao;

import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmContext;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmWriteOperation;
import it.midetra.adam.wrapper.eimemigration.tables.SettingsTable;

class SettingsSaveOperation extends RealmWriteOperation {
    private final SettingsDAOImpl owner;
    private final String key;
    private final String value;
    private final int type;

    public SettingsSaveOperation(SettingsDAOImpl owner, String key, String value, int type) {
        this.owner = owner;
        this.key = key;
        this.value = value;
        this.type = type;
    }

    @Override
    public boolean execute(RealmContext realmContext) {
        // No lookup of an existing row happens here, and value is not checked.
        // SettingsDAOImpl.save has already checked key for null, and this method always returns
        // true.
        SettingsTable table = new SettingsTable(key, value, type);
        realmContext.getRealmObjectList().add(table);

        return true;
    }
}
