/*
 * Wraps RSA with PKCS#1 v1.5 padding for encrypting, decrypting, signing and verifying. Keys
 * arrive either as Base64 strings (X.509 for public keys, PKCS#8 for private keys) or as parsed
 * key objects. parsePublicKey and parsePrivateKey turn the strings into keys and are used by
 * verify and sign. The single-block methods take keys that are already parsed, while the Large
 * variants parse their own keys and split data into blocks. The parse and single-block methods
 * rethrow checked failures as plain Exceptions, whereas sign and verify return null or false
 * instead.
 */
package com.renvozo.library.analytics.crypto;

import android.util.Base64;

import com.renvozo.library.analytics.app.util.StreamUtil;
import com.res.ANRTrace;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaCipher {
    private static final String SIGNATURE_ALGORITHM = "MD5withRSA";
    /**
     * ECB is the JCE name for plain single-block RSA, and each doFinal handles one block. Input
     * past the key's block limit therefore fails in the single-block methods with
     * IllegalBlockSizeException.
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    public static boolean verify(byte[] source, byte[] signature, String publicKeyString) {
        ANRTrace.enter(54857);
        try {
            RSAPublicKey publicKey = parsePublicKey(publicKeyString);
            Signature verifier = Signature.getInstance(SIGNATURE_ALGORITHM);
            verifier.initVerify(publicKey);
            verifier.update(source);
            boolean verify = verifier.verify(signature);
            ANRTrace.exit(54857);
            return verify;
        } catch (Exception e) {
            e.printStackTrace();
            ANRTrace.exit(54857);
            return false;
        }
    }

    public static byte[] decryptWithPrivateKey(RSAPrivateKey privateKey, byte[] buffer) throws Exception {
        ANRTrace.enter(54852);
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // Mode 2 is Cipher.DECRYPT_MODE; the encrypt methods pass 1, which is
            // Cipher.ENCRYPT_MODE.
            cipher.init(2, privateKey);
            byte[] doFinal = cipher.doFinal(buffer);
            ANRTrace.exit(54852);
            return doFinal;
        } catch (NoSuchAlgorithmException e) {
            ANRTrace.exit(54852);
            throw new Exception("无此解密算法");
        } catch (NoSuchPaddingException e) {
            ANRTrace.exit(54852);
            throw new Exception("填充信息错误");
        } catch (InvalidKeyException e) {
            ANRTrace.exit(54852);
            throw new Exception("解密私钥非法,请检查");
        } catch (IllegalBlockSizeException e) {
            ANRTrace.exit(54852);
            throw new Exception("密文长度非法");
        } catch (BadPaddingException e) {
            ANRTrace.exit(54852);
            throw new Exception("密文数据已损坏");
        }
    }

    public static byte[] decryptWithPublicKey(RSAPublicKey publicKey, byte[] buffer) throws Exception {
        ANRTrace.enter(54853);
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // Decrypting with the public key recovers data that encryptWithPrivateKey produced,
            // the reverse of the usual key pairing.
            cipher.init(2, publicKey);
            byte[] doFinal = cipher.doFinal(buffer);
            ANRTrace.exit(54853);
            return doFinal;
        } catch (NoSuchAlgorithmException e) {
            ANRTrace.exit(54853);
            throw new Exception("无此解密算法");
        } catch (NoSuchPaddingException e) {
            ANRTrace.exit(54853);
            throw new Exception("填充信息错误");
        } catch (InvalidKeyException e) {
            ANRTrace.exit(54853);
            throw new Exception("解密公钥非法,请检查");
        } catch (IllegalBlockSizeException e) {
            ANRTrace.exit(54853);
            throw new Exception("密文长度非法");
        } catch (BadPaddingException e) {
            ANRTrace.exit(54853);
            throw new Exception("密文数据已损坏");
        }
    }

    public static byte[] decryptLargeWithPrivateKey(String privateKeyString, byte[] data) throws Exception {
        ANRTrace.enter(54855);
        // The key is parsed inline rather than through parsePrivateKey, so a bad or null key
        // string surfaces as the raw KeyFactory or Base64 exception rather than a mapped message.
        PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(
                Base64.decode(privateKeyString, 0)));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(2, privateKey);
        int dataLen = data.length;
        // data is decrypted block by block, 128 bytes at a time
        int maxDecryptSize = 128;
        int offSet = 0;
        int i = 0;
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            // Empty data skips the loop and returns an empty array. doFinal resets the cipher
            // after each block, so one instance decrypts every block independently.
            while (dataLen - offSet > 0) {
                byte[] cache;
                if (dataLen - offSet > maxDecryptSize) {
                    cache = cipher.doFinal(data, offSet, maxDecryptSize);
                } else {
                    cache = cipher.doFinal(data, offSet, dataLen - offSet);
                }
                out.write(cache, 0, cache.length);
                i++;
                // The offset is recomputed from the block count i rather than incremented; each
                // chunk is the smaller of the remaining length and 128.
                offSet = i * maxDecryptSize;
            }
            return out.toByteArray();
        } finally {
            StreamUtil.closeQuietly(out);
            ANRTrace.exit(54855);
        }
    }

    public static byte[] encryptWithPrivateKey(RSAPrivateKey privateKey, byte[] buffer) throws Exception {
        ANRTrace.enter(54851);
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The plaintext must fit in one block, at most 11 bytes less than the key's block
            // size, or the IllegalBlockSizeException is mapped to a fixed message.
            cipher.init(1, privateKey);
            byte[] doFinal = cipher.doFinal(buffer);
            ANRTrace.exit(54851);
            return doFinal;
        } catch (NoSuchAlgorithmException e) {
            ANRTrace.exit(54851);
            throw new Exception("无此加密算法");
        } catch (NoSuchPaddingException e) {
            ANRTrace.exit(54851);
            throw new Exception("填充信息错误");
        } catch (InvalidKeyException e) {
            ANRTrace.exit(54851);
            throw new Exception("加密私钥非法,请检查");
        } catch (IllegalBlockSizeException e) {
            ANRTrace.exit(54851);
            throw new Exception("明文长度非法");
        } catch (BadPaddingException e) {
            ANRTrace.exit(54851);
            throw new Exception("明文数据已损坏");
        }
    }

    public static byte[] encryptWithPublicKey(RSAPublicKey publicKey, byte[] buffer) throws Exception {
        ANRTrace.enter(54850);
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(1, publicKey);
            byte[] doFinal = cipher.doFinal(buffer);
            ANRTrace.exit(54850);
            return doFinal;
        } catch (NoSuchAlgorithmException e) {
            ANRTrace.exit(54850);
            throw new Exception("无此加密算法");
        } catch (NoSuchPaddingException e) {
            ANRTrace.exit(54850);
            throw new Exception("填充信息错误");
        } catch (InvalidKeyException e) {
            ANRTrace.exit(54850);
            throw new Exception("加密公钥非法,请检查");
        } catch (IllegalBlockSizeException e) {
            ANRTrace.exit(54850);
            throw new Exception("明文长度非法");
        } catch (BadPaddingException e) {
            ANRTrace.exit(54850);
            throw new Exception("明文数据已损坏");
        }
    }

    public static byte[] encryptLargeWithPublicKey(String publicKeyString, byte[] data) throws Exception {
        ANRTrace.enter(54854);
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(
                Base64.decode(publicKeyString, 0)));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(1, publicKey);
        int dataLen = data.length;
        // data is encrypted block by block, 117 bytes at a time
        int maxEncryptSize = 117;
        int offSet = 0;
        int i = 0;
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            // Empty data skips the loop and returns an empty array without encrypting anything.
            while (dataLen - offSet > 0) {
                byte[] cache;
                if (dataLen - offSet > maxEncryptSize) {
                    cache = cipher.doFinal(data, offSet, maxEncryptSize);
                } else {
                    cache = cipher.doFinal(data, offSet, dataLen - offSet);
                }
                out.write(cache, 0, cache.length);
                i++;
                offSet = i * maxEncryptSize;
            }
            return out.toByteArray();
        } finally {
            StreamUtil.closeQuietly(out);
            ANRTrace.exit(54854);
        }
    }

    public static RSAPrivateKey parsePrivateKey(String privateKeyString) throws Exception {
        ANRTrace.enter(54849);
        try {
            // Flag 0 is Base64.DEFAULT, and the decoded bytes must form a PKCS#8 DER structure.
            byte[] buffer = Base64.decode(privateKeyString, 0);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
            RSAPrivateKey privateKey = (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(keySpec);
            ANRTrace.exit(54849);
            return privateKey;
        } catch (NoSuchAlgorithmException e) {
            ANRTrace.exit(54849);
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            ANRTrace.exit(54849);
            throw new Exception("私钥非法");
        } catch (NullPointerException e) {
            ANRTrace.exit(54849);
            throw new Exception("私钥数据为空");
        }
    }

    public static RSAPublicKey parsePublicKey(String publicKeyString) throws Exception {
        ANRTrace.enter(54848);
        try {
            byte[] buffer = Base64.decode(publicKeyString, 0);
            // The bytes must be an X.509 SubjectPublicKeyInfo encoding. The cast holds for keys
            // from an RSA KeyFactory.
            RSAPublicKey publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(buffer));
            ANRTrace.exit(54848);
            return publicKey;
        } catch (NoSuchAlgorithmException e) {
            ANRTrace.exit(54848);
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            ANRTrace.exit(54848);
            throw new Exception("公钥非法");
        } catch (NullPointerException e) {
            ANRTrace.exit(54848);
            throw new Exception("公钥数据为空");
        }
    }

    public static byte[] sign(byte[] source, String privateKeyString) {
        ANRTrace.enter(54856);
        try {
            // A key string that fails to parse is caught below like any other failure.
            RSAPrivateKey privateKey = parsePrivateKey(privateKeyString);
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initSign(privateKey);
            signature.update(source);
            byte[] sign = signature.sign();
            ANRTrace.exit(54856);
            return sign;
        } catch (Exception e) {
            e.printStackTrace();
            ANRTrace.exit(54856);
            return null;
        }
    }
}
