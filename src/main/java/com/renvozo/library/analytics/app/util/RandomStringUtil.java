/*
 * Builds random strings from a 62-character alphabet: ten digits, then the lowercase letters, then
 * the uppercase letters.
 */
package com.renvozo.library.analytics.app.util;

import androidx.annotation.RestrictTo;

import com.res.ANRTrace;

import java.util.Random;

/**
 * Random String utility
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class RandomStringUtil {

    /**
     * Alphanumeric codes.
     */
    private static final byte[] ALPHABET;

    static {
        ANRTrace.enter(54583);
        ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".getBytes();
        ANRTrace.exit(54583);
    }

    /**
     * Generates random alphanumeric codes with a given length.
     *
     * @param length The length.
     * @return The random string.
     */
    public static String randomAlphanumeric(int length) {
        ANRTrace.enter(54582);
        // Zero or negative lengths give an empty string.
        if (length <= 0) {
            ANRTrace.exit(54582);
            return "";
        }

        StringBuilder builder = new StringBuilder();
        // A fresh java.util.Random is seeded for each call.
        Random random = new Random();
        int total = ALPHABET.length;
        for (int i = 0; i < length; ++i) {
            // nextInt(total) picks an index in 0..61, and the byte casts straight to char because
            // every alphabet entry is ASCII; length 3 might give "a9Z".
            builder.append((char) ALPHABET[random.nextInt(total)]);
        }
        String str = builder.toString();
        ANRTrace.exit(54582);
        return str;
    }
}
