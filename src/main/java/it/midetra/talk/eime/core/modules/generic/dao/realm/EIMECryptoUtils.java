package it.midetra.talk.eime.core.modules.generic.dao.realm;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the Realm key before it is written to the key file and decrypts it when read: AES in
 * CBC mode with the given IV, under a key made from the key alias and alphabet (SHA-256); the
 * encrypted text is Base64.
 */
public final class EIMECryptoUtils {
    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    private EIMECryptoUtils(SecretKeySpec key, IvParameterSpec iv) {
        this.key = key;
        this.iv = iv;
    }

    public static EIMECryptoUtils create(String keyAlias, String alphabet, byte[] iv) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((keyAlias + alphabet).getBytes(StandardCharsets.UTF_8));
            return new EIMECryptoUtils(new SecretKeySpec(digest, "AES"), new IvParameterSpec(iv));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public String encrypt(String text) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public String decrypt(String text) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
