/*
 * Holds a shared java.util.logging logger and a subkey selection rule. The rule accepts the master
 * key itself and any subkey whose binding signature from that master verifies. A verification
 * error is logged as a warning and counts as rejection.
 */
package app.crypto.pgp;

import java.util.Arrays;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Nonnull;

import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.operator.bc.BcPGPContentVerifierBuilderProvider;

import org.pgpainless.key.selection.key.PublicKeySelectionStrategy;

public class PgpKeyUtils {
    public static final Logger logger = Logger.getLogger(PgpKeyUtils.class.getName());

    public static Logger getLogger() {
        return logger;
    }

    public static class SubkeyCertificationFilter extends PublicKeySelectionStrategy<PGPPublicKey> {
        @Override
        public boolean accept(PGPPublicKey masterKey, @Nonnull PGPPublicKey subKey) {
            // Equal fingerprints mean the candidate is the master key itself, which has no binding
            // signature to check, so it passes unchanged.
            if (Arrays.equals(masterKey.getFingerprint(), subKey.getFingerprint())) {
                return true;
            }

            // only the first subkey binding signature made by the master key is checked
            boolean verifiedSignature = false;
            // Only signatures issued under the master's key ID are visited; other signature types
            // fall through the switch and the loop moves on.
            Iterator<PGPSignature> subkeySignatures = subKey.getSignaturesForKeyID(masterKey.getKeyID());
            outerloop:
            while (subkeySignatures.hasNext()) {
                PGPSignature subkeySignature = subkeySignatures.next();
                switch (subkeySignature.getSignatureType()) {
                    case PGPSignature.SUBKEY_BINDING:
                        try {
                            // The signature has to be initialised with the master key before
                            // verifyCertification can check the binding over the master and subkey
                            // pair.
                            subkeySignature.init(new BcPGPContentVerifierBuilderProvider(), masterKey);
                            if (subkeySignature.verifyCertification(masterKey, subKey)) {
                                verifiedSignature = true;
                            }
                        } catch (PGPException e) {
                            logger.log(Level.WARNING,
                                    "Could not verify subkey signature of key "
                                            + Long.toHexString(masterKey.getKeyID())
                                            + " on key " +
                                            Long.toHexString(subKey.getKeyID()));
                        }
                        // Exits whether the check passed, failed or threw; if no binding signature
                        // turns up, the loop simply ends and false is returned.
                        break outerloop;
                }
            }
            return verifiedSignature;
        }
    }
}
