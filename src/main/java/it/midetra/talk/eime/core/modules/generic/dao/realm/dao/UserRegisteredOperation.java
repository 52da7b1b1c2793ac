/*
 * Reports whether any user row exists by storing true or false on the context.
 * UserDAOImpl.isRegistered reads this through toBoolean, and save uses it to refuse a second user.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao;

import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmContext;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmReadOperation;
import it.midetra.adam.wrapper.eimemigration.tables.UserTable;

class UserRegisteredOperation extends RealmReadOperation {

    private final UserDAOImpl owner;

    public UserRegisteredOperation(UserDAOImpl owner) {
        this.owner = owner;
    }

    @Override
    public boolean execute(RealmContext realmContext) {
        UserTable table = realmContext.getRealm().where(UserTable.class).findFirst();

        realmContext.setReturnedValue(table != null);

        return true;
    }
}
