// Stand-in for Realm Java's Realm (io.realm:realm-android-library ships librealm-jni.so for Android
// ABIs only and needs Realm's Gradle bytecode transformer). This one keeps the objects in memory,
// one store per Realm path shared by all instances opened on it, for the life of the process; the
// Realm file is created empty so file checks behave. Encryption keys are checked for length but
// nothing is encrypted. Write transactions are exclusive per store and can be cancelled.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

public class Realm implements Closeable {
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final RealmStore store;
    private boolean closed;

    private Realm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        // Realm Java's Realm.init also sets a default configuration, but this stub does not, so
        // getDefaultInstance throws until setDefaultConfiguration has been called.
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    static synchronized File filesDir() {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return applicationContext.getFilesDir();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized void removeDefaultConfiguration() {
        defaultConfiguration = null;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            throw new IllegalStateException("Set default configuration by using `Realm.setDefaultConfiguration(RealmConfiguration)`.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        boolean[] created = new boolean[1];
        RealmStore store = RealmStore.getOrCreate(configuration.getPath(), created);
        synchronized (store) {
            if (created[0]) {
                store.schemaVersion = configuration.getSchemaVersion();
            } else if (store.schemaVersion > configuration.getSchemaVersion()) {
                throw new IllegalArgumentException("Provided schema version " + configuration.getSchemaVersion()
                        + " is less than last set version " + store.schemaVersion + ".");
            }
            store.schemaClasses.addAll(configuration.schemaClasses());
            store.openCount++;
        }
        RealmStore.touch(configuration.getPath());
        // This stub makes a new instance on every call, while Realm Java hands back the same
        // reference-counted instance for the same configuration on one thread. Each instance here
        // must therefore be closed on its own.
        Realm realm = new Realm(configuration, store);
        if (store.schemaVersion < configuration.getSchemaVersion()) {
            realm.migrate();
        }
        return realm;
    }

    private void migrate() {
        RealmMigration migration = configuration.getMigration();
        if (migration == null) {
            close();
            throw new IllegalStateException("Migration is required due to the following errors:\n- Schema version changed from "
                    + store.schemaVersion + " to " + configuration.getSchemaVersion() + ", and no migration was given.");
        }
        store.begin();
        try {
            migration.migrate(new DynamicRealm(store), store.schemaVersion, configuration.getSchemaVersion());
            store.schemaVersion = configuration.getSchemaVersion();
            store.commit();
        } catch (RuntimeException e) {
            store.cancel();
            close();
            throw e;
        }
    }

    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.delete(configuration.getPath());
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (closed) return;
        if (store.inTransaction()) {
            store.cancel();
        }
        closed = true;
        synchronized (store) {
            store.openCount--;
        }
    }

    /**
     * Only closing is checked in this stub. Realm Java also throws when an instance is used from a
     * thread other than the one that opened it.
     */
    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public boolean isInTransaction() {
        return !closed && store.inTransaction();
    }

    public void beginTransaction() {
        checkOpen();
        if (store.inTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + getPath());
        }
        store.begin();
    }

    public void commitTransaction() {
        checkOpen();
        if (!store.inTransaction()) {
            throw new IllegalStateException("Cannot commit a transaction when not in a transaction.");
        }
        store.commit();
    }

    public void cancelTransaction() {
        checkOpen();
        if (!store.inTransaction()) {
            throw new IllegalStateException("Cannot cancel a transaction when not in a transaction.");
        }
        store.cancel();
    }

    /**
     * Stores the object and the objects it links to. An object whose class has a @PrimaryKey
     * updates the stored one with the same key, if any. Returns the stored object.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        store.checkInTransaction();
        if (RealmStore.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return (E) store.copyOrUpdate((RealmObject) object, true, new IdentityHashMap<Object, RealmObject>());
    }

    /** Unmanaged deep copies of the objects, readable after this Realm is closed. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        IdentityHashMap<Object, RealmObject> cache = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            copies.add((E) store.copyDetached((RealmObject) object, cache, false));
        }
        return copies;
    }

    public void deleteAll() {
        checkOpen();
        store.checkInTransaction();
        store.clear();
    }

    /** Deletes every stored object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        store.checkInTransaction();
        store.removeAll(clazz);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        store.checkSchema(clazz);
        return new RealmQuery<>(store, clazz, null);
    }

    /** Copies this Realm's objects to a new Realm at the destination (not encrypted, see the class comment). */
    public void writeEncryptedCopyTo(File destination, byte[] key) {
        checkOpen();
        if (destination == null) {
            throw new IllegalArgumentException("Non-null 'destination' required.");
        }
        if (key == null || key.length != 64) {
            throw new IllegalArgumentException("The provided key must be 64 bytes.");
        }
        if (destination.exists()) {
            throw new IllegalArgumentException("The destination file must not exist: " + destination.getAbsolutePath());
        }
        boolean[] created = new boolean[1];
        RealmStore target = RealmStore.getOrCreate(destination.getAbsolutePath(), created);
        synchronized (target) {
            target.clear();
            store.copyInto(target);
        }
        RealmStore.touch(destination.getAbsolutePath());
    }
}
