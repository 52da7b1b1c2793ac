/*
 * Translates sticker sets between the domain StickerSet and the Realm StickerSetTable, including
 * each sticker's identifier and its list of integer codes. Each direction reports a null input to
 * ErrorManager and returns null. A null sticker list becomes an empty list on the other side, not
 * a null one.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao.translators.realm;

import io.realm.RealmList;

import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.adam.wrapper.eimemigration.tables.StickerSetTable;
import it.midetra.adam.wrapper.eimemigration.tables.StickerTable;
import it.midetra.talk.eime.core.modules.generic.stickers.Sticker;
import it.midetra.talk.eime.core.modules.generic.stickers.StickerImpl;
import it.midetra.talk.eime.core.modules.generic.stickers.StickerSet;
import it.midetra.talk.eime.core.modules.generic.stickers.StickerSetImpl;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorAdapter;

import java.util.ArrayList;
import java.util.List;

public class RealmStickerSetTranslator extends ModelTranslatorAdapter<StickerSet, StickerSetTable> {

    @Override
    public StickerSet doTranslate(StickerSetTable object) {

        if (!ErrorManager.check(object != null)) {
            return null;
        }

        // Each StickerTable row becomes a StickerImpl with the same identifier and codes, in row
        // order.
        List<Sticker> stickers = new ArrayList<>();
        if (object.getStickers() != null) {
            for (StickerTable stickerTable: object.getStickers()) {
                stickers.add(new StickerImpl(stickerTable.getIdentifier(), stickerTable.getCodes()));
            }
        }

        return new StickerSetImpl(object.getIdentifier(), object.getName(), object.getAuthor(), object.isEnabled(),
                object.getVersion(), stickers);
    }

    @Override
    public StickerSetTable doTranslate(StickerSet object) {
        if (!ErrorManager.check(object != null)) {
            return null;
        }

        // Realm tables hold child collections as RealmList, so the stickers and their codes are
        // copied into new unmanaged RealmLists.
        RealmList<StickerTable> stickerTables = new RealmList<>();
        if (object.getStickers() != null) {
            for (Sticker sticker: object.getStickers()) {
                // Each sticker gets its own codes list; for example, codes [1, 2] on a sticker
                // become a two-element RealmList in its StickerTable.
                RealmList<Integer> codes = new RealmList<>();
                codes.addAll(sticker.getCodes());
                stickerTables.add(new StickerTable(sticker.getIdentifier(), codes));
            }
        }

        return new StickerSetTable(object.getIdentifier(), object.getName(), object.getAuthor(), object.isEnabled(),
                object.getVersion(), stickerTables);
    }

    @Override
    public void cleanup() {

    }
}
