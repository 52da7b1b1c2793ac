/*
 * Sticker contract: a string identifier plus a list of integer codes, both settable.
 */
package it.midetra.talk.eime.core.modules.generic.stickers;

import java.util.List;

public interface Sticker {
    String getIdentifier();
    void setIdentifier(String identifier);
    List<Integer> getCodes();
    void setCodes(List<Integer> codes);
}
