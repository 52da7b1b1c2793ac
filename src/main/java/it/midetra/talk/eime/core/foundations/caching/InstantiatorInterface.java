package it.midetra.talk.eime.core.foundations.caching;

/**
 * The Cache::InstantiatorInterface interface represents the base interface for cache instantiators.
 *
 */
public interface InstantiatorInterface<T> {
    /**
     * Creates a new object by instantiating it.
     * Must always be called to create a new object.
     *
     * @return The created object.
     */
    public T create() throws InstantiationException;

    /**
     * Destroys the object.
     * Must always be called when the object needs to be destroyed.
     */
    public void destroy();
}
