// Stand-in for Realm Java's RealmQuery (part of the in-memory Realm stand-in). Conditions on a
// field or a link path such as "channel.address"; consecutive conditions are joined with AND, or()
// starts an alternative (AND binds tighter than OR), beginGroup/endGroup nest. Sorting is stable.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    interface Condition {
        boolean test(Object row);
    }

    /** Wraps a stored object into what the query returns (DynamicRealm queries give DynamicRealmObjects). */
    interface RowMapper {
        Object map(RealmObject row);
    }

    /** OR of AND-chains. */
    private static final class Group implements Condition {
        final List<List<Condition>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<Condition>());
        }

        @Override
        public boolean test(Object row) {
            for (List<Condition> chain : alternatives) {
                boolean all = true;
                for (Condition c : chain) {
                    if (!c.test(row)) {
                        all = false;
                        break;
                    }
                }
                if (all) return true;
            }
            return false;
        }
    }

    private final RealmStore store;
    private final Class<?> clazz;
    private final RowMapper mapper;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();

    RealmQuery(RealmStore store, Class<?> clazz, RowMapper mapper) {
        this.store = store;
        this.clazz = clazz;
        this.mapper = mapper;
        groups.push(new Group());
    }

    private RealmQuery<E> add(Condition condition) {
        List<List<Condition>> alternatives = groups.peek().alternatives;
        alternatives.get(alternatives.size() - 1).add(condition);
        return this;
    }

    /**
     * Only single-object links are followed. A path through a list field such as "items.name"
     * fails in this stub with a field-not-found error, because the list class has no such field.
     * Realm Java supports queries through list links.
     */
    private void checkPath(String fieldName) {
        Class<?> current = clazz;
        String[] parts = fieldName.split("\\.");
        for (int i = 0; i < parts.length; i++) {
            java.lang.reflect.Field f = RealmStore.field(current, parts[i]);
            current = f.getType();
        }
    }

    public RealmQuery<E> equalTo(final String fieldName, final String value) {
        checkPath(fieldName);
        return add(new Condition() {
            @Override
            public boolean test(Object row) {
                return Objects.equals(RealmStore.readPath(row, fieldName), value);
            }
        });
    }

    public RealmQuery<E> notEqualTo(final String fieldName, final String value) {
        checkPath(fieldName);
        return add(new Condition() {
            @Override
            public boolean test(Object row) {
                return !Objects.equals(RealmStore.readPath(row, fieldName), value);
            }
        });
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("Missing beginGroup() for this endGroup().");
        }
        Group group = groups.pop();
        return add(group);
    }

    public RealmQuery<E> or() {
        groups.peek().alternatives.add(new ArrayList<Condition>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        checkPath(fieldName);
        sortFields.add(fieldName);
        sortOrders.add(sortOrder);
        return this;
    }

    private List<RealmObject> run() {
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing endGroup() for a beginGroup().");
        }
        Group root = groups.peek();
        List<RealmObject> found = new ArrayList<>();
        for (RealmObject row : store.rows(clazz)) {
            if (root.test(row)) found.add(row);
        }
        if (!sortFields.isEmpty()) {
            Collections.sort(found, new Comparator<RealmObject>() {
                @Override
                public int compare(RealmObject a, RealmObject b) {
                    for (int i = 0; i < sortFields.size(); i++) {
                        int c = compareValues(RealmStore.readPath(a, sortFields.get(i)), RealmStore.readPath(b, sortFields.get(i)));
                        if (c != 0) return sortOrders.get(i) == Sort.ASCENDING ? c : -c;
                    }
                    return 0;
                }
            });
        }
        return found;
    }

    /** Nulls come first in ascending order, as in Realm. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable) {
            return ((Comparable) a).compareTo(b);
        }
        throw new IllegalArgumentException("Field type cannot be sorted: " + a.getClass());
    }

    @SuppressWarnings("unchecked")
    private E map(RealmObject row) {
        return (E) (mapper == null ? row : mapper.map(row));
    }

    public long count() {
        return run().size();
    }

    public RealmResults<E> findAll() {
        List<E> items = new ArrayList<>();
        for (RealmObject row : run()) {
            items.add(map(row));
        }
        return new RealmResults<>(items);
    }

    public E findFirst() {
        List<RealmObject> found = run();
        return found.isEmpty() ? null : map(found.get(0));
    }
}
