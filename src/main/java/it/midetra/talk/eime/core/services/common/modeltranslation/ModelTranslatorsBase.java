package it.midetra.talk.eime.core.services.common.modeltranslation;

import it.midetra.talk.eime.core.foundations.collections.hash.key.CompositeHashKey;
import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKey;
import it.midetra.talk.eime.core.modules.generic.messages.translators.push.UnknownPushMessageTranslator;
import it.midetra.talk.eime.core.modules.generic.messages.translators.realm.UnknownRealmMessageTranslator;
import it.midetra.talk.eime.core.modules.generic.messages.translators.xmpp.UnknownPayloadXmppMessageTranslator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 *
 * # Provide a map interface that uses Hash key for maintain registered objects
 * ## Needs to be sorted out correctly
 *
 */

public class ModelTranslatorsBase {

    // Application scope object
    public static it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorsBase instance = new it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorsBase();
    /**
     * The map is static, so every ModelTranslatorsBase object shares the same registrations.
     */
    public static Map<HashKey, ModelTranslator> translatorsMap = new HashMap<HashKey, ModelTranslator>();

    /**
     * Instance of
     * it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorsBase.
     *
     * @return instance of
     * it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorsBase
     */
    public static it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorsBase getInstance() {
        return instance;
    }

    /**
     * Register new object in the map.
     *
     * @param hashkey
     * @param modelTranslator
     */
    public void add(HashKey hashkey, ModelTranslator modelTranslator) {
        if (hashkey == null) {
            throw new IllegalArgumentException();
        }
        if (modelTranslator == null) {
            throw new IllegalArgumentException();
        }
        // Registering an already present key replaces its translator without error.
        translatorsMap.put(hashkey, modelTranslator);
    }

    /**
     * @param hashKey
     * @return true if object exists into map
     */
    public boolean exists(HashKey hashKey) {
        if (hashKey == null) {
            throw new IllegalArgumentException();
        }

        return translatorsMap.containsKey(hashKey);
    }

    /**
     * Search into map using <b>key</b> object
     *
     * @param hashkey
     * @return an instance of ModelTranslator, null if an object does not
     * exist.
     */
    public ModelTranslator get(HashKey hashkey) {
        if (hashkey == null) {
            throw new IllegalArgumentException();
        }

        ModelTranslator ret = translatorsMap.get(hashkey);
        // Fallback applies only when no translator is registered under this exact key.
        if (ret == null) {

            //Dispatcher cannot find any translator for exact message type, now we try to figure out the type:
            List<String> types = new ArrayList<String>();
            if (hashkey instanceof CompositeHashKey) {
                List<HashKey> hashKeys = ((CompositeHashKey) hashkey).getHashKeys();
                // A composite key with a null key list yields no types, so get returns null.
                if (hashKeys != null) {
                    for (HashKey hk : hashKeys) {
                        types.add(hk.getHashString());
                    }
                }
            } else {
                types.add(hashkey.getHashString());
            }

            // Key order decides the fallback: the first key whose string is exactly "XMPP",
            // "REALM" or "PUSH" wins, other strings are skipped, and ret stays null if none match.
            for (String t : types) {
                switch (t) {
                    case "XMPP": //unknown xmpp message here:
                        // Fallback translators are created fresh on each miss and never added to
                        // the map, so later lookups miss again.
                        ret = new UnknownPayloadXmppMessageTranslator();
                        break;
                    case "REALM": // unknown realm object:
                        ret = new UnknownRealmMessageTranslator();
                        break;
                    case "PUSH": // unknown push object:
                        ret = new UnknownPushMessageTranslator();
                        break;
                }
                //stop at first hit
                if (ret != null) {
                    break;
                }
            }

        }
        return ret;
    }

    /**
     * Remove object from map
     *
     * @param hashKey
     */
    public void remove(HashKey hashKey) {
        if (hashKey == null) {
            throw new IllegalArgumentException();
        }
        // Removing an unregistered key throws rather than being ignored.
        if (!translatorsMap.containsKey(hashKey)) {
            throw new RuntimeException();
        }
        translatorsMap.remove(hashKey);
    }
}
