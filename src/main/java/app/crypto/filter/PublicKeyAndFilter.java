package app.crypto.filter;

import javax.annotation.Nonnull;

import org.bouncycastle.openpgp.PGPPublicKey;

import selection.PublicKeyFilter;

/**
 * Allows to join two PublicKeys filters
 *
 * @param <O> Object
 */
public class PublicKeyAndFilter<O> extends PublicKeyFilter<O> {

    public final PublicKeyFilter<O> first;

    public final PublicKeyFilter<O> second;

    public PublicKeyAndFilter(@Nonnull PublicKeyFilter<O> first, @Nonnull PublicKeyFilter<O> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean accept(O target, PGPPublicKey key) {
        // Short-circuits: second is not called when first rejects, so put the cheaper or
        // side-effect-free filter first.
        return first.accept(target, key) && second.accept(target, key);
    }
}
