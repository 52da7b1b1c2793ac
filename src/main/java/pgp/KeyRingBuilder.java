/*
 * Step interfaces that fix the order of building a key ring: primary key, then user ID, then a
 * passphrase choice, then build. Each step returns only the next one, so build can be reached only
 * after the earlier steps.
 */
package pgp;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;

import javax.annotation.Nonnull;

import org.pgpainless.key.collection.PGPKeyRing;
import org.pgpainless.util.Passphrase;

import org.bouncycastle.openpgp.PGPException;

public interface KeyRingBuilder {
    UserIdStep addPrimaryKey(@Nonnull KeySpec keySpec);

    interface UserIdStep {
        PassphraseStep withUserId(@Nonnull String userId);
    }

    interface PassphraseStep {
        KeyRingBuildStep withoutPassphrase();
        KeyRingBuildStep withPassphrase(@Nonnull Passphrase passphrase);
    }

    interface KeyRingBuildStep {
        PGPKeyRing build()
                throws NoSuchAlgorithmException, PGPException, InvalidAlgorithmParameterException;
    }
}
