package keyring.select;

/**
 * Functional interface that provides a standardaized way for subclasses to "filter" over
 * a key ring collection in select a sub set of key rings.
 *
 * @param <R> The keyring class associates
 * @param <C> The keyring collection class associated
 * @param <O> The class that represent the owner of the given key rings.
 */
public interface KeyRingFilter<R, C, O> {

    /**
     * Accept or reject a given key ring.
     * @param owner the keyring owner instance
     * @param keyring the key ring to take in consideration
     * @return true if the key ring should be a candidate to be returned by the operation, false otherwise.
     */
    boolean accept( final O owner, final R keyring );

}
