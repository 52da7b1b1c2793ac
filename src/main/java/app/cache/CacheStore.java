/*
 * Contract for a keyed cache whose entries carry a time-to-live and can be read with or without an
 * expiry check.
 */
package app.cache;

import androidx.annotation.Nullable;

public interface CacheStore {

  void put(String key, Object jsonElement, long ttl);

  @Nullable
  Object getIfFresh(String key, Class clazz);

  void remove(String key);

  @Nullable
  Object getIgnoringExpiry(String key, Class clazz);

  int getCapacity();

  void clear();
}
