/*
 * Holds a sticker set in plain mutable fields. Each value passed to the constructor can later be
 * read and replaced through a getter and setter pair that the StickerSet interface declares.
 * Nothing is checked, so a null identifier, name, author or list is stored as given.
 */
package it.midetra.talk.eime.core.modules.generic.stickers;

import java.util.List;

/**
 * A set of stickers with its name, author, version and whether it is enabled.
 */
public class StickerSetImpl implements StickerSet {
    private String identifier;
    private String name;
    private String author;
    private boolean enabled;
    /**
     * An int with no range check; the class only stores it and never compares or increments it.
     */
    private int version;
    /**
     * Kept by reference as given, so the set shares the list with whoever built it, and
     * getStickers hands out that same list.
     */
    private List<Sticker> stickers;

    /**
     * enabled and version are primitives and cannot be null, unlike the other four arguments.
     */
    public StickerSetImpl(String identifier, String name, String author, boolean enabled, int version, List<Sticker> stickers) {
        this.identifier = identifier;
        this.name = name;
        this.author = author;
        this.enabled = enabled;
        this.version = version;
        this.stickers = stickers;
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
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getAuthor() {
        return author;
    }

    @Override
    public void setAuthor(String author) {
        this.author = author;
    }

    @Override
    public List<Sticker> getStickers() {
        return stickers;
    }

    @Override
    public void setStickers(List<Sticker> stickers) {
        this.stickers = stickers;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public void setVersion(int version) {
        this.version = version;
    }
}
