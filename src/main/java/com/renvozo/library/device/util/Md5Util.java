/*
 * Computes MD5 digests and renders them as uppercase hex through HexUtil.bytesToHexString;
 * md5String and md5Hex both go through md5Digest.
 */
package com.renvozo.library.device.util;

import com.res.ANRTrace;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 用于生成MD5摘要值。
 */
public class Md5Util {

    public static String md5String(String src) {
        ANRTrace.e(49445);
        // Null or empty input gives null, while a digest failure gives an empty string.
        if (src == null || src.length() == 0) {
            ANRTrace.a(49445);
            return null;
        }
        // getBytes uses the platform default charset, so non-ASCII text hashes according to it;
        // "abc" gives 900150983CD24FB0D6963F7D28E17F72.
        byte[] hash = md5Digest(src.getBytes());
        String hex = hash != null ? HexUtil.bytesToHexString(hash) : "";
        ANRTrace.a(49445);
        return hex;
    }

    public static String md5Hex(byte[] src) {
        ANRTrace.e(49443);
        byte[] hash = md5Digest(src);
        String hex = hash != null ? HexUtil.bytesToHexString(hash) : "";
        ANRTrace.a(49443);
        return hex;
    }

    public static byte[] md5Digest(byte[] src) {
        ANRTrace.e(49444);
        byte[] digest;
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            digester.update(src);
            digest = digester.digest();
        } catch (NoSuchAlgorithmException ignored) {
            ignored.printStackTrace();
            ANRTrace.a(49444);
            return null;
        }
        ANRTrace.a(49444);
        return digest;
    }
}
