/*
 * Defines a Realm-persisted row of three strings: a unique identifier used as primary key, a
 * payload and a type, set through the full constructor or the setters.
 */
package it.midetra.adam.wrapper.eimemigration.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class OperationTable extends RealmObject {

    /**
     * Realm allows one row per identifier value, so reusing an identifier either replaces the row
     * or is rejected, depending on the insert call used.
     */
    @PrimaryKey
    private String identifier;
    private String payload;
    private String type;

    public OperationTable() {
    }

    public OperationTable(String identifier, String payload, String type) {
        this.identifier = identifier;
        this.payload = payload;
        this.type = type;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getPayload() {
        return payload;
    }

    public String getType() {
        return type;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setType(String type) {
        this.type = type;
    }
}
