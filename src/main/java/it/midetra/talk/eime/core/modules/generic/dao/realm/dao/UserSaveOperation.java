/*
 * Converts a User into a Realm row with the translator registered under the REALM key for User and
 * adds that row to the write context for UserDAOImpl.save.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao;

import io.realm.RealmObject;

import it.midetra.talk.eime.core.domain.user.User;
import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKeyHelper;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmContext;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmWriteOperation;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslator;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorsBase;

class UserSaveOperation extends RealmWriteOperation {
    private final UserDAOImpl owner;
    private final User user;

    public UserSaveOperation(UserDAOImpl owner, User user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public boolean execute(RealmContext realmContext) {
        //TODO: Create a factory for this kind of objects, is not good in this way
        ModelTranslator modelTranslator = ModelTranslatorsBase.getInstance().get(HashKeyHelper.key("REALM", User.class));
        if (modelTranslator == null)
            throw new RuntimeException();

        // The cast requires the translator to return a RealmObject for a User input. A missing
        // translator throws before this point.
        RealmObject userTable = (RealmObject) modelTranslator.translate(user);
        realmContext.getRealmObjectList().add(userTable);

        return true;
    }
}
