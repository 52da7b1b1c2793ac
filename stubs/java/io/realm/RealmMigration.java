// Stand-in for Realm Java's RealmMigration: run by Realm.getInstance when a stored Realm has an
// older schema version than its configuration.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
