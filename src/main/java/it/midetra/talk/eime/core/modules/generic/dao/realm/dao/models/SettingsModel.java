package it.midetra.talk.eime.core.modules.generic.dao.realm.dao.models;

/**
 * One stored setting: key, value as text and the value's type name.
 */
public class SettingsModel {
    private String key;
    private String value;
    private int type;

    public SettingsModel() {
    }

    public SettingsModel(String key, String value, int type) {
        this.key = key;
        this.value = value;
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }
}
