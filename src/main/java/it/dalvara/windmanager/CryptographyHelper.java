/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a key derived from
 * the device serial number. deriveKey hashes the serial with SHA-256, keeps the first 16 hex
 * characters of the digest as 16 ASCII bytes, and stores them in the static keyBytes. encrypt and
 * decrypt call deriveKey first, then reuse those same bytes as the IV, so an encrypt/decrypt pair
 * matches only on the same device. getSecretKeyBytes and getSecretKeyString expose the derived key
 * bytes and the matching text.
 */
package it.dalvara.windmanager;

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

public class CryptographyHelper {

    /**
     * Written by every deriveKey call and read right after it as the IV; it holds 16 hex-digit
     * characters, so it is 16 bytes long, which is the AES block size that IvParameterSpec needs
     * here.
     */
    public static byte[] keyBytes;

    /**
     * The input must be the output of encrypt on a device with the same serial; another key or IV
     * makes doFinal fail, typically with BadPaddingException.
     */
    @NonNull
    public static String decrypt(byte[] cipherText) throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidKeyException, BadPaddingException, IllegalBlockSizeException,
            InvalidAlgorithmParameterException {
        // deriveKey must run before the IV is built because it is what fills keyBytes.
        SecretKey key = deriveKey();

        IvParameterSpec ivParameterSpec = new IvParameterSpec(keyBytes);
        Cipher myCipher = Cipher.getInstance(
                "AES/CBC/PKCS5Padding");
        myCipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);

        // StandardCharsets exists only from API 19; older devices name the charset by string, and
        // since UTF-8 is always supported, the empty-string fallback is not expected to run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return new String(myCipher.doFinal(cipherText), StandardCharsets.UTF_8);
        } else {
            try {
                return new String(myCipher.doFinal(cipherText), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return "";
            }
        }
    }

    /**
     * PKCS5 padding rounds the output up to the next multiple of 16 bytes, so a 5-byte password
     * gives 16 bytes and a 16-byte password gives 32.
     */
    public static byte[] encrypt(@NonNull String password) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, IllegalBlockSizeException, BadPaddingException,
            InvalidAlgorithmParameterException {
        SecretKey key = deriveKey();

        IvParameterSpec ivParameterSpec = new IvParameterSpec(keyBytes);
        Cipher myCipher = Cipher.getInstance(
                "AES/CBC/PKCS5Padding");
        myCipher.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return myCipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
        } else {
            try {
                return myCipher.doFinal(password.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                return new byte[0];
            }
        }
    }

    /**
     * Returns null only when the pre-KitKat charset lookup fails; otherwise the key is always
     * 128-bit.
     */
    @SuppressLint("HardwareIds")
    public static SecretKey deriveKey() throws NoSuchAlgorithmException {
        //aes supports "16" (128 bit), "24"(192bit) or "32"(256bit) bytes length;
        //we take the first 16 hex characters of our serial's sha256
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        messageDigest.reset();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            messageDigest.update(Build.SERIAL.getBytes(StandardCharsets.UTF_8));
        } else {
            try {
                messageDigest.update(Build.SERIAL.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        }
        // The sign-magnitude BigInteger drops leading zero nibbles, so a digest starting 0x0a3f...
        // gives "a3f...", and the 16 characters then start one nibble later than a fixed-width hex
        // dump would; getBytes turns each hex digit into one byte.
        keyBytes = new BigInteger(1, messageDigest.digest()).toString(16).
                substring(0, 16).getBytes();

        return new SecretKeySpec(keyBytes, "AES");
    }

    public static byte[] getSecretKeyBytes() {
        try {
            // A null key from deriveKey makes getEncoded throw, and that exception also lands in
            // the fallback below, as do hashing failures.
            return deriveKey().getEncoded();
        } catch (Exception e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                return "Secret.KEY".getBytes(StandardCharsets.UTF_8);
            } else {
                try {
                    return "Secret.KEY".getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                    return null;
                }
            }
        }
    }

    /**
     * Because the key bytes are ASCII hex digits, decoding them as UTF-8 yields the 16-character
     * hex string itself.
     */
    public static String getSecretKeyString() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                return new String(getSecretKeyBytes(), StandardCharsets.UTF_8);
            } else {
                return new String(getSecretKeyBytes(), "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            return "Secret.KEY";
        }
    }
}
