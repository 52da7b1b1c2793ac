/*
 * Reads the first stored user row and converts it into a User with the translator registered under
 * the REALM key for User. When no row exists, it stores null.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao;

import it.midetra.talk.eime.core.domain.user.User;
import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKeyHelper;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmContext;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmReadOperation;
import it.midetra.adam.wrapper.eimemigration.tables.UserTable;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslator;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorsBase;

class UserLoadOperation extends RealmReadOperation {

    private final UserDAOImpl owner;

    public UserLoadOperation(UserDAOImpl owner) {
        this.owner = owner;
    }

    @Override
    public boolean execute(RealmContext realmContext) {
        // findFirst takes whichever row comes first, so with several user rows only one is
        // returned.
        UserTable table = realmContext.getRealm().where(UserTable.class).findFirst();
        User user = null;
        // The translator is looked up only when a row exists, so an empty store yields null
        // without throwing, even if no translator is registered.
        if (table != null) {
            //TODO: Create a factory for this kind of objects, is not good in this way
            ModelTranslator modelTranslator = ModelTranslatorsBase.getInstance().get(HashKeyHelper.key("REALM", User.class));
            if (modelTranslator == null)
                throw new RuntimeException();
            user = (User) modelTranslator.translate(table);
        }

        realmContext.setReturnedValue(user);

        return true;
    }
}
