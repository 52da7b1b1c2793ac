/*
 * Wraps an arbitrary non-null object as a Glide cache key. Equality and hashing come from the
 * wrapped object, and the disk cache digest comes from its string form.
 */
package app.cache.keys;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

/**
 * A key for uniquely identifying some unspecified {@link Object}.
 */
public final class ObjectKey implements Key {

    public final Object object;

    /**
     * @param object The object to identify.
     */
    public ObjectKey(@NonNull Object object) {
        // A null object fails here, so later equals, hashCode and digest calls can dereference it
        // without checks.
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk key uses the object's toString text encoded in Key.CHARSET, while in-memory
        // matching uses equals and hashCode.
        messageDigest.update(object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return String.format("ObjectKey{object=%s}", object);
    }
}
