package app.crypto.pgp;

import javax.annotation.Nonnull;

import org.bouncycastle.openpgp.PGPSecretKey;

import selection.SecretKeyFilter;

/**
 * Keeps only secret keys usable for signing; the master key argument is ignored.
 */
public class SigningKeyFilter<O> extends SecretKeyFilter<O> {
    @Override
    public boolean accept(O masterKey, @Nonnull PGPSecretKey subKey) {
        return subKey.isSigningKey();
    }
}
