package app.di.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Builder for contributing items to a set.
 */
public final class SetBuilder<T> {
    /**
     * Items are kept in order with duplicates, and they collapse only in build().
     */
    public final List<T> items;

    public SetBuilder(int expectedSize) {
        // A negative expectedSize makes ArrayList throw IllegalArgumentException.
        this.items = new ArrayList<>(expectedSize);
    }

    /**
     * Returns an unmodifiable {@link Set} containing the items added to this builder. If no items
     * have been contributed, then an empty {@code Set} is returned.
     */
    public Set<T> build() {
        switch (items.size()) {
            case 0:
                return Collections.<T>emptySet();
            case 1:
                return Collections.singleton(items.get(0));
            default:
                // Duplicates collapse here: adding "a", "b", "a" gives a set of two.
                return Collections.unmodifiableSet(new HashSet<>(items));
        }
    }

    /**
     * Constructs a new {@code SetBuilder} with the specified expected size.
     */
    public static <T> SetBuilder<T> withExpectedSize(int size) {
        return new SetBuilder<T>(size);
    }

    /**
     * Attempts to add an item to this builder.
     */
    public SetBuilder<T> add(T item) {
        // Nulls fail at add time, so build() never sees one.
        items.add(Preconditions.checkNotNullWithMessage(item, "Set contributions cannot be null"));
        return this;
    }
}
