package it.midetra.talk.eime.core.services.device.dao;

import it.midetra.talk.eime.core.modules.generic.stickers.StickerSet;
import java.util.Map;

/**
 * What StickerDAOImpl offers, as its callers see it.
 */
public interface StickerDAO {
    Map<String, StickerSet> load();
    Boolean remove(String identifier);
    Boolean save(StickerSet stickerSet);
}
