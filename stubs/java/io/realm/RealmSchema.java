// Stand-in for Realm Java's RealmSchema (part of the in-memory Realm stand-in): the model classes
// of a Realm, by simple class name.
package io.realm;

import java.util.LinkedHashSet;
import java.util.Set;

public class RealmSchema {
    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    public RealmObjectSchema get(String className) {
        for (Class<?> clazz : store.knownClasses()) {
            if (clazz.getSimpleName().equals(className)) {
                return new RealmObjectSchema(store, clazz);
            }
        }
        return null;
    }

    public Set<RealmObjectSchema> getAll() {
        Set<RealmObjectSchema> all = new LinkedHashSet<>();
        for (Class<?> clazz : store.knownClasses()) {
            all.add(new RealmObjectSchema(store, clazz));
        }
        return all;
    }
}
