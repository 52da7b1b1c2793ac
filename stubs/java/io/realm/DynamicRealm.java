// Stand-in for Realm Java's DynamicRealm (part of the in-memory Realm stand-in): the string-named
// view of a Realm given to a RealmMigration.
package io.realm;

public class DynamicRealm {
    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        RealmObjectSchema schema = getSchema().get(className);
        if (schema == null) {
            throw new IllegalArgumentException("Class does not exist in the Realm and cannot be queried: " + className);
        }
        return new RealmQuery<>(store, schema.modelClass, new RealmQuery.RowMapper() {
            @Override
            public Object map(RealmObject row) {
                return new DynamicRealmObject(row);
            }
        });
    }

    public void delete(String className) {
        RealmObjectSchema schema = getSchema().get(className);
        if (schema == null) {
            throw new IllegalArgumentException("Class does not exist in the Realm and cannot be deleted: " + className);
        }
        store.checkInTransaction();
        store.removeAll(schema.modelClass);
    }
}
