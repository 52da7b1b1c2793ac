/*
 * Process-wide two-way registry between string keys and classes, held in two HashMaps that add and
 * remove keep in step. Lookups return null for unknown keys or classes, and every method throws
 * NullPointerException on a null argument.
 */
package it.midetra.talk.eime.core.services.common.modeltranslation;

import java.util.HashMap;
import java.util.Map;

public class ModelMappingBase {
    private Map<String, Class> stringMap;
    private Map<Class, String> classMap;
    private static ModelMappingBase instance = new ModelMappingBase();

    private ModelMappingBase() {
        stringMap = new HashMap<>();
        classMap = new HashMap<>();
    }

    public static ModelMappingBase getInstance() {
        return instance;
    }

    public void add(String key, Class cls) {
        if (key == null) {
            throw new NullPointerException();
        }
        if (cls == null) {
            throw new NullPointerException();
        }
        // Only a repeated key is rejected. A class already registered under another key is
        // accepted, and its class-side entry is overwritten: add("a", Foo) followed by add("b",
        // Foo) makes get(Foo) return "b", while get("a") still returns Foo.
        if (stringMap.containsKey(key)) {
            throw new UnsupportedOperationException();
        }
        stringMap.put(key, cls);
        classMap.put(cls, key);
    }

    public boolean exists(String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        return stringMap.containsKey(key);
    }

    public Class get(String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        if (!stringMap.containsKey(key)) {
            return null;
        }
        return stringMap.get(key);
    }

    /**
     * Removing an unknown key throws. The class side is removed along with the key when it maps to that key.
     */
    public void remove(String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        if (!stringMap.containsKey(key)) {
            throw new UnsupportedOperationException();
        }
        Class obj = get(key);
        stringMap.remove(key);
        // In that example, remove("a") leaves Foo mapped to "b", because the two-argument remove
        // drops the pair only when the stored value equals the key.
        classMap.remove(obj, key);
    }

    public boolean exists(Class cls) {
        if (cls == null) {
            throw new NullPointerException();
        }
        return classMap.containsKey(cls);
    }

    public String get(Class cls) {
        if (cls == null) {
            throw new NullPointerException();
        }
        if (!classMap.containsKey(cls)) {
            return null;
        }
        return classMap.get(cls);
    }
}
