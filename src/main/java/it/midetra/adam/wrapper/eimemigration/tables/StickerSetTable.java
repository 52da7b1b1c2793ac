/*
 * Defines a Realm-persisted set keyed by a unique identifier, with a name, an author, an enabled
 * flag, a version number and an ordered list of linked StickerTable rows. The list holds links
 * rather than copies. A StickerTable row with a given identifier can therefore belong to several
 * sets, and a change to it shows in each of them.
 */
package it.midetra.adam.wrapper.eimemigration.tables;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StickerSetTable extends RealmObject {

    @PrimaryKey
    private String identifier;
    private String name;
    private String author;
    /**
     * This defaults to false when the set is built with the empty constructor.
     */
    private boolean enabled;
    /**
     * This is a plain int with no ordering or range check; comparing versions is left to callers.
     */
    private int version;
    private RealmList<StickerTable> stickers;

    public StickerSetTable() {
    }

    public StickerSetTable(String identifier, String name, String author, boolean enabled, int version, RealmList<StickerTable> stickers) {
        this.identifier = identifier;
        this.name = name;
        this.author = author;
        this.enabled = enabled;
        this.version = version;
        this.stickers = stickers;
    }

    public String getAuthor() {
        return author;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public RealmList<StickerTable> getStickers() {
        return stickers;
    }

    public int getVersion() {
        return version;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStickers(RealmList<StickerTable> stickers) {
        this.stickers = stickers;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
