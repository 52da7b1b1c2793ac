/*
 * Provides a single stateless Glide cache key that writes nothing into the disk cache digest.
 * Callers share the one EMPTY_KEY instance returned by getInstance.
 */
package app.cache.keys;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
    public static final EmptySignature EMPTY_KEY = new EmptySignature();

    @NonNull
    public static EmptySignature getInstance() {
        return EMPTY_KEY;
    }

    // Contributes nothing to the cache key
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
