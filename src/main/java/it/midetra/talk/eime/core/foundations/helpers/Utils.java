package it.midetra.talk.eime.core.foundations.helpers;

import android.os.Looper;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Small helpers of the chat SDK: keys, file names, hashing and thread checks.
 */
public final class Utils {
    private static final SecureRandom random = new SecureRandom();

    private Utils() {
    }

    /** A new unique key for a stored row. */
    public static String generatePrimaryKey() {
        return UUID.randomUUID().toString();
    }

    /** numchars random hexadecimal characters. */
    public static String getRandomHexString(int numchars) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < numchars) sb.append(Integer.toHexString(random.nextInt()));
        return sb.substring(0, numchars);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** The last segment of a path. */
    public static String loadFilenameByPath(String path) {
        if (path == null) return null;
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The file name without its last extension. */
    public static String loadFilenameWithoutExtension(String fileName) {
        if (fileName == null) return null;
        String name = loadFilenameByPath(fileName);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** A file name made of the current time, for new recordings. */
    public static String generateFilename() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }

    /** SHA-256 of the text (UTF-8), Base64 encoded without line breaks. */
    public static String transformSHA256AndBase64(String text) {
        if (text == null) return null;
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text without the white space at its end. */
    public static CharSequence trimTrailingWhitespace(CharSequence source) {
        if (source == null) return "";
        int end = source.length();
        while (end > 0 && Character.isWhitespace(source.charAt(end - 1))) end--;
        return source.subSequence(0, end);
    }
}
