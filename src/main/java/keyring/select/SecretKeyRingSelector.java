package keyring.select;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.annotation.Nonnull;

import org.pgpainless.util.MultiMap;

import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.bouncycastle.openpgp.PGPSecretKeyRingCollection;

/**
 * Specialized implementation of a {@link KeyRingFilter} interface to select
 * a sub set for a given collection operation, selecting the candidates for subsequent
 * search operations over the selected sub sets.
 *
 * @param <O> The object class that represents the key ring owner
 */
public abstract class SecretKeyRingSelector<O> implements KeyRingFilter<PGPSecretKeyRing, PGPSecretKeyRingCollection, O> {

    /**
     * Generate a sub set from a key ring collections using the internal {@link KeyRingFilter#accept(Object, Object)}
     * method to select.<br/>
     *
     * This is a convenience method to generalize the selection functionality for a multiple users
     * collections such as {@link MultiMap} instances<br/>
     *
     * @param keyRingCollectionGroups the key ring collections group by owner alias
     * @return a {@link MultiMap} instance with the key rings for each owner alias
     */
    public MultiMap<O, PGPSecretKeyRing> selectKeyRingsFromCollections(@Nonnull final MultiMap<O, PGPSecretKeyRingCollection> keyRingCollectionGroups) {

        final MultiMap<O, PGPSecretKeyRing> result = new MultiMap<>();

        // Each owner's collections are filtered with that owner passed to accept, so the choice
        // can depend on the owner.
        for( final O owner : keyRingCollectionGroups.keySet()) {

            final Set<PGPSecretKeyRingCollection> collections = keyRingCollectionGroups.get( owner );
            for( final PGPSecretKeyRingCollection collection : collections ) {

                // Rings chosen from all of one owner's collections are gathered under that same
                // owner.
                result.put( owner, this.selectKeyRingsFromCollection( owner, collection ) );
            }
        }

        return result;
    }

    public Set<PGPSecretKeyRing> selectKeyRingsFromCollection(final O owner, @Nonnull final PGPSecretKeyRingCollection keyRingCollection) {

        // A HashSet, so the result does not keep the collection's ring order.
        final Set<PGPSecretKeyRing> result = new HashSet<>();

        final Iterator<PGPSecretKeyRing> secretKeyRingIterator = keyRingCollection.getKeyRings();
        while( secretKeyRingIterator.hasNext() ) {

            final PGPSecretKeyRing candidate = secretKeyRingIterator.next();
            // accept is called for every ring in the collection, with no early stop; an empty
            // collection gives an empty set.
            if( this.accept( owner, candidate ) ) {

                result.add( candidate );
            }
        }

        return result;
    }
}
