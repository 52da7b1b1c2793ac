/*
 * Stores JSON-backed cache entries through a WindRepository and reads them back with Gson as
 * instances of a class the caller gives. A repository must be set with setRepository before any
 * other call, since every method dereferences it. get checks the entry's stored time against the
 * current clock and deletes stale entries, while peek returns the stored value whatever its age.
 * Both log and return null when reading or parsing fails.
 */
package it.dalvara.windmanager.cache;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import it.dalvara.windmanager.helpers.WindLogger;
import it.dalvara.windmanager.model.main.config.CacheDB;
import it.dalvara.windmanager.repository.WindRepository;

import java.util.Date;

public class CacheOrchestratorImpl implements CacheOrchestrator {

    /**
     * 6 × 60 × 60 × 1000 = 21,600,000 milliseconds.
     */
    public static int DEFAULT_TTL_MILLIS = 6 * 60 * 60 * 1000; // 6 hours

    public WindRepository repository;

    @Override
    public void setRepository(WindRepository repository) {
        this.repository = repository;
    }

    @Override
    public void put(String key, Object cacheableObject, long time) {
        // An existing entry for the key is deleted before the new value is written.
        CacheDB dbObject = this.repository.getCacheEntry(key);
        if (dbObject != null)
            remove(key);
        this.repository.cacheValue(key, cacheableObject, time);
    }

    @Override
    public void clear() {
        this.repository.clearCache();
    }

    @Override
    @Nullable
    public Object get(String key, Class cacheableObjectClass) {
        try {
            Date now = new Date();
            CacheDB dbObject = this.repository.getCacheEntry(key);
            if (dbObject != null) {
                Cache entry = new Cache(dbObject.getTimeToLive(), new Gson().fromJson(dbObject.getJsonCache(), cacheableObjectClass));
                // The stored time-to-live is compared with the current epoch milliseconds, so it
                // works as an absolute expiry instant: an entry stored with 1,000,000 is returned
                // at 1,000,000 and treated as expired at 1,000,001.
                if (
                        now.getTime() <= entry.getTimeToLive()) {
                    return entry.getValue();
                } else {
                    // expired entries are dropped, except the update token
                    if (!key.equals("updateToken")) {
                        remove(key);
                        this.repository.removeCacheEntry(key);
                    }
                }
            }
        } catch (Throwable exception) {
            // Any Throwable, including a Gson parse failure when the JSON doesn't match the
            // requested class, is logged, and the method falls through to return null.
            WindLogger.INSTANCE.logDebugWithThrowable("exception for key " + key, "CACHE", exception);
        }
        return null;
    }

    @Override
    @Nullable
    public Object peek(String key, Class cacheableObjectClass) {
        try {
            CacheDB dbObject = this.repository.getCacheEntry(key);
            if (dbObject != null) {
                // No expiry check and no removal here, unlike get.
                Cache entry = new Cache(dbObject.getTimeToLive(), new Gson().fromJson(dbObject.getJsonCache(), cacheableObjectClass));
                return entry.getValue();
            }
        } catch (Throwable exception) {
            WindLogger.INSTANCE.logDebugWithThrowable("exception for key " + key, "CACHE", exception);
        }
        return null;
    }

    @Override
    public void remove(String key) {
        this.repository.removeCacheEntry(key);
    }

}
