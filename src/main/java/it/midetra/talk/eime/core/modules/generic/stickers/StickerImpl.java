/*
 * Holds a sticker's identifier and its list of integer codes in plain mutable fields, set by the
 * constructor and replaceable through the setters the Sticker interface declares.
 */
package it.midetra.talk.eime.core.modules.generic.stickers;

import java.util.List;

/**
 * A sticker: its identifier and the codes it is made of.
 */
public class StickerImpl implements Sticker {
    private String identifier;
    /**
     * The list is stored as the reference given, not copied, so later changes the caller makes to
     * it show through getCodes.
     */
    private List<Integer> codes;

    public StickerImpl(String identifier, List<Integer> codes) {
        this.identifier = identifier;
        this.codes = codes;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public List<Integer> getCodes() {
        return codes;
    }

    @Override
    public void setCodes(List<Integer> codes) {
        this.codes = codes;
    }
}
