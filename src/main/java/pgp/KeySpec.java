/*
 * Describes one key to generate: its algorithm, an optional signature subpacket generator, and
 * whether the ring builder adds it as a bare subkey.
 */
package pgp;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.pgpainless.key.generation.type.KeyType;

import org.bouncycastle.openpgp.PGPSignatureSubpacketGenerator;
import org.bouncycastle.openpgp.PGPSignatureSubpacketVector;

public class KeySpec {
    public final KeyType algorithm;
    /**
     * May be null, in which case generateSubpackets returns null.
     */
    public final PGPSignatureSubpacketGenerator subpacketGenerator;
    /**
     * When true, the ring builder adds the key without its subpackets.
     */
    public final boolean isSubkey;

    public KeySpec(@Nonnull KeyType algorithm,
            @Nullable PGPSignatureSubpacketGenerator subpacketGenerator,
            boolean isSubkey) {
        this.algorithm = algorithm;
        this.subpacketGenerator = subpacketGenerator;
        this.isSubkey = isSubkey;
    }

    /**
     * Entry point into KeySpecBuilder for the given algorithm.
     */
    public static KeySpecBuilder builder(KeyType algorithm) {
        return new KeySpecBuilder(algorithm);
    }

    @Nonnull
    public KeyType getAlgorithm() {
        return algorithm;
    }

    @Nullable
    public PGPSignatureSubpacketVector generateSubpackets() {
        // Each call generates a new vector from the generator's current subpackets.
        return subpacketGenerator != null ? subpacketGenerator.generate() : null;
    }

    public boolean isSubkey() {
        return isSubkey;
    }
}
