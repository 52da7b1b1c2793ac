/*
 * Holds an ordered list whose values take the same forms as in EimeMessageObject and uses that
 * class's static helpers, so arrays nest inside objects and convert to and from JSON the same way.
 */
package it.midetra.eime.core.component;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Ordered list of values of an {@link EimeMessageObject}.
 */
public class EimeMessageArray {

    final List<Object> items = new ArrayList<>();

    public EimeMessageArray() {
    }

    /**
     * Deep copy: nested objects and arrays are copied and other values are shared; a null source
     * gives an empty array.
     */
    public EimeMessageArray(EimeMessageArray array) {
        if (array != null) {
            for (Object item : array.items) {
                items.add(EimeMessageObject.copyValue(item));
            }
        }
    }

    /**
     * Each element goes through add, so a Map becomes an object and an Enum becomes its name.
     */
    public EimeMessageArray(Collection<?> collection) {
        for (Object item : collection) {
            add(item);
        }
    }

    public EimeMessageArray(JSONArray json) {
        for (int i = 0; i < json.length(); i++) {
            items.add(EimeMessageObject.fromJSONValue(json.opt(i)));
        }
    }

    public int getLength() {
        return items.size();
    }

    public EimeMessageArray add(Object value) {
        items.add(EimeMessageObject.wrap(value));
        return this;
    }

    public Object get(int index) {
        return items.get(index);
    }

    public String getString(int index) {
        Object value = items.get(index);
        return value == null ? null : value.toString();
    }

    /**
     * Casts without conversion, so a string item, even one that holds JSON, throws
     * ClassCastException.
     */
    public EimeMessageObject getObject(int index) {
        return (EimeMessageObject) items.get(index);
    }

    public Object firstOrNull() {
        return items.isEmpty() ? null : items.get(0);
    }

    public JSONArray toJSON() {
        JSONArray json = new JSONArray();
        for (Object item : items) {
            json.put(EimeMessageObject.toJSONValue(item));
        }
        return json;
    }

    @Override
    public String toString() {
        return toJSON().toString();
    }

    @Override
    public boolean equals(Object other) {
        // Items are compared in order, so the same values in another order are not equal.
        return other instanceof EimeMessageArray && ((EimeMessageArray) other).items.equals(items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }
}
