package com.renvozo.secret;

import android.content.Context;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A request signature: sig signs the request's path, its parameter values in the order given and
 * the signing time with the caller's key (app id or sign key); sigTime is that time in
 * milliseconds and sigVersion the scheme's version, both sent beside the signature so the server
 * can check it. Null parameter values are signed as empty.
 */
public class SigEntity {
    static final String SIG_VERSION = "1.0";

    public String sig;
    public String sigTime;
    public String sigVersion;

    public static SigEntity generatorSig(String text, String[] strings, String text2) {
        SigEntity entity = new SigEntity();
        // The time is taken once, so the signed content and the sigTime that is sent always match.
        entity.sigTime = String.valueOf(System.currentTimeMillis());
        entity.sigVersion = SIG_VERSION;
        // The content is the path, then each value, then the time, then the key, with no
        // separators. For example, "/a", {"x", null}, time 1000 and key "k" give "/ax1000k".
        StringBuilder content = new StringBuilder(text == null ? "" : text);
        if (strings != null) {
            for (String value : strings) {
                content.append(value == null ? "" : value);
            }
        }
        content.append(entity.sigTime).append(text2 == null ? "" : text2);
        entity.sig = md5Hex(content.toString());
        return entity;
    }

    /**
     * The signature does not depend on the context; it is the same as without it.
     */
    public static SigEntity generatorSig(String text, String[] strings, String text2, Context context) {
        return generatorSig(text, strings, text2);
    }

    private static String md5Hex(String content) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, high nibble first. The & 0xf drops
                // the sign of negative bytes, and the 16 bytes give 32 characters.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
