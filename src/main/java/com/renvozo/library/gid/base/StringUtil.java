/*
 * Static string helpers: null-tolerant equality, joining arrays with a char or string separator,
 * and converting between a String map and a UTF-8 URL-encoded query string. The two query methods
 * are near inverses, though both drop entries with empty values.
 */
package com.renvozo.library.gid.base;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public final class StringUtil {

    public static final String ENCODING = "UTF-8";
    private static final String TAG = "StringUtil";

    public static boolean isSame(String s1, String s2) {
        // Null and "" count as equal to each other.
        return (TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2))
                || TextUtils.equals(s1, s2);
    }

    /**
     * A null array gives an empty string, and a null element is appended as the text null; for
     * example {"a","b"} with ',' gives "a,b".
     */
    public static String joinWithChar(String[] strings, char ch) {
        if (strings == null) {
            return "";
        }
        // Capacity is only a hint; at least 16 is reserved.
        StringBuilder builder = new StringBuilder(Math.max(16, strings.length));
        for (int i = 0; i < strings.length; i++) {
            if (i != 0) {
                builder.append(ch);
            }
            builder.append(strings[i]);
        }
        return builder.toString();
    }

    /**
     * A null separator throws NullPointerException when its length is read, unless the array is
     * null.
     */
    public static String joinWithSeparator(String[] strings, String separator) {
        if (strings == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(Math.max(16, strings.length * (separator.length() + 1)));
        // A one-character separator is appended as a char; 0 marks the string path, so a separator
        // that is the NUL char itself takes the string path too.
        char ch = separator.length() == 1 ? separator.charAt(0) : 0;
        for (int i = 0; i < strings.length; i++) {
            if (i != 0) {
                if (ch != 0) {
                    builder.append(ch);
                } else {
                    builder.append(separator);
                }
            }
            builder.append(strings[i]);
        }
        return builder.toString();
    }

    /**
     * Pairs come out in the map's own key iteration order, and a null map throws
     * NullPointerException.
     */
    public static String toQueryString(Map<String, String> maps) {
        StringBuilder builder = new StringBuilder();
        // Entries with an empty key or value are dropped; keys and values are UTF-8 URL-encoded,
        // e.g. {"a b":"c"} gives "a+b=c".
        for (String key : maps.keySet()) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            String value = maps.get(key);
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append("&");
            }
            try {
                builder.append(URLEncoder.encode(key, ENCODING));
                builder.append("=");
                builder.append(URLEncoder.encode(value, ENCODING));
            } catch (UnsupportedEncodingException e) {
                Logger.error(TAG, "This method requires UTF-8 encoding support");
            }
        }
        return builder.toString();
    }

    /**
     * An empty query splits into one empty piece that is skipped, giving an empty map; an empty
     * key is kept, so "=x" maps "" to "x".
     */
    public static Map<String, String> parseQueryString(String query) {
        Map<String, String> map = new HashMap<>();
        // Pairs without "=" or with an empty value are skipped, and anything after a second "=" is
        // lost, e.g. "a=b=c" maps a to b; a null query throws.
        for (String s : query.split("&")) {
            String[] nv = s.split("=", 2);
            if (nv.length >= 2 && !nv[1].isEmpty()) {
                try {
                    // URLDecoder turns + into a space, and a repeated key keeps the value from its
                    // last occurrence.
                    map.put(URLDecoder.decode(nv[0], ENCODING), URLDecoder.decode(nv[1], ENCODING));
                } catch (UnsupportedEncodingException e) {
                    Logger.error(TAG, "This method requires UTF-8 encoding support");
                }
            }
        }
        return map;
    }
}
