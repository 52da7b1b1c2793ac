package app.crypto.filter;

import javax.annotation.Nonnull;

import org.bouncycastle.openpgp.PGPSecretKey;

import selection.SecretKeyFilter;

/**
 * Allows to join two SecretKeys filters
 *
 * @param <O> Object
 */
public class SecretKeyAndFilter<O> extends SecretKeyFilter<O> {

    public final SecretKeyFilter<O> first;

    public final SecretKeyFilter<O> second;

    public SecretKeyAndFilter(@Nonnull SecretKeyFilter<O> first, @Nonnull SecretKeyFilter<O> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean accept(O target, PGPSecretKey key) {
        // Short-circuits: second is not called when first rejects, so put the cheaper or
        // side-effect-free filter first.
        return first.accept(target, key) && second.accept(target, key);
    }
}
