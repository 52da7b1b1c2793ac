package it.midetra.talk.eime.core.domain.factory;

import it.midetra.talk.eime.core.foundations.caching.Cache;
import it.midetra.talk.eime.core.foundations.caching.InstantiatorInterface;
import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKey;

/**
 * class that will be used from all core classes to obtain some instances that refers to some class that could be in cache
 * or when it isn't, it's created using a specific instantiator for each different instance
 * 
 */
public class DomainFactory {
	/** instantiation cache */
	private static Cache<HashKey, Object>	cache;

	static {
		// One cache is shared by every caller in the process.
		cache = new Cache<HashKey, Object>();
	}

	/** destroys an object in the factory, based on its key */
	public static void destroy(HashKey key) {
		// Releases the entry for the key from the shared cache.
		DomainFactory.getCache().release(key);
	}

	public static Cache<HashKey, Object> getCache() {
		return DomainFactory.cache;
	}

	/**
	 * find (and instantiates) the given element
	 * 
	 * @param key
	 * @return the element, or null when it can't be instantiated
	 */
	public static Object obtain(HashKey key) {
		Object result = null;
		try {
			// No instantiator is passed. An InstantiationException is swallowed and reported as
			// null, so callers must check the result.
			result = DomainFactory.getCache().acquire(key, null);
		} catch (InstantiationException e) {
			result = null;
		}

		return result;
	}

	/**
	 * find (and instantiates) the given element
	 * 
	 * @param key
	 * @param instantiator
	 * @return
	 * @throws InstantiationException
	 */
	@SuppressWarnings("unchecked")
	public static Object obtain(HashKey key, InstantiatorInterface<?> instantiator) throws InstantiationException {
		// Unlike the one-argument form, instantiation failures reach the caller.
		return DomainFactory.getCache().acquire(key, (InstantiatorInterface<Object>) instantiator);

	}
}
