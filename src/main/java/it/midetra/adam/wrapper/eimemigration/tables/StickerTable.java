/*
 * Defines a Realm-persisted sticker keyed by a unique identifier and holding an ordered list of
 * Integer codes. StickerSetTable rows link to it through their stickers list.
 */
package it.midetra.adam.wrapper.eimemigration.tables;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StickerTable extends RealmObject {

    @PrimaryKey
    private String identifier;
    /**
     * The elements are boxed Integer values, so the list may hold nulls and duplicates.
     */
    private RealmList<Integer> codes;

    public StickerTable() {
    }

    public StickerTable(String identifier, RealmList<Integer> codes) {
        this.identifier = identifier;
        this.codes = codes;
    }

    public RealmList<Integer> getCodes() {
        return codes;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setCodes(RealmList<Integer> codes) {
        this.codes = codes;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}
