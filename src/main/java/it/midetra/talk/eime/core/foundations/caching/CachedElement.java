package it.midetra.talk.eime.core.foundations.caching;

/**
 * The Cache::CachedElement class represents the element to be cached in the Cache class.
 *
 */
class CachedElement {
    /**
     * owner is fixed here. Cache.acquire fills in instantiator and object after construction.
     */
    CachedElement(Cache owner) {
        this.owner = owner;
    }

    /**
     * The owner Cache instance.
     */
    public final Cache owner;

    /**
     * The instantiator associated to the cached object.
     */
    public InstantiatorInterface instantiator;

    /**
     * The cached object.
     */
    public Object object;
}
