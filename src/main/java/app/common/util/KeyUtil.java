package app.common.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns any text (a url) into a key a file cache accepts: its MD5 in hex.
 */
public final class KeyUtil {
    private KeyUtil() {
    }

    public static String toCacheKey(String text) {
        // A null text gives a null key.
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking and padding give exactly two hex digits per byte, so the key is always
                // 32 characters: byte -1 becomes "ff", byte 10 becomes "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not reached in practice. A
            // key from it is decimal and may start with "-".
            return String.valueOf(text.hashCode());
        }
    }
}
