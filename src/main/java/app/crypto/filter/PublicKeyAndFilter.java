/*
 * Combines two public key selection strategies into one that accepts a key only when both accept
 * it.
 */
package app.crypto.filter;

import javax.annotation.Nonnull;

import org.bouncycastle.openpgp.PGPPublicKey;

import org.pgpainless.key.selection.key.PublicKeySelectionStrategy;

/**
 * Allows to join two PublicKeys filters
 *
 * @param <O> Object
 */
public class PublicKeyAndFilter<O> extends PublicKeySelectionStrategy<O> {

    public final PublicKeySelectionStrategy<O> first;

    public final PublicKeySelectionStrategy<O> second;

    public PublicKeyAndFilter(@Nonnull PublicKeySelectionStrategy<O> first, @Nonnull PublicKeySelectionStrategy<O> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean accept(O target, PGPPublicKey key) {
        // The && short-circuits, so second is not consulted once first rejects the key.
        return first.accept(target, key) && second.accept(target, key);
    }
}
