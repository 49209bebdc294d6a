/*
 * Encrypts bytes and decrypts them back to a String with AES. Each call builds a fresh key spec
 * and Cipher, so no state is shared between calls.
 */
package com.renvozo.library.abtest.util;

import androidx.annotation.RestrictTo;

import com.res.ANRTrace;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Aes解析的一些配置和方法。
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AesCipher {

    /**
     * 获得aes加密
     *
     * @param data 待加密的字节
     * @param key  加密的密钥
     * @return 加密得字节数组
     */
    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        ANRTrace.e(50549);
        final SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        // The key must be 16, 24 or 32 bytes, or init throws. All crypto errors propagate to the
        // caller.
        final Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
        byte[] result = cipher.doFinal(data);
        ANRTrace.a(50549);
        return result;
    }

    /**
     * 获得aes解密
     *
     * @param data 待解密的字节
     * @param key  解密的密钥
     * @return 数据的字符串
     */
    public static String decrypt(byte[] data, byte[] key) throws Exception {
        ANRTrace.e(50550);
        final SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        final Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        // The result is decoded with the platform default charset, so it must match how the
        // plaintext was encoded before encrypt.
        String result = new String(cipher.doFinal(data));
        ANRTrace.a(50550);
        return result;
    }
}
