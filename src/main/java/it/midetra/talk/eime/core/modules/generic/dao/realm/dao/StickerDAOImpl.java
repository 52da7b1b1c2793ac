/*
 * Loads every stored sticker set as a map, deletes one set by identifier, and saves one set. Each
 * call runs a single sticker operation synchronously through the inherited realmManager.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao;

import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.modules.generic.stickers.StickerSet;
import it.midetra.talk.eime.core.services.device.dao.AbstractDAO;
import it.midetra.talk.eime.core.services.device.dao.StickerDAO;

import java.util.Map;

public class StickerDAOImpl extends AbstractDAO implements StickerDAO {
    @Override
    public Map<String, StickerSet> load() {
        EIMeLogger.d(TAG, "Database: load");
        // Casts getResult to the map that the load operation stores. With no stored sets, that map
        // is empty.
        return (Map<String, StickerSet>) realmManager.executeSync(new StickerLoadOperation(this)).getResult();
    }

    @Override
    public Boolean remove(String identifier) {
        return realmManager.executeSync(new StickerRemoveOperation(this, identifier)).completed();
    }

    @Override
    public Boolean save(StickerSet stickerSet) {
        EIMeLogger.d(TAG, "Database: save");
        return realmManager.executeSync(new StickerSaveOperation(this, stickerSet)).completed();
    }
}
