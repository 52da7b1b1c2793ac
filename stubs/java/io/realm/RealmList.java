// Stand-in for Realm Java's RealmList: a list field of a model object (links or plain values). In
// the in-memory Realm stand-in it is an ordinary list; copyToRealmOrUpdate copies it into the store.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }
}
