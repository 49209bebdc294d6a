/*
 * String encoding helpers: Base64 of a string's platform-default bytes, and a per-character XOR.
 */
package app.util2;

import android.util.Base64;

public class EncodeUtils {

    public static String encodeBase64(String text) {
        try {
            // Base64.DEFAULT wraps long output and ends with a newline; any exception, such as a
            // null text, yields "".
            return Base64.encodeToString(text.getBytes(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String xorChars(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0, len = chars.length; i < len; ++i) {
            chars[i] = (char)(chars[i] ^ 16);
        }
        return new String(chars);
    }
}
