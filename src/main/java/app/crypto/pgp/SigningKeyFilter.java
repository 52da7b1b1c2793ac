/*
 * Accepts a secret subkey only when it reports signing capability; the master key argument is
 * ignored.
 */
package app.crypto.pgp;

import javax.annotation.Nonnull;

import org.bouncycastle.openpgp.PGPSecretKey;

import org.pgpainless.key.selection.key.SecretKeySelectionStrategy;

public class SigningKeyFilter<O> extends SecretKeySelectionStrategy<O> {
    @Override
    public boolean accept(O masterKey, @Nonnull PGPSecretKey subKey) {
        return subKey.isSigningKey();
    }
}
