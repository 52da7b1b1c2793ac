/*
 * Gathers key/value pairs into an insertion-ordered map sized for an expected count and hands out
 * a read-only view of it; put returns the builder so contributions can be chained before getMap.
 */
package app.di.support;

import dagger.internal.DaggerCollections;

import java.util.Collections;
import java.util.Map;

public final class MapBuilder<K, V> {
    public final Map<K, V> map;

    public MapBuilder(int size) {
        this.map = DaggerCollections.newLinkedHashMapWithExpectedSize(size);
    }

    public Map<K, V> getMap() {
        // A size of zero yields the shared empty map, while any other size wraps the live map, so
        // puts made after getMap still show through the returned view.
        switch (map.size()) {
            case 0:
                return Collections.emptyMap();
            default:
                return Collections.unmodifiableMap(map);
        }
    }

    public static <K, V> MapBuilder<K, V> withExpectedSize(int size) {
        return new MapBuilder<>(size);
    }

    /**
     * Put a pair with key K and value V to be contributed
     */
    public MapBuilder<K, V> put(K key, V value) {
        map.put(key, value);
        return this;
    }
}
