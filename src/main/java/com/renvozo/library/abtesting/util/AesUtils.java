/*
 * AES helpers that build a key spec from the raw key bytes and a fresh Cipher on each call, so
 * bytes from encrypt decrypt back with the same key; decrypt turns the plaintext into a String
 * with the platform default charset.
 */
package com.renvozo.library.abtesting.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    public static String decrypt(byte[] crypt, byte[] raw) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return new String(cipher.doFinal(crypt));
    }

    public static byte[] encrypt(byte[] text, byte[] raw) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        return cipher.doFinal(text);
    }
}
