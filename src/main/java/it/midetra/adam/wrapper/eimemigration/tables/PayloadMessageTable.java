/*
 * Defines a Realm-persisted pair of strings, a unique identifier and a payload, with the empty
 * constructor Realm needs plus one that sets both.
 */
package it.midetra.adam.wrapper.eimemigration.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PayloadMessageTable extends RealmObject {

    @PrimaryKey
    private String identifier;
    /**
     * No length or format check is made on the payload, so any string, or null, is stored.
     */
    private String payload;

    public PayloadMessageTable() {
    }

    public PayloadMessageTable(String identifier, String payload) {
        this.identifier = identifier;
        this.payload = payload;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getPayload() {
        return payload;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
