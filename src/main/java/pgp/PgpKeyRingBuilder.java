/*
 * Generates an OpenPGP key ring through the KeyRingBuilder steps, with generateKeyRing as a ready
 * path. That path makes a P-256 ECDSA primary key that certifies, signs and authenticates, plus a
 * P-256 ECDH encryption subkey. Key specs gather in keys with the primary at index 0, and the user
 * ID and passphrase steps store their values in this builder's fields. build generates the primary
 * key pair, creates a PGPKeyRingGenerator around it, adds each remaining spec as a subkey and
 * returns the public and secret rings together.
 */
package pgp;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;

import org.pgpainless.algorithm.HashAlgorithm;
import org.pgpainless.algorithm.KeyFlag;
import org.pgpainless.key.collection.PGPKeyRing;
import org.pgpainless.key.generation.type.curve.EllipticCurve;
import org.pgpainless.key.generation.type.ECDH;
import org.pgpainless.key.generation.type.ECDSA;
import org.pgpainless.key.generation.type.KeyType;
import org.pgpainless.provider.ProviderFactory;
import org.pgpainless.util.Passphrase;

import org.bouncycastle.bcpg.SymmetricKeyAlgorithmTags;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPKeyPair;
import org.bouncycastle.openpgp.PGPKeyRingGenerator;
import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.PGPSignatureSubpacketVector;
import org.bouncycastle.openpgp.operator.PBESecretKeyEncryptor;
import org.bouncycastle.openpgp.operator.PGPContentSignerBuilder;
import org.bouncycastle.openpgp.operator.PGPDigestCalculator;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPContentSignerBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPDigestCalculatorProviderBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPKeyPair;
import org.bouncycastle.openpgp.operator.jcajce.JcePBESecretKeyEncryptorBuilder;

public class PgpKeyRingBuilder implements KeyRingBuilder {

    /**
     * Ordered key specs: index 0 holds the primary once addPrimaryKey has run, and build removes
     * it from the list.
     */
    public List<KeySpec> keys = new ArrayList<>();
    public String userId;
    /**
     * When null, build creates no secret-key encryptor.
     */
    public Passphrase passphrase;
    public final Charset charset = Charset.forName("UTF-8");

    @Override
    public UserIdStep addPrimaryKey(@Nonnull KeySpec keySpec) {
        // Only the primary key is checked; addSubKey accepts any spec.
        requireCertifyFlag(keySpec);

        // Inserted at the front so subkeys added earlier stay behind it; generateKeyRing relies on
        // this by adding its subkey first.
        keys.add(0, keySpec);
        return new UserIdStepImpl();
    }

    public KeyRingBuilder addSubKey(@Nonnull KeySpec keySpec) {
        // Appended without a flag check; returning this builder lets addPrimaryKey follow in the
        // same chain.
        keys.add(keySpec);
        return this;
    }

    public final void requireCertifyFlag(KeySpec keySpec) {
        if (!hasCertifyFlag(keySpec)) {
            throw new IllegalArgumentException("Certification Key MUST have KeyFlag CERTIFY_OTHER");
        }
    }

    public final boolean hasCertifyFlag(KeySpec keySpec) {
        // Reads the flags from a freshly generated subpacket vector; for example, the
        // authentication spec below passes because it carries CERTIFY_OTHER, while the encryption
        // spec would fail.
        return KeyFlag.hasKeyFlag(keySpec.generateSubpackets().getKeyFlags(), KeyFlag.CERTIFY_OTHER);
    }

    public PGPKeyRing generateKeyRing(@Nonnull String userId, String passphrase)
            throws PGPException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        EllipticCurve curve = EllipticCurve._P256;

        // Encryption subkey: ECDH on the same curve, flagged for storage and communications
        // encryption.
        KeySpec encryption = KeySpec.builder(ECDH.fromCurve(curve))
                .withKeyFlags(KeyFlag.ENCRYPT_STORAGE, KeyFlag.ENCRYPT_COMMS)
                .build();

        // Primary key: ECDSA with CERTIFY_OTHER, which addPrimaryKey requires.
        KeySpec authentication = KeySpec.builder(ECDSA.fromCurve(curve))
                .withKeyFlags(KeyFlag.AUTHENTICATION, KeyFlag.CERTIFY_OTHER, KeyFlag.SIGN_DATA)
                .build();

        // This call order leaves keys as the authentication spec followed by the encryption spec.
        KeyRingBuilder.PassphraseStep builder = addSubKey(encryption)
                .addPrimaryKey(authentication)
                .withUserId(userId);

        // A null passphrase string leads to withoutPassphrase; any other string has its characters
        // wrapped in a Passphrase.
        if (passphrase == null) {
            return builder.withoutPassphrase().build();
        }

        return builder.withPassphrase(new Passphrase(passphrase.toCharArray())).build();
    }

    public PGPKeyRing generateKeyRing(@Nonnull String userId)
            throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, PGPException {
        // Same as passing a null passphrase.
        return generateKeyRing(userId, null);
    }

    public class UserIdStepImpl implements UserIdStep {
        @Override
        public KeyRingBuilder.PassphraseStep withUserId(@Nonnull String userId) {
            // Stored on the outer builder, where createKeyRingGenerator reads it.
            PgpKeyRingBuilder.this.userId = userId;
            return new PassphraseStepImpl();
        }
    }

    public class PassphraseStepImpl implements KeyRingBuilder.PassphraseStep {

        @Override
        public KeyRingBuilder.KeyRingBuildStep withoutPassphrase() {
            // Clears any passphrase set earlier so build creates no encryptor.
            PgpKeyRingBuilder.this.passphrase = null;
            return new KeyRingBuildStepImpl();
        }

        @Override
        public KeyRingBuilder.KeyRingBuildStep withPassphrase(@Nonnull Passphrase passphrase) {
            PgpKeyRingBuilder.this.passphrase = passphrase;
            return new KeyRingBuildStepImpl();
        }

        public class KeyRingBuildStepImpl implements KeyRingBuildStep {
            public PGPDigestCalculator digestCalculator;
            public PBESecretKeyEncryptor secretKeyEncryptor;

            @Override
            public PGPKeyRing build()
                    throws NoSuchAlgorithmException, PGPException, InvalidAlgorithmParameterException {
                // The digest calculator must exist before createSecretKeyEncryptor runs, because
                // that method passes it to the encryptor builder.
                digestCalculator = createDigestCalculator();
                secretKeyEncryptor = createSecretKeyEncryptor();

                // Requires addPrimaryKey to have put a spec at index 0, since an empty list makes
                // remove throw IndexOutOfBoundsException; removing it leaves only subkeys for
                // addSubKeys.
                KeySpec keySpec = keys.remove(0);
                PGPKeyPair primaryKeyPair = generateKeyPair(keySpec);
                PGPKeyRingGenerator keyRingGenerator =
                        createKeyRingGenerator(primaryKeyPair, buildContentSigner(primaryKeyPair), keySpec.generateSubpackets());
                addSubKeys(keyRingGenerator);

                PGPPublicKeyRing publicRing = keyRingGenerator.generatePublicKeyRing();
                PGPSecretKeyRing secretRing = keyRingGenerator.generateSecretKeyRing();

                return new PGPKeyRing(publicRing, secretRing);
            }

            public final void addSubKeys(PGPKeyRingGenerator keyRingGenerator)
                    throws NoSuchAlgorithmException, PGPException, InvalidAlgorithmParameterException {
                for (KeySpec keySpec : keys) {
                    PGPKeyPair keyPair = generateKeyPair(keySpec);
                    // Specs from KeySpecBuilder have isSubkey false, so they take the second
                    // branch and keep their own subpackets.
                    if (keySpec.isSubkey()) {
                        keyRingGenerator.addSubKey(keyPair);
                    } else {
                        // No unhashed subpackets are passed.
                        keyRingGenerator.addSubKey(keyPair, keySpec.generateSubpackets(), null);
                    }
                }
            }

            public final PGPKeyRingGenerator createKeyRingGenerator(PGPKeyPair keyPair,
                                                               PGPContentSignerBuilder contentSignerBuilder, PGPSignatureSubpacketVector hashedPackets)
                    throws PGPException {
                // Positive certification of userId, signed with the primary key;
                // secretKeyEncryptor, which is null when no passphrase is set, goes to the
                // generator for the secret keys.
                return new PGPKeyRingGenerator(PGPSignature.POSITIVE_CERTIFICATION, keyPair, userId,
                        digestCalculator, hashedPackets, null, contentSignerBuilder, secretKeyEncryptor);
            }

            public final PGPDigestCalculator createDigestCalculator() throws PGPException {
                // SHA-1 calculator from the shared provider; the same instance goes to the key
                // ring generator and the encryptor builder.
                return new JcaPGPDigestCalculatorProviderBuilder()
                        .setProvider(ProviderFactory.getProvider())
                        .build()
                        .get(HashAlgorithm.SHA1.getAlgorithmId());
            }

            public final PBESecretKeyEncryptor createSecretKeyEncryptor() {
                // AES-256 encryptor keyed from the passphrase characters; null when no passphrase
                // is set.
                PBESecretKeyEncryptor secretKeyEncryptor = passphrase == null ? null :
                        new JcePBESecretKeyEncryptorBuilder(SymmetricKeyAlgorithmTags.AES_256, digestCalculator)
                                .setProvider(ProviderFactory.getProvider()).build(passphrase.getChars());
                if (passphrase != null) {
                    // Cleared only after build has read the characters through getChars, since
                    // clearing earlier would hand the builder cleared input.
                    passphrase.clear();
                }
                return secretKeyEncryptor;
            }

            public final PGPKeyPair generateKeyPair(KeySpec keySpec)
                    throws NoSuchAlgorithmException, PGPException, InvalidAlgorithmParameterException {
                KeyType algorithm = keySpec.getAlgorithm();

                // The KeyType supplies the JCA algorithm name and the parameter spec, such as the
                // P-256 curve for the specs in generateKeyRing.
                KeyPairGenerator kpg = KeyPairGenerator.getInstance(
                        algorithm.getName(), ProviderFactory.getProvider());
                kpg.initialize(algorithm.getAlgorithmSpec());
                KeyPair keyPair = kpg.generateKeyPair();

                // The creation time is now, and the KeyType maps to its OpenPGP public-key
                // algorithm id.
                return new JcaPGPKeyPair(algorithm.getAlgorithm().getAlgorithmId(), keyPair, new Date());
            }

            public final PGPContentSignerBuilder buildContentSigner(PGPKeyPair keyPair) {
                // Signatures use the key's own public-key algorithm with SHA-512 hashing.
                return new JcaPGPContentSignerBuilder(keyPair.getPublicKey().getAlgorithm(), HashAlgorithm.SHA512.getAlgorithmId())
                        .setProvider(ProviderFactory.getProvider());
            }
        }
    }
}
