/*
 * Converts between the domain User and its stored UserTable row, in both directions. Scalar fields
 * are copied directly. The nested profile is handed to another translator, fetched from the
 * ModelTranslatorsBase singleton under a key of "REALM" plus the profile's kind. That translator
 * must be registered before any user with a profile is converted, or a RuntimeException is thrown.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao.translators.realm;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.user.User;
import it.midetra.talk.eime.core.domain.user.UserImpl;
import it.midetra.talk.eime.core.domain.user.UserProfile;
import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKeyHelper;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.ChannelTable;
import it.midetra.adam.wrapper.eimemigration.tables.UserTable;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslator;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorAdapter;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorsBase;

public class RealmUserTranslator extends ModelTranslatorAdapter<User, UserTable> {

    /**
     * Written as the identifier of every UserTable this class builds, whatever User is passed in.
     */
    private static final String USER_ID = "USER_UNIQUE_ID";

    @Override
    public User doTranslate(UserTable userTable) {
        if (!ErrorManager.check(userTable != null))
            return null;

        User user = new UserImpl();

        user.setPassword(userTable.getPassword());
        // Set only when present, so a row without a token leaves whatever default UserImpl gives.
        if (userTable.getApiToken() != null)
            user.setApiToken(userTable.getApiToken());
        user.setCreationDate(userTable.getCreationDate());

        ChannelTable up = userTable.getUserProfile();
        if (up != null) {
            // When reading, the translator is chosen by the type value stored in the row; the
            // write direction instead keys on the profile object's class.
            ModelTranslator mt = ModelTranslatorsBase.getInstance().get(HashKeyHelper.key("REALM", up.getType()));
            if (mt != null) {
                user.setUserProfile((UserProfile) ((Channel) mt.translate(up)));
            } else throw new RuntimeException();
        }
        return user;
    }

    @Override
    public UserTable doTranslate(User user) {
        if (!ErrorManager.check(user != null))
            return null;
        // A row needs both password and creation date; if either is missing the method returns
        // null rather than a partial row.
        if (!ErrorManager.check(user.getPassword() != null))
            return null;

        if (!ErrorManager.check(user.getCreationDate() != null))
            return null;

        ChannelTable up = null;
        UserProfile profile = user.getUserProfile();
        if (profile != null) {
            ModelTranslator mt = ModelTranslatorsBase.getInstance().get(HashKeyHelper.key("REALM", profile.getClass()));
            if (mt != null) {
                up = (ChannelTable) mt.translate(profile);
            } else throw new RuntimeException();
        }

        return new UserTable(
                USER_ID,
                user.getPassword(),
                user.getCreationDate(),
                up,
                user.getApiToken()
        );

    }

    @Override
    public void cleanup() {
    }
}
