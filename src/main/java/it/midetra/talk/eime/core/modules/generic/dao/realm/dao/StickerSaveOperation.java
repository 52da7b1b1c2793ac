/*
 * Converts one StickerSet into a Realm row with the translator registered under the REALM key for
 * StickerSet, then hands that row to the write context.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao;

import io.realm.RealmObject;

import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKeyHelper;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmContext;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmWriteOperation;
import it.midetra.talk.eime.core.modules.generic.stickers.StickerSet;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslator;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorsBase;

class StickerSaveOperation extends RealmWriteOperation {
    private final StickerDAOImpl owner;
    private final StickerSet stickerSet;

    public StickerSaveOperation(StickerDAOImpl owner, StickerSet stickerSet) {
        this.owner = owner;
        this.stickerSet = stickerSet;
    }

    @Override
    public boolean execute(RealmContext realmContext) {
        // A null set is rejected here rather than in StickerDAOImpl.save, so nothing reaches the
        // translator and execute returns false.
        if (!ErrorManager.check(stickerSet != null))
            return false;

        //TODO: Create a factory for this kind of objects, is not good in this way
        ModelTranslator modelTranslator = ModelTranslatorsBase.getInstance().get(HashKeyHelper.key("REALM", StickerSet.class));
        // StickerLoadOperation uses this same registry entry to turn rows into StickerSet objects;
        // here it runs in the other direction. With no translator registered, this throws an
        // unchecked exception.
        if (modelTranslator == null)
            throw new RuntimeException();
        // The cast requires the translator to return a RealmObject for a StickerSet input.
        RealmObject stickerSetTable = (RealmObject) modelTranslator.translate(stickerSet);
        realmContext.getRealmObjectList().add(stickerSetTable);

        return true;
    }
}
