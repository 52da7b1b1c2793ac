package keyring.select;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.annotation.Nonnull;

import org.pgpainless.util.MultiMap;

import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPPublicKeyRingCollection;

/**
 * Specialized implementation of a {@link KeyRingFilter} interface to select
 * a sub set for a given collection operation, selecting the candidates for subsequent
 * search operations over the selected sub sets.
 *
 * @param <O> The object class that represents the key ring owner
 */
public abstract class PublicKeyRingSelector<O> implements KeyRingFilter<PGPPublicKeyRing, PGPPublicKeyRingCollection, O> {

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
    public MultiMap<O, PGPPublicKeyRing> selectKeyRingsFromCollections(@Nonnull final MultiMap<O, PGPPublicKeyRingCollection> keyRingCollectionGroups) {

        final MultiMap<O, PGPPublicKeyRing> result = new MultiMap<>();

        // Each owner's collections are filtered with that owner passed to accept, so the choice
        // can depend on the owner.
        for( final O owner : keyRingCollectionGroups.keySet()) {

            final Set<PGPPublicKeyRingCollection> collections = keyRingCollectionGroups.get( owner );
            for( final PGPPublicKeyRingCollection collection : collections ) {

                // Rings chosen from all of one owner's collections are gathered under that same
                // owner.
                result.put( owner, this.selectKeyRingsFromCollection( owner, collection ) );
            }
        }

        return result;
    }

    public Set<PGPPublicKeyRing> selectKeyRingsFromCollection(@Nonnull final O owner, @Nonnull final PGPPublicKeyRingCollection keyRingCollection) {

        // A HashSet, so the result does not keep the collection's ring order.
        final Set<PGPPublicKeyRing> result = new HashSet<>();

        // The iterator is walked once; an empty collection gives an empty set.
        final Iterator<PGPPublicKeyRing> publicKeyRingIterator = keyRingCollection.getKeyRings();
        while( publicKeyRingIterator.hasNext() ) {

            final PGPPublicKeyRing candidate = publicKeyRingIterator.next();
            // accept is called for every ring in the collection, with no early stop.
            if( this.accept( owner, candidate ) ) {

                result.add( candidate );
            }
        }

        return result;
    }
}
