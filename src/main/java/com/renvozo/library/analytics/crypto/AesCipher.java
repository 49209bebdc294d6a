/*
 * Encrypts and decrypts byte arrays with AES in ECB mode with PKCS5 padding, and makes key
 * strings. The string-key variants turn a hex key into bytes through HexUtil and delegate to the
 * byte-key methods. The exceptions these methods catch are reported as a null result, so callers
 * must check it. Every method except generateKeyHex is bracketed by ANRTrace enter and exit calls,
 * each with its own id.
 */
package com.renvozo.library.analytics.crypto;

import androidx.annotation.Nullable;

import com.renvozo.library.analytics.app.util.HexUtil;
import com.renvozo.library.analytics.app.util.RandomStringUtil;
import com.res.ANRTrace;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private static final String ALGORITHM = "AES";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static byte[] decryptWithStringKey(String key, byte[] data) {
        ANRTrace.enter(54701);
        // If the decoded key is not 16, 24 or 32 bytes long, cipher init fails and decrypt returns
        // null.
        byte[] decrypt = decrypt(HexUtil.hexToBytes(key), data);
        ANRTrace.exit(54701);
        return decrypt;
    }

    public static byte[] decrypt(byte[] key, byte[] data) {
        ANRTrace.enter(54702);
        try {
            SecretKeySpec secretKey = new SecretKeySpec(key, ALGORITHM);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            // A wrong key or corrupted data gives BadPaddingException, and data whose length is
            // not a multiple of 16 gives IllegalBlockSizeException; both end in null.
            byte[] bts = cipher.doFinal(data);
            ANRTrace.exit(54702);
            return bts;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        // Only the five caught exceptions reach this point. Any other runtime exception, such as
        // SecretKeySpec rejecting a null or empty key, propagates instead.
        ANRTrace.exit(54702);
        return null;
    }

    public static byte[] encryptWithStringKey(String key, byte[] data) {
        ANRTrace.enter(54699);
        byte[] encrypt = encrypt(HexUtil.hexToBytes(key), data);
        ANRTrace.exit(54699);
        return encrypt;
    }

    @Nullable
    public static byte[] encrypt(byte[] key, byte[] data) {
        ANRTrace.enter(54700);
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, ALGORITHM));
            byte[] bts = cipher.doFinal(data);
            ANRTrace.exit(54700);
            return bts;
        } catch (Exception e) {
            e.printStackTrace();
            ANRTrace.exit(54700);
            return null;
        }
    }

    public static String createRandomKey() {
        ANRTrace.enter(54703);
        // Delegates to RandomStringUtil with a length of 32.
        String randomAlphanumeric = RandomStringUtil.randomAlphanumeric(32);
        ANRTrace.exit(54703);
        return randomAlphanumeric;
    }

    /**
     * A new random 128-bit AES key as 32 hex characters (HexUtil.hexToBytes turns it back into
     * the key's bytes).
     */
    public static String generateKeyHex() {
        byte[] key = new byte[16];
        new java.security.SecureRandom().nextBytes(key);
        return HexUtil.bytesToHex(key);
    }
}
