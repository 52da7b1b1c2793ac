/*
 * Accepts a subkey only when its public key reports encryption capability; the master key argument
 * is ignored.
 */
package app.crypto.pgp;

import javax.annotation.Nonnull;

import org.bouncycastle.openpgp.PGPPublicKey;

import org.pgpainless.key.selection.key.PublicKeySelectionStrategy;

public class EncryptionKeyFilter<O> extends PublicKeySelectionStrategy<O> {
    @Override
    public boolean accept(O masterKey, @Nonnull PGPPublicKey subKey) {
        return subKey.isEncryptionKey();
    }
}
