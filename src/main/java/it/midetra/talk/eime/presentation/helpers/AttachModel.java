/*
 * Holds an int icon, a label, an action string and a string-keyed map of extra values, all read
 * and written through plain accessors. The getters return the stored objects themselves, so a
 * caller that edits the map returned by getData() changes this object too.
 */
package it.midetra.talk.eime.presentation.helpers;

import java.util.HashMap;

public class AttachModel {
    private int icon;
    private String label;
    private String action;
    /**
     * Starts as an empty map, but the four-argument constructor and setData can replace it with
     * null, which is why addData and getData(String) check for null first.
     */
    private HashMap<String, Object> data = new HashMap<String, Object>();

    public AttachModel(int icon, String label, String action) {
        this.icon = icon;
        this.label = label;
        this.action = action;
    }

    public AttachModel(int icon, String label, String action, HashMap<String, Object> data) {
        this.icon = icon;
        this.label = label;
        this.action = action;
        this.data = data;
    }

    public void addData(String key, Object object)
    {
        if(this.data == null)
            this.data = new HashMap<>();

        this.data.put(key, object);
    }

    public String getAction() {
        return action;
    }

    public HashMap<String, Object> getData() {
        return data;
    }

    public int getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(HashMap<String, Object> data) {
        this.data = data;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Object getData(String key)
    {
        if(this.data == null)
            return null;

        return this.data.get(key);
    }
}
