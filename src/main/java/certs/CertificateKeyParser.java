/*
 * Parses DER or PEM bytes into an X.509 certificate, or DER bytes into an RSA public key, and
 * turns decoding failures into IllegalArgumentException with the cause attached.
 */
package certs;

import java.io.ByteArrayInputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public final class CertificateKeyParser {

    public static X509Certificate parseCertificate(final byte[] data) {
        X509Certificate certificate;

        try {
            final CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            // The factory returns a generic Certificate, which is cast to X509Certificate.
            certificate = (X509Certificate) certificateFactory.generateCertificate(new ByteArrayInputStream(data));
        } catch (final CertificateException e) {
            throw new IllegalArgumentException("Byte array cannot be decoded", e);
        }

        return certificate;
    }

    public static PublicKey parsePublicKey(final byte[] data) {
        PublicKey publicKey;

        try {
            // Expects an X.509 SubjectPublicKeyInfo encoding of an RSA key; bytes that do not
            // decode as one fail with InvalidKeySpecException.
            publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(data));
        } catch (final NoSuchAlgorithmException | InvalidKeySpecException e) {
            throw new IllegalArgumentException("Byte array cannot be decoded", e);
        }

        return publicKey;
    }
}
