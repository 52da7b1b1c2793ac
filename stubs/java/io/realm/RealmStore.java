// Part of the in-memory Realm Java stand-in (not a real Realm class): the storage behind every Realm
// opened on one path. Tables hold the stored model objects; a write transaction takes a snapshot so
// cancelTransaction can restore it; fields are read and written by reflection, as Realm's generated
// proxies would.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Realm Java gives readers an isolated snapshot of each version. In this stub all instances on a
 * path share the same live objects, so other threads see writes from an open transaction at once,
 * before commit.
 */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    final String path;
    long schemaVersion;
    int openCount;
    final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    /** Model classes of the schema; empty means any class may be stored. */
    final Set<Class<?>> schemaClasses = new LinkedHashSet<>();
    private final ReentrantLock writeLock = new ReentrantLock();

    private Map<Class<?>, List<RealmObject>> snapshotTables;
    private IdentityHashMap<RealmObject, Object[]> snapshotValues;

    private RealmStore(String path) {
        this.path = path;
    }

    static RealmStore get(String path) {
        synchronized (STORES) {
            return STORES.get(path);
        }
    }

    static RealmStore getOrCreate(String path, boolean[] created) {
        synchronized (STORES) {
            RealmStore store = STORES.get(path);
            created[0] = store == null;
            if (store == null) {
                store = new RealmStore(path);
                STORES.put(path, store);
            }
            return store;
        }
    }

    static boolean delete(String path) {
        synchronized (STORES) {
            RealmStore store = STORES.get(path);
            if (store != null && store.openCount > 0) {
                throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. Remember to close() all the instances of the Realm before deleting its file: " + path);
            }
            STORES.remove(path);
        }
        // Only the Realm file itself is removed. Realm Java's deleteRealm also removes the lock
        // and management files it keeps beside the Realm, which this stub never creates.
        File file = new File(path);
        return file.exists() && file.delete();
    }

    /** Makes sure the Realm file exists on disk, so file checks see the Realm as the real one leaves it. */
    static void touch(String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            throw new io.realm.exceptions.RealmError("Unable to open a realm at path '" + path + "': " + e.getMessage(), e);
        }
    }

    // --- transactions -------------------------------------------------------------------------

    void begin() {
        writeLock.lock();
        synchronized (this) {
            snapshotTables = new LinkedHashMap<>();
            snapshotValues = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
                snapshotTables.put(e.getKey(), new ArrayList<>(e.getValue()));
                for (RealmObject o : e.getValue()) {
                    snapshotValues.put(o, readAll(o));
                }
            }
        }
    }

    void commit() {
        synchronized (this) {
            snapshotTables = null;
            snapshotValues = null;
        }
        writeLock.unlock();
    }

    void cancel() {
        synchronized (this) {
            for (List<RealmObject> table : tables.values()) {
                for (RealmObject o : table) {
                    o.realmStore = null;
                    o.deleted = true;
                }
            }
            tables.clear();
            tables.putAll(snapshotTables);
            for (Map.Entry<RealmObject, Object[]> e : snapshotValues.entrySet()) {
                writeAll(e.getKey(), e.getValue());
                e.getKey().realmStore = this;
                e.getKey().deleted = false;
            }
            snapshotTables = null;
            snapshotValues = null;
        }
        writeLock.unlock();
    }

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!inTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // --- storage ------------------------------------------------------------------------------

    synchronized List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    synchronized List<RealmObject> rows(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        return table == null ? new ArrayList<RealmObject>() : new ArrayList<>(table);
    }

    synchronized Set<Class<?>> knownClasses() {
        Set<Class<?>> all = new LinkedHashSet<>(schemaClasses);
        all.addAll(tables.keySet());
        return all;
    }

    void checkSchema(Class<?> clazz) {
        if (!schemaClasses.isEmpty() && !schemaClasses.contains(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
        }
    }

    synchronized void remove(RealmObject o) {
        List<RealmObject> table = tables.get(o.getClass());
        if (table != null) {
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == o) {
                    table.remove(i);
                    break;
                }
            }
        }
        o.realmStore = null;
        o.deleted = true;
    }

    synchronized void removeAll(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) return;
        for (RealmObject o : new ArrayList<>(table)) {
            remove(o);
        }
    }

    synchronized void clear() {
        for (Class<?> clazz : new ArrayList<>(tables.keySet())) {
            removeAll(clazz);
        }
    }

    /**
     * Stores an unmanaged object graph. Objects whose class has a @PrimaryKey replace the values of
     * the stored object with the same key (update) or are added; others are always added.
     */
    synchronized RealmObject copyOrUpdate(RealmObject source, boolean update, IdentityHashMap<Object, RealmObject> cache) {
        if (source.realmStore == this) {
            return source;
        }
        RealmObject done = cache.get(source);
        if (done != null) {
            return done;
        }
        Class<?> clazz = source.getClass();
        checkSchema(clazz);
        Field pk = primaryKey(clazz);
        RealmObject target = null;
        if (pk != null) {
            Object key = read(source, pk);
            for (RealmObject row : table(clazz)) {
                if (Objects.equals(read(row, pk), key)) {
                    target = row;
                    break;
                }
            }
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
        }
        boolean added = false;
        if (target == null) {
            target = newInstance(clazz);
            added = true;
        }
        cache.put(source, target);
        for (Field f : fields(clazz)) {
            write(target, f, copyValue(read(source, f), update, cache));
        }
        if (added) {
            target.realmStore = this;
            target.deleted = false;
            table(clazz).add(target);
        }
        return target;
    }

    private Object copyValue(Object value, boolean update, IdentityHashMap<Object, RealmObject> cache) {
        if (value instanceof RealmObject) {
            return copyOrUpdate((RealmObject) value, update, cache);
        }
        if (value instanceof List) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (List<?>) value) {
                list.add(copyValue(item, update, cache));
            }
            return list;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    /** Copies every object of this store into the store of another path (writeEncryptedCopyTo). */
    synchronized void copyInto(RealmStore target) {
        IdentityHashMap<Object, RealmObject> cache = new IdentityHashMap<>();
        target.schemaVersion = schemaVersion;
        target.schemaClasses.addAll(schemaClasses);
        for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
            for (RealmObject o : e.getValue()) {
                target.copyDetached(o, cache, true);
            }
        }
    }

    /** A deep copy of the object; kept in this store when managed, else an unmanaged copy (copyFromRealm). */
    synchronized RealmObject copyDetached(RealmObject source, IdentityHashMap<Object, RealmObject> cache, boolean managed) {
        RealmObject done = cache.get(source);
        if (done != null) return done;
        RealmObject target = newInstance(source.getClass());
        cache.put(source, target);
        for (Field f : fields(source.getClass())) {
            Object v = read(source, f);
            if (v instanceof RealmObject) {
                v = copyDetached((RealmObject) v, cache, managed);
            } else if (v instanceof List) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (List<?>) v) {
                    list.add(item instanceof RealmObject ? copyDetached((RealmObject) item, cache, managed) : item);
                }
                v = list;
            } else if (v instanceof Date) {
                v = new Date(((Date) v).getTime());
            }
            write(target, f, v);
        }
        if (managed) {
            target.realmStore = this;
            table(source.getClass()).add(target);
        }
        return target;
    }

    // --- reflection ---------------------------------------------------------------------------

    static List<Field> fields(Class<?> clazz) {
        synchronized (FIELDS) {
            List<Field> fields = FIELDS.get(clazz);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        int m = f.getModifiers();
                        // Fields marked with Realm's @Ignore annotation are still stored and
                        // copied in this stub, whereas Realm Java leaves them out of the schema.
                        if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                        f.setAccessible(true);
                        fields.add(f);
                    }
                }
                FIELDS.put(clazz, fields);
            }
            return fields;
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) return f;
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        }
        return null;
    }

    static Object read(Object o, Field f) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Object o, Field f, Object value) {
        try {
            // Only primitive fields reject null here. Realm Java also rejects null for boxed and
            // String fields marked @Required, which this stub does not check.
            if (value == null && f.getType().isPrimitive()) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + f.getName() + "' to null.");
            }
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads a field path such as "channel.address", following links; null when a link is null. */
    static Object readPath(Object o, String path) {
        Object current = o;
        for (String part : path.split("\\.")) {
            if (current == null) return null;
            current = read(current, field(current.getClass(), part));
        }
        return current;
    }

    private static Object[] readAll(RealmObject o) {
        List<Field> fields = fields(o.getClass());
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            Object v = read(o, fields.get(i));
            // Lists are kept by content, so changes to a stored list are also undone.
            values[i] = v instanceof List ? new Object[]{v, new ArrayList<>((List<?>) v)} : v;
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    private static void writeAll(RealmObject o, Object[] values) {
        List<Field> fields = fields(o.getClass());
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (v instanceof Object[] && List.class.isAssignableFrom(fields.get(i).getType())) {
                List<Object> list = (List<Object>) ((Object[]) v)[0];
                list.clear();
                list.addAll((List<Object>) ((Object[]) v)[1]);
                v = list;
            }
            try {
                fields.get(i).set(o, v);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static RealmObject newInstance(Class<?> clazz) {
        try {
            Constructor<?> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return (RealmObject) c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + clazz.getName() + ": it needs a constructor without arguments", e);
        }
    }
}
