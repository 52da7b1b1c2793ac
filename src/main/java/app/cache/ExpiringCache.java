/*
 * Keeps cache entries in a SessionStore with an absolute expiry time and reads them back through
 * Gson. put turns a relative ttl into an epoch-millisecond deadline, but keeps -1 as the marker
 * for an entry that never expires. getIfFresh compares that deadline with the current time and
 * drops stale entries, while getIgnoringExpiry returns whatever is stored. Both readers convert
 * the stored JSON into the caller's class, and return null for a missing key or after logging any
 * thrown error.
 */
package app.cache;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import app.config3.CacheEntry;
import app.util2.Logger;

import session.store.SessionStore;

import java.util.Date;

public class ExpiringCache implements CacheStore {

    public final SessionStore store;
    /**
     * Only returned by getCapacity; put does not check it against the number of entries.
     */
    public final int capacity;

    public ExpiringCache(SessionStore prefStore, int capacity) {
        this.store = prefStore;
        this.capacity = capacity;
    }

    /**
     * Insert into cache. On conflict, the old key is removed.
     *
     */
    @Override
    public void put(String key, Object jsonElementWrapper, long ttl) {
        //QUOTE PER -1 INFINITO
        if (store.getValue(key) != null) remove(key);
        // Example: a ttl of 60000 put when the clock reads 1000000 is stored as 1060000, while a
        // ttl of -1 is stored unchanged.
        long newTimeToLive = ttl;
        if (ttl != -1) {

            Date now = new Date();
            newTimeToLive = ttl + now.getTime();
        }
        store.cacheValue(key, jsonElementWrapper, newTimeToLive);

    }

    /**
     * Get entry only if it isn't expired
     *
     */
    @Nullable
    @Override
    public Object getIfFresh(String key, Class clazz) {
        try {
            //QUOTE PER -1 INFINITO
            Date now = new Date();
            CacheEntry cacheRecord = store.getValue(key);
            if (cacheRecord != null) {

                Cache entry = new Cache(cacheRecord.getTimeToLive(), new Gson().fromJson(cacheRecord.getJsonCache(), clazz));
                // With -1 the entry never expires; otherwise the entry is fresh up to and
                // including its deadline millisecond.
                if ((entry.getTimeToLive() == -1) || now.getTime() <= entry.getTimeToLive()) {
                    return entry.getValue();
                } else {
                    // An expired updateToken entry stays in the store, so getIgnoringExpiry can
                    // still return it.
                    if (!key.equals("updateToken")) {
                        remove(key);
                        store.removeValue(key);
                    }
                }
            }
        } catch (Throwable e) {
            Logger.INSTANCE.logWithThrowable("exception for key " + key, "CACHE", e);
        }
        return null;
    }

    /**
     * Get entry for key ignoring expiry
     *
     */
    @Nullable
    @Override
    public Object getIgnoringExpiry(String key, Class clazz) {
        try {
            CacheEntry cacheRecord = store.getValue(key);
            if (cacheRecord != null) {
                return new Cache(cacheRecord.getTimeToLive(), new Gson().fromJson(cacheRecord.getJsonCache(), clazz)).getValue();
            }
        } catch (Throwable e) {
            Logger.INSTANCE.logWithThrowable("exception for key " + key, "CACHE", e);
        }
        return null;
    }

    @Override
    public void remove(String key) {
        store.removeValue(key);
    }

    @Override
    public int getCapacity() {
        return capacity;
    }

    @Override
    public void clear() {
        store.clearCache();
    }
}
