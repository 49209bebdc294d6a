/*
 * Builds random strings of the requested length from the 62 digits and ASCII letters in ALPHABET.
 */
package com.renvozo.library.gid.base;

import java.util.Random;

public final class RandomStringUtil {
    private static final byte[] ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".getBytes();

    public static String randomString(int length) {
        // A zero or negative length returns an empty string rather than throwing.
        if (length <= 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        Random random = new Random();
        // The bound is 62, so nextInt picks an index from 0 to 61 for each character.
        int bound = ALPHABET.length;
        for (int i = 0; i < length; i++) {
            builder.append((char) ALPHABET[random.nextInt(bound)]);
        }
        return builder.toString();
    }
}
