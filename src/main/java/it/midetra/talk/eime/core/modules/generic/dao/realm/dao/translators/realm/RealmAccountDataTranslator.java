/*
 * Stores AccountData as a pretty-printed JSON string and reads it back, using the concrete class
 * held in the static accountData field as the deserialisation target.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao.translators.realm;

import com.google.gson.Gson;

import it.midetra.talk.eime.core.domain.user.AccountData;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.json.GsonManager;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorAdapter;

public class RealmAccountDataTranslator extends
        ModelTranslatorAdapter<AccountData, String> {

    /**
     * One Gson, built from the shared GsonManager builder, serves every instance.
     */
    private static Gson gson = GsonManager.getInstance().getGsonBuilder().setPrettyPrinting().create();

    /**
     * Must be set before loading; while it is null every load returns null.
     */
    public static Class accountData;

    @Override
    public AccountData doTranslate(String accountDataDBJSON) {

        if (accountData == null) {
            return null;
        }

        try {
            // A null string yields a fresh instance from the no-argument constructor rather than
            // null.
            return (AccountData) (accountDataDBJSON!=null?gson.fromJson(accountDataDBJSON, accountData):accountData.newInstance());
        } catch (InstantiationException e) {
            ErrorManager.exception(e);
        } catch (IllegalAccessException e) {
            ErrorManager.exception(e);
        }

        return null;
    }

    @Override
    public String doTranslate(AccountData value) {

        // Null in gives null out.
        return value!=null?gson.toJson(value):null;

    }

    @Override
    public void cleanup() {

    }

}
