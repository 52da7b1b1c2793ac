// Stand-in for Realm Java's RealmResults: the objects a query found, in query order. Unlike the
// real (live) results, this is the state at the time of findAll; the objects themselves are the
// stored ones, so reading them shows later changes.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }
}
