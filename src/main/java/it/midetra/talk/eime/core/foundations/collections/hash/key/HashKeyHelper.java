package it.midetra.talk.eime.core.foundations.collections.hash.key;

/**
 * Class helper which simplifies the process of creating HashKey objects for the CacheManager objects and other collections that make use of hash keys.
 */
public class HashKeyHelper {

    /**
     * Creates a new HashKey for the given parameter which can be an Object or an array of Object instances or objects implementing HashKey.
     * This method will instantiate a new HashKey object only if the given Object instances or the Object instances array is not already implementing the HashKey class.
     *
     * @param o The Object or array of Object instances to be managed by the HashKey.
     * @return The new generated HashKey for the given Object or array of Object instances.
     */
    public static HashKey key(Object... o) {
        // Make sure we did not receive a null parameter.
        if (o == null) {
            // Null or empty input returns null instead of throwing.
            return null;
        }

        // Make sure we did not receive an empty array.
        if (o.length == 0) {
            return null;
        }

        // Multiple values received produce a composite key.
        if (o.length > 1) {
            // Each value goes through key(Object), so every value must be a HashKey, String or
            // Class.
            return CompositeHashKey.key(o);
        }

        // o[0] is statically Object, so this call resolves to key(Object), not back to this
        // method. A direct call with one argument also picks key(Object).
        return HashKeyHelper.key(o[0]);
    }

    /**
     * Creates a new HashKey for the given parameter which can be a HashKey, a String or a Class.
     * This method will instantiate a new HashKey object only if the given Object instance is not already implementing the HashKey class.
     *
     * @param o The Object instance to be managed by the HashKey.
     * @return The new generated HashKey for the given Object instance.
     */
    public static HashKey key(Object o) {
        // Check if we already have an Interface HashKey passed.
        if (o instanceof HashKey) {
            // An existing key is returned unchanged, not wrapped.
            return (HashKey) o;
        }

        // Otherwise check for primary data types.
        else if (o instanceof String) {
            return StringHashKey.key((String) o);
        }
        else if (o instanceof Class) {
            return ClassHashKey.key((Class) o);
        }
        else {
            // Null and every other type are rejected here.
            throw new IllegalArgumentException();
        }
    }
}
