/*
 * One registry level of packet subscribers: allType holds observables that take every packet type,
 * and listTypeObservableHashMap maps a packet type to the observables that take only that type.
 * The LinkedHashSet instances keep insertion order and ignore repeated additions of the same
 * observable.
 */
package it.midetra.talk.eime.core.domain;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class TypeObservableList {

    public Set<Observable> allType;
    public HashMap<String, Set<Observable>> listTypeObservableHashMap;

    public TypeObservableList(){
        allType = new LinkedHashSet<>();
        listTypeObservableHashMap = new HashMap<>();
    }

    public Set<Observable> getAllType() {
        return allType;
    }

    public HashMap<String, Set<Observable>> getListTypeObservableHashMap() {
        return listTypeObservableHashMap;
    }

    public void setAllType(Set<Observable> allType) {
        this.allType = allType;
    }

    public void setListTypeObservableHashMap(HashMap<String, Set<Observable>> listTypeObservableHashMap) {
        this.listTypeObservableHashMap = listTypeObservableHashMap;
    }
}
