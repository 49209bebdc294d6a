package com.renvozo.library.analytics.app.util;

import androidx.annotation.RestrictTo;

import com.res.ANRTrace;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 String utility
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class Md5Util {

    /**
     * Computes the MD5 digest of the given input string and obtains its hex encoded result.
     * <code>HexUtil.bytesToHex(md5Digest(input.getBytes()))</code>
     *
     * @param input The input string.
     * @return The hex encoded result.
     */
    public static String md5HexString(String input) {
        ANRTrace.enter(55022);
        // Null or empty input gives null, while a missing MD5 algorithm gives "", so the two cases
        // can be told apart.
        if (input == null || input.length() == 0) {
            ANRTrace.exit(55022);
            return null;
        }

        // getBytes() uses the platform default charset, so the digest of non-ASCII text depends on
        // that charset.
        byte[] data = md5Digest(input.getBytes());
        if (null != data) {
            String str = HexUtil.bytesToHex(data);
            ANRTrace.exit(55022);
            return str;
        } else {
            ANRTrace.exit(55022);
            return "";
        }

    }

    /**
     * Computes the MD5 digest of the given input bytes and obtains its hex encoded result.
     * <code>HexUtil.bytesToHex(md5Digest(input))</code>
     *
     * @param input The input bytes.
     * @return The hex encoded result.
     */

    public static String md5HexBytes(byte[] input) {
        ANRTrace.enter(55020);
        // Unlike md5HexString, there is no null or empty guard; an empty array still hashes
        // normally.
        byte[] data = md5Digest(input);
        if (null != data) {
            String str = HexUtil.bytesToHex(data);
            ANRTrace.exit(55020);
            return str;
        } else {
            ANRTrace.exit(55020);
            return "";
        }

    }

    /**
     * Computes the MD5 digest of the given input data.
     *
     * @param input The input data.
     * @return The digest.
     */

    public static byte[] md5Digest(byte[] input) {
        ANRTrace.enter(55021);
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(input);
            byte[] digestBytes = digest.digest();
            ANRTrace.exit(55021);
            return digestBytes;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        ANRTrace.exit(55021);
        return null;
    }
}
