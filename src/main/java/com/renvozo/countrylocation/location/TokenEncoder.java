package com.renvozo.countrylocation.location;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The MD5 of a text in lowercase hex: the key token of the location requests and a file-name
 * safe name for a url.
 */
public final class TokenEncoder {

    private TokenEncoder() {
    }

    public static String encode(String text) {
        // null gives "" rather than a 32-character digest.
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // High nibble first: the byte 0xAB gives "ab". Masking turns negative bytes into
                // 0..15, so every byte gives exactly two lowercase digits and the result is always
                // 32 characters.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this is not reached in practice.
            throw new IllegalStateException(e);
        }
    }
}
