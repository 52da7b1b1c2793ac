// Stand-in for Realm Java's RealmObject, the superclass of the model tables. In the in-memory Realm
// stand-in a stored ("managed") object is the very instance kept in the store, so changes made to
// it inside a write transaction are the stored values.
package io.realm;

public abstract class RealmObject implements RealmModel {
    /** The store holding this object, or null while it is unmanaged or after deletion. */
    transient RealmStore realmStore;
    /** Set once a stored object is deleted (or its insertion is rolled back). */
    transient boolean deleted;

    public RealmObject() {
    }

    public boolean isManaged() {
        return realmStore != null;
    }

    public boolean isValid() {
        return realmStore != null || !deleted;
    }

    /** Removes this stored object; needs a write transaction, like the real method. */
    public void deleteFromRealm() {
        RealmStore store = realmStore;
        if (store == null) {
            throw new IllegalStateException(deleted
                    ? "Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()"
                    : "Object not managed by Realm, so it cannot be removed.");
        }
        store.checkInTransaction();
        store.remove(this);
    }
}
