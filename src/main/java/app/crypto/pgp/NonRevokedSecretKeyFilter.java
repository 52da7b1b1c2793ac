package app.crypto.pgp;

import javax.annotation.Nonnull;

import org.bouncycastle.openpgp.PGPSecretKey;

import org.pgpainless.key.selection.key.SecretKeySelectionStrategy;

/**
 * Secret-key counterpart: it checks revocation on the matching public key and ignores the master
 * details.
 */
public class NonRevokedSecretKeyFilter<O> extends SecretKeySelectionStrategy<O> {
    @Override
    public boolean accept(O masterKeyDetails, @Nonnull PGPSecretKey subKey) {
        // this only checks if there is a revocation signature
        return !subKey.getPublicKey().hasRevocation();
    }
}
