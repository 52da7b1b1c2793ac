/*
 * Reads all stored sticker set rows and converts each into a StickerSet with the translator
 * registered under the REALM key for StickerSet. The sets are returned keyed by identifier.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao;

import io.realm.RealmResults;

import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKeyHelper;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmContext;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmReadOperation;
import it.midetra.adam.wrapper.eimemigration.tables.StickerSetTable;
import it.midetra.talk.eime.core.modules.generic.stickers.StickerSet;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslator;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorsBase;

import java.util.HashMap;
import java.util.Map;

class StickerLoadOperation extends RealmReadOperation {
    private final StickerDAOImpl owner;

    public StickerLoadOperation(StickerDAOImpl owner) {
        this.owner = owner;
    }

    @Override
    public boolean execute(RealmContext realmContext) {
        RealmResults<StickerSetTable> table = realmContext.getRealm().where(StickerSetTable.class).findAll();
        Map<String, StickerSet> items = new HashMap<>();
        // With no rows the loop body never runs, so an empty map is returned and a missing
        // translator goes unnoticed.
        for (StickerSetTable item : table) {
            //TODO: Create a factory for this kind of objects, is not good in this way
            ModelTranslator modelTranslator = ModelTranslatorsBase.getInstance().get(HashKeyHelper.key("REALM", StickerSet.class));
            // The translator is fetched again for every row. If none is registered, the whole load
            // fails with an unchecked exception instead of returning partial results.
            if (modelTranslator == null)
                throw new RuntimeException();
            StickerSet stickerSet = (StickerSet) modelTranslator.translate(item);
            // Rows that share an identifier collapse into one entry: for rows A then B with
            // identifier "x", put keeps B.
            items.put(stickerSet.getIdentifier(), stickerSet);
        }
        realmContext.setReturnedValue(items);

        return true;
    }
}
