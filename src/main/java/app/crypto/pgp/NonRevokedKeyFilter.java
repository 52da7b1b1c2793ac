package app.crypto.pgp;

import javax.annotation.Nonnull;

import org.bouncycastle.openpgp.PGPPublicKey;

import org.pgpainless.key.selection.key.PublicKeySelectionStrategy;

/**
 * Accepts keys that carry no revocation signature; the master key argument is ignored.
 */
public class NonRevokedKeyFilter<O> extends PublicKeySelectionStrategy<O> {
    @Override
    public boolean accept(O masterKey, @Nonnull PGPPublicKey subKey) {
        // this only checks if there is a revocation signature
        return !subKey.hasRevocation();
    }
}
