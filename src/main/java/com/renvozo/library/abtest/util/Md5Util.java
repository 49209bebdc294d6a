package com.renvozo.library.abtest.util;

import androidx.annotation.RestrictTo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class Md5Util {

    /**
     * Returns null for a null or empty input, and "" if MD5 is unavailable. The string is encoded
     * with the platform default charset, so the digest can vary by device locale settings.
     */
    public static String md5String(String plain) {
        if (plain == null || plain.length() == 0) {
            return null;
        }
        byte[] md5Bytes = md5Digest(plain.getBytes());
        if (md5Bytes != null) {
            return HexUtils.bytesToHex(md5Bytes);
        }
        return "";
    }

    /**
     * MD5
     *
     * @param data Input data
     * @return hex string of the digest, or an empty string if MD5 is unavailable
     */
    public static String md5Hex(byte[] data) {
        byte[] md5Bytes = md5Digest(data);
        if (md5Bytes != null) {
            return HexUtils.bytesToHex(md5Bytes);
        }
        return "";
    }

    /**
     * MD5 digest
     *
     * @param data input data
     * @return digest bytes, or null if MD5 is unavailable
     */
    public static byte[] md5Digest(byte[] data) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(data);
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

}
