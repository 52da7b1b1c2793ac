package it.midetra.talk.eime.core.foundations.callback;

/**
 * The Filter interface represents a filtering callback.
 *
 */
public interface Filter<T> {
    /**
     * Performs filtering decision.
     *
     * @param object The object to be filtered.
     * @return True if the object should be accepted, false otherwise.
     */
    public boolean accept(T object);
}
