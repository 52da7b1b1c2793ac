/*
 * Builds a KeySpec whose signature subpackets carry the chosen key flags and the default algorithm
 * preferences. withKeyFlags writes the flags into a generator that it shares with the returned
 * finisher. The finisher's build adds the preferences and the feature flag, then wraps everything
 * in a KeySpec.
 */
package pgp;

import javax.annotation.Nonnull;

import org.pgpainless.algorithm.AlgorithmSuite;
import org.pgpainless.algorithm.KeyFlag;
import org.pgpainless.key.generation.type.KeyType;

import org.bouncycastle.openpgp.PGPSignatureSubpacketGenerator;

public class KeySpecBuilder {
    /**
     * Shared with the finisher; build hands this same generator to the KeySpec.
     */
    public PGPSignatureSubpacketGenerator subpacketGenerator = new PGPSignatureSubpacketGenerator();
    public KeyType algorithm;

    public KeySpecBuilder(@Nonnull KeyType algorithm) {
        this.algorithm = algorithm;
    }

    public KeySpecFinisher withKeyFlags(@Nonnull KeyFlag... keyFlags) {
        // The flags are combined into one bitmask and marked non-critical.
        subpacketGenerator.setKeyFlags(false,
                KeyFlag.toBitmask(keyFlags));
        return new KeySpecFinisherImpl();
    }

    public class KeySpecFinisherImpl implements KeySpecFinisher {

        @Override
        public KeySpec build() {
            AlgorithmSuite preferences = AlgorithmSuite.getDefaultAlgorithmSuite();
            subpacketGenerator.setPreferredCompressionAlgorithms(false, preferences.getCompressionAlgorithmIds());
            subpacketGenerator.setPreferredSymmetricAlgorithms(false, preferences.getSymmetricKeyAlgorithmIds());
            subpacketGenerator.setPreferredHashAlgorithms(false, preferences.getHashAlgorithmIds());
            // Feature 1: modification detection
            subpacketGenerator.setFeature(false, (byte) 1);

            // The result is always a non-subkey spec, so the ring builder adds it together with
            // its subpackets.
            return new KeySpec(algorithm, subpacketGenerator, false);
        }
    }
}
