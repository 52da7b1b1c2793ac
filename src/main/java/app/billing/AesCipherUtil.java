/*
 * Encrypts and decrypts UTF-8 strings with AES in CBC mode with PKCS5 padding, keyed from the
 * device serial number. Each cipher call rederives the key through deriveKey, which also rewrites
 * the shared static iv that the call then uses. The key helpers return the derived bytes or their
 * text, or the bytes of a fixed string when derivation throws.
 */
package app.billing;

import android.annotation.SuppressLint;
import android.os.Build;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipherUtil {

    /**
     * Null until deriveKey first runs; shared by every caller and overwritten on each derivation.
     */
    public static byte[] iv;

    public static @NonNull String decryptToString(byte[] encrypted)
            throws NoSuchPaddingException
            , NoSuchAlgorithmException
            , InvalidKeyException
            , BadPaddingException
            , IllegalBlockSizeException
            , InvalidAlgorithmParameterException {
        // This must run before the IvParameterSpec line, because deriveKey is what assigns iv;
        // with iv still null the spec constructor would throw.
        final SecretKey key = deriveKey();
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        final Cipher decoder = Cipher.getInstance("AES/CBC/PKCS5Padding");
        decoder.init(Cipher.DECRYPT_MODE, key, ivSpec);
        return new String(decoder.doFinal(encrypted), StandardCharsets.UTF_8);
    }

    public static byte[] encryptString(@NonNull String clearText)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException
            , IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException {
        final SecretKey key = deriveKey();
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        final Cipher encoder = Cipher.getInstance("AES/CBC/PKCS5Padding");
        encoder.init(Cipher.ENCRYPT_MODE, key, ivSpec);
        // PKCS5 padding rounds up to whole 16-byte blocks, so a 5-byte string yields 16 bytes and
        // a 16-byte string yields 32.
        return encoder.doFinal((clearText.getBytes(StandardCharsets.UTF_8)));
    }


    // The key bytes (also stored as the IV) are the first 16 hex digits of SHA-256(Build.SERIAL).
    @SuppressLint({"HardwareIds"})
    public static SecretKey deriveKey()
            throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.reset();
        digest.update(Build.SERIAL.getBytes(StandardCharsets.UTF_8));
        byte[] array = digest.digest();
        // Signum 1 reads the digest as a positive number. toString(16) drops leading zero digits,
        // so the 16 digits taken start at the first nonzero hex digit.
        BigInteger bi = new BigInteger(1, array);
        // Sixteen ASCII hex characters give 16 bytes, which is an AES-128 key and exactly the
        // one-block IV length that CBC requires.
        iv = bi.toString(16).substring(0, 16).getBytes();
        return new SecretKeySpec(iv, "AES");
    }

    public static byte[] getKeyBytesOrDefault() {
        try {
            final SecretKey key = deriveKey();
            return key.getEncoded();
        } catch (Exception ex) {
            return "Secret.KEY".getBytes(StandardCharsets.UTF_8);
        }
    }

    public static String getKeyString() {
        try {
            return new String(getKeyBytesOrDefault(), "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            return "Secret.KEY";
        }
    }

}
