package com.renvozo.library.analytics.device.util;

/**
 * Writes an A/B code as five base-36 digits, so that codes can follow one another in one string
 * without separators (codes up to 36^5 - 1).
 */
public class CodeEncoder {
    private static final int WIDTH = 5;

    public static String encode(int code) {
        // Negative codes become 0, so "00000". E.g. 100 is "2s" in base 36, padded to "0002s".
        // Codes above 60,466,175 give six or more digits.
        String digits = Integer.toString(Math.max(code, 0), 36);
        StringBuilder builder = new StringBuilder(WIDTH);
        for (int i = digits.length(); i < WIDTH; i++) {
            builder.append('0');
        }
        return builder.append(digits).toString();
    }
}
