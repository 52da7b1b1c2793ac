/*
 * Domain contract for a sticker set, with an identifier, name, author, list of stickers, enabled
 * flag and integer version, each read and written through a getter and setter pair.
 */
package it.midetra.talk.eime.core.modules.generic.stickers;

import it.midetra.talk.eime.core.domain.DomainClass;

import java.util.List;

public interface StickerSet extends DomainClass {
    String getIdentifier();
    void setIdentifier(String identifier);
    String getName();
    void setName(String name);
    String getAuthor();
    void setAuthor(String author);
    List<Sticker> getStickers();
    void setStickers(List<Sticker> stickers);
    boolean isEnabled();
    void setEnabled(boolean enabled);
    int getVersion();
    void setVersion(int version);
}
