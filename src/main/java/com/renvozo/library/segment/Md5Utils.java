package com.renvozo.library.segment;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The MD5 of a text as 32 lowercase hex digits; null when there is no text or no MD5.
 */
class Md5Utils {

    /**
     * Null text gives null; an MD5 digest is always 16 bytes, so the result is 32 characters.
     */
    static String getMd5(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The 0xf mask drops the sign extension: byte 0xA3 (-93) gives digits a and 3, and
                // forDigit yields lowercase.
                builder.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
