// Stand-in for Realm Java's RealmModel: marks a model class (see RealmObject).
package io.realm;

public interface RealmModel {
}
