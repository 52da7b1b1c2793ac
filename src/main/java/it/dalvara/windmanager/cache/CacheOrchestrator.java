/*
 * Key-based cache contract backed by a WindRepository; in CacheOrchestratorImpl, get enforces
 * expiry while peek returns stored values whatever their age.
 */
package it.dalvara.windmanager.cache;

import androidx.annotation.Nullable;

import it.dalvara.windmanager.repository.WindRepository;

public interface CacheOrchestrator {

    /**
     * Must be called before any other method, since every operation goes through the repository.
     */
    void setRepository(WindRepository repository);

    void put(String key, Object cacheableObject, long time);

    @Nullable
    Object get(String key, Class cacheableObjectClass);

    @Nullable
    Object peek(String key, Class cacheableObjectClass);

    void remove(String key);

    void clear();

}
