/*
 * Defines a Realm-persisted key-value row in which the key string is the primary key, the value is
 * a string and an int type accompanies it.
 */
package it.midetra.adam.wrapper.eimemigration.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SettingsTable extends RealmObject {

    @PrimaryKey
    private String key;
    private String value;
    /**
     * This is a primitive int that defaults to 0; this class gives no meaning to particular
     * values.
     */
    private int type;

    public SettingsTable() {
    }

    public SettingsTable(String key, String value, int type) {
        this.key = key;
        this.value = value;
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
