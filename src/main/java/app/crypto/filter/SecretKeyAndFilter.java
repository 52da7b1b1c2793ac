/*
 * Combines two secret key selection strategies into one that accepts a key only when both accept
 * it.
 */
package app.crypto.filter;

import javax.annotation.Nonnull;

import org.bouncycastle.openpgp.PGPSecretKey;

import org.pgpainless.key.selection.key.SecretKeySelectionStrategy;

/**
 * Allows to join two SecretKeys filters
 *
 * @param <O> Object
 */
public class SecretKeyAndFilter<O> extends SecretKeySelectionStrategy<O> {

    public final SecretKeySelectionStrategy<O> first;

    public final SecretKeySelectionStrategy<O> second;

    public SecretKeyAndFilter(@Nonnull SecretKeySelectionStrategy<O> first, @Nonnull SecretKeySelectionStrategy<O> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean accept(O target, PGPSecretKey key) {
        // The && short-circuits, so second is not consulted once first rejects the key.
        return first.accept(target, key) && second.accept(target, key);
    }
}
