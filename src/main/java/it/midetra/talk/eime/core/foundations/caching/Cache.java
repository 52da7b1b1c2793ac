package it.midetra.talk.eime.core.foundations.caching;

import java.util.HashMap;
import java.util.Map;

/**
 * The Cache class contains and manages cached elements handling them by a generic data key.
 *
 */
public class Cache<S, T> {
    /**
     * Returns the object identified by the given data.
     *
     * @param data The identifying data key for the object to be returned.
     * @param instantiator The instantiator implementing the necessary methods to be called to create and destroy the identified object.
     * @return The object associated to data key, null if no instantiator was given.
     */
    public T acquire(S data, InstantiatorInterface<T> instantiator) throws InstantiationException {
        // Lookup uses the key's equals and hashCode. On a hit the stored object is returned and
        // the given instantiator is ignored, so create is never called again for that key.
        if(data == null) {
            throw new IllegalArgumentException();
        }

        CachedElement cachedElement = cache.get(data);

        if(cachedElement == null) {
            if(instantiator == null) {
                return null;
            }

            cachedElement = new CachedElement(this);
            // If create throws, or returns null and the check below throws, nothing is stored, so
            // a later acquire for the same key tries again.
            cachedElement.object = instantiator.create();

            if(cachedElement.object == null) {
                throw new RuntimeException();
            }

            cachedElement.instantiator = instantiator;

            cache.put(data, cachedElement);
        }

        return (T)cachedElement.object;
    }

    /**
     * Releases the object identified by the given data.
     *
     * @param data The identifying data key for the object to be released.
     */
    public void release(S data) {
        if(data == null) {
            throw new IllegalArgumentException();
        }

        CachedElement cachedElement = cache.get(data);

        if(cachedElement != null) {
            // destroy runs before the entry is removed, so if it throws, the entry stays cached. A
            // key with no entry is silently ignored.
            cachedElement.instantiator.destroy();
            cache.remove(data);
        }
    }

    /**
     * The internal cache.
     */
    private Map<S, CachedElement> cache = new HashMap<S, CachedElement>();

    /**
     * Declares no members, so it carries no state or behavior.
     */
    static class AccessTag {
    }
}
