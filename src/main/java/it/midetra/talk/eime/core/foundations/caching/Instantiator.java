package it.midetra.talk.eime.core.foundations.caching;

/**
 * The Instantiator abstract class represents a base class for Cache instantiators.
 *
 */
public abstract class Instantiator<T> implements InstantiatorInterface<T> {
    /**
     * Destroys the object.
     * Must always be called when the object needs to be destroyed.
     */
    public void destroy() { }
}
