/*
 * Carries the state an operation shares with whatever runs it: the open Realm, a list of Realm
 * objects the operation collects, and a value the operation hands back.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class RealmContext {
    private Realm realm;
    private List<RealmObject> realmObjectList = new ArrayList<>();
    private Object returnedValue = null;

    public RealmContext(Realm realm) {
        init(realm);
    }

    public Realm getRealm() {
        return realm;
    }

    public List<RealmObject> getRealmObjectList() {
        return realmObjectList;
    }

    public Object getReturnedValue() {
        return returnedValue;
    }

    /**
     * Replaces the Realm and empties the object list but keeps returnedValue, so a reused context
     * still holds the previous value until setReturnedValue is called.
     */
    public void init(Realm realm) {
        this.realm = realm;
        realmObjectList.clear();
    }

    public void setReturnedValue(Object returnedValue) {
        this.returnedValue = returnedValue;
    }
}
