/*
 * Finds the sticker set row whose identifier column matches and places it on the context's object
 * list as the target of this delete operation.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao;

import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmContext;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmDeleteOperation;
import it.midetra.adam.wrapper.eimemigration.tables.StickerSetTable;

class StickerRemoveOperation extends RealmDeleteOperation {

    private final StickerDAOImpl owner;
    private final String identifier;

    public StickerRemoveOperation(StickerDAOImpl owner, String identifier) {
        this.owner = owner;
        this.identifier = identifier;
    }

    @Override
    public boolean execute(RealmContext realmContext) {
        // A null identifier, or one with no matching row, makes execute return false and adds
        // nothing to the list.
        if (!ErrorManager.check(identifier != null))
            return false;

        StickerSetTable table = realmContext.getRealm().where(StickerSetTable.class).equalTo("identifier", identifier).findFirst();
        if (table == null)
            return false;

        realmContext.getRealmObjectList().add(table);

        return true;
    }
}
