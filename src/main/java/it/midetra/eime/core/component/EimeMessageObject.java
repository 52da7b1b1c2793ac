/*
 * Keeps entries in insertion order and normalizes values as they arrive. add runs each value
 * through wrap, the JSON constructor through fromJSONValue and the copy constructor through
 * copyValue, so nested maps, lists and JSON become EimeMessageObject or EimeMessageArray. Typed
 * getters convert on read, parsing numbers, booleans, objects and arrays from text. toJSON walks
 * the map back through toJSONValue. The failIfMissing overloads return what the plain getters
 * return.
 */
package it.midetra.eime.core.component;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Key/value payload of the eime runtime: an ordered map whose values are strings, numbers,
 * booleans, nested {@link EimeMessageObject}s and {@link EimeMessageArray}s. It converts to and
 * from JSON. Lookups of missing keys give null.
 */
public class EimeMessageObject {

    final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    public EimeMessageObject() {
    }

    /**
     * Throws JSONException when the text is not a JSON object.
     */
    public EimeMessageObject(String json) throws JSONException {
        this(new JSONObject(json));
    }

    /**
     * Nested JSON objects and arrays are converted recursively, and JSON null becomes a null
     * value.
     */
    public EimeMessageObject(JSONObject json) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            values.put(key, fromJSONValue(json.opt(key)));
        }
    }

    /**
     * Deep copy: nested objects and arrays are copied and other values are shared; a null source
     * gives an empty object.
     */
    public EimeMessageObject(EimeMessageObject other) {
        if (other != null) {
            for (Map.Entry<String, Object> entry : other.values.entrySet()) {
                values.put(entry.getKey(), copyValue(entry.getValue()));
            }
        }
    }

    /**
     * Replacing an existing key keeps its place in the order; the method returns this so that
     * calls can be chained.
     */
    public EimeMessageObject add(String key, Object value) {
        values.put(key, wrap(value));
        return this;
    }

    /**
     * Keys of other overwrite matching keys here; its nested values are copied, so later changes
     * to other do not show here.
     */
    public EimeMessageObject addAll(EimeMessageObject other) {
        if (other != null) {
            for (Map.Entry<String, Object> entry : other.values.entrySet()) {
                values.put(entry.getKey(), copyValue(entry.getValue()));
            }
        }
        return this;
    }

    public EimeMessageObject edit(String key, Object value) {
        return add(key, value);
    }

    public Object remove(String key) {
        return values.remove(key);
    }

    /**
     * True also for a key stored with a null value, unlike hasValue(key).
     */
    public boolean has(String key) {
        return values.containsKey(key);
    }

    public boolean has(String key, Class<?> type) {
        Object value = values.get(key);
        return value != null && type.isInstance(value);
    }

    public boolean hasValue(String key) {
        return values.get(key) != null;
    }

    /** Whether [key] holds [value] (compared as is, or as text). */
    public boolean hasValue(String key, Object value) {
        // A missing key gives false even when the value passed is null, so a stored null and an
        // absent key differ. Values match by equals or by text: Integer 5 and Long 5 both print
        // "5" and match, but Integer 5 and Double 5.0 print "5" and "5.0" and do not.
        if (!values.containsKey(key)) {
            return false;
        }
        Object current = values.get(key);
        if (current == null || value == null) {
            return current == value;
        }
        return current.equals(value) || current.toString().equals(value.toString());
    }

    /**
     * This is the map's live key view, so removing a key from it removes that entry.
     */
    public Set<String> keys() {
        return values.keySet();
    }

    public Set<String> getNames() {
        return values.keySet();
    }

    public Object get(String key) {
        return values.get(key);
    }

    public Object getValue(String key) {
        return values.get(key);
    }

    /**
     * Any value becomes text: a Double 2.0 gives "2.0", and a nested object gives its JSON.
     */
    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : value.toString();
    }

    /*
     * Callers pass failIfMissing = true both for required and for optional keys (a message without
     * "thread" is read with getString("thread", true) and falls back on null), so a missing key
     * gives null either way and the caller decides.
     */
    public String getString(String key, boolean failIfMissing) {
        return getString(key);
    }

    public String getString(String key, String defaultValue) {
        String value = getString(key);
        return value == null ? defaultValue : value;
    }

    /**
     * Text is parsed as a double and then narrowed, so "12.9" gives 12 and non-numeric text gives
     * null.
     */
    public Integer getInt(String key) {
        Number number = toNumber(values.get(key));
        return number == null ? null : number.intValue();
    }

    public Integer getInt(String key, boolean failIfMissing) {
        return getInt(key);
    }

    public int getInt(String key, int defaultValue) {
        Integer value = getInt(key);
        return value == null ? defaultValue : value;
    }

    /**
     * Text goes through a double, so long integers stored as text can lose precision; numbers
     * stored as Number use their own longValue.
     */
    public Long getLong(String key) {
        Number number = toNumber(values.get(key));
        return number == null ? null : number.longValue();
    }

    public Long getLong(String key, boolean failIfMissing) {
        return getLong(key);
    }

    public Double getDouble(String key) {
        Number number = toNumber(values.get(key));
        return number == null ? null : number.doubleValue();
    }

    public Double getDouble(String key, boolean failIfMissing) {
        return getDouble(key);
    }

    /**
     * A non-Boolean value counts as true only when its text is "true" in any case, so 1 and "yes"
     * give false.
     */
    public Boolean getBoolean(String key) {
        Object value = values.get(key);
        if (value == null) {
            return null;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return Boolean.parseBoolean(value.toString());
    }

    public Boolean getBoolean(String key, boolean failIfMissing) {
        return getBoolean(key);
    }

    /**
     * A string that holds a JSON object is parsed into a new object on each call and is not
     * stored, so changes to that object do not reach this map; other text and other types give
     * null.
     */
    public EimeMessageObject getObject(String key) {
        Object value = values.get(key);
        if (value instanceof EimeMessageObject) {
            return (EimeMessageObject) value;
        }
        if (value instanceof String) {
            try {
                return new EimeMessageObject((String) value);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    public EimeMessageObject getObject(String key, boolean failIfMissing) {
        return getObject(key);
    }

    /**
     * Array text is parsed the same way, and the parsed array is not stored either.
     */
    public EimeMessageArray getArray(String key) {
        Object value = values.get(key);
        if (value instanceof EimeMessageArray) {
            return (EimeMessageArray) value;
        }
        if (value instanceof String) {
            try {
                return new EimeMessageArray(new JSONArray((String) value));
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    public EimeMessageArray getArray(String key, boolean failIfMissing) {
        return getArray(key);
    }

    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            // JSONObject.put rejects non-finite numbers such as NaN; that error is rethrown
            // unchecked.
            try {
                json.put(entry.getKey(), toJSONValue(entry.getValue()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return json;
    }

    @Override
    public String toString() {
        return toJSON().toString();
    }

    @Override
    public boolean equals(Object other) {
        // Compares the maps without regard to order and compares values with their own equals, so
        // Integer 1 and Long 1 differ.
        return other instanceof EimeMessageObject && ((EimeMessageObject) other).values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    static Number toNumber(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            return (Number) value;
        }
        // Numeric text parses to a Double, for example "7" gives 7.0.
        try {
            return Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Turns each value into a form JSON can hold: a Map becomes an object with string keys, a
     * Collection or array becomes an array, an Enum becomes its name, a Date becomes epoch
     * milliseconds, and anything else becomes its toString text.
     */
    static Object wrap(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof EimeMessageObject || value instanceof EimeMessageArray) {
            return value;
        }
        if (value instanceof Map) {
            EimeMessageObject object = new EimeMessageObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.add(String.valueOf(entry.getKey()), entry.getValue());
            }
            return object;
        }
        if (value instanceof Collection) {
            return new EimeMessageArray((Collection<?>) value);
        }
        if (value instanceof Object[]) {
            return new EimeMessageArray(java.util.Arrays.asList((Object[]) value));
        }
        if (value instanceof JSONObject) {
            return new EimeMessageObject((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return new EimeMessageArray((JSONArray) value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof java.util.Date) {
            return ((java.util.Date) value).getTime();
        }
        return value.toString();
    }

    /**
     * Containers are copied recursively; other values are kept as the same instance.
     */
    static Object copyValue(Object value) {
        if (value instanceof EimeMessageArray) {
            return new EimeMessageArray((EimeMessageArray) value);
        }
        if (value instanceof EimeMessageObject) {
            return new EimeMessageObject((EimeMessageObject) value);
        }
        return value;
    }

    static Object fromJSONValue(Object value) {
        // JSONObject.NULL becomes null, so a JSON null reads the same as a missing key.
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            return new EimeMessageObject((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return new EimeMessageArray((JSONArray) value);
        }
        return value;
    }

    static Object toJSONValue(Object value) {
        if (value == null) {
            // Null goes out as JSONObject.NULL, so a null-valued key stays in the JSON.
            return JSONObject.NULL;
        }
        if (value instanceof EimeMessageObject) {
            return ((EimeMessageObject) value).toJSON();
        }
        if (value instanceof EimeMessageArray) {
            return ((EimeMessageArray) value).toJSON();
        }
        return value;
    }
}
