/*
 * Packs a report body into a framed, encrypted message. encrypt gzips the body and AES-encrypts it
 * with a fresh random key, then encrypts that key with the given RSA public key. It signs the
 * timestamp and ciphertext with MD5 and joins an 8-byte frame header, the body header and the
 * ciphertext. Failed steps make encrypt return null.
 */
package com.renvozo.library.analytics.security;

import android.util.Log;

import com.renvozo.library.analytics.crypto.AesCipher;
import com.renvozo.library.analytics.crypto.RsaCipher;
import com.renvozo.library.analytics.app.util.Md5Util;
import com.renvozo.library.analytics.app.util.RandomStringUtil;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.zip.GZIPOutputStream;

public class DataSecurity {
    private static final String TAG = "AnalyticsDataSecurity";
    /**
     * Uppercase only, which is why hexToBytes uppercases its input before looking up digits.
     */
    private static final String HEX_DIGITS = "0123456789ABCDEF";
    private static final int AES_KEY_BYTES = 16;
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    /**
     * Returns AES_KEY_BYTES (16) random bytes, so each encrypt call gets a new 128-bit AES key.
     */
    private static byte[] generateKey() {
        byte[] key = new byte[AES_KEY_BYTES];
        SECURE_RANDOM.nextBytes(key);
        return key;
    }

    /**
     * Lays out version (2 bytes), type (1), the bytes 44, 0, 0 and a zero short (5), the 8-byte
     * app key, the 8-byte timestamp, the sign, then the encrypted key. headerLen must equal their
     * sum, and a field that overruns it throws BufferOverflowException.
     */
    private static byte[] buildHeader(int headerLen, short headerVersion, byte bodyType, String appKey, long timestamp,
                                      byte[] bizHeaderSign, byte[] keyBytes) {
        byte[] header = new byte[headerLen];
        ByteBuffer buffer = ByteBuffer.wrap(header);
        buffer.putShort(headerVersion);
        buffer.put(bodyType);
        // fixed header fields
        buffer.put((byte) 44);
        buffer.put((byte) 0);
        buffer.put((byte) 0);
        buffer.putShort((short) 0);
        byte[] appKeyBytes = hexToBytes(appKey);
        // The app key must decode to exactly KEY_LENGTH (8) bytes, that is 16 hex characters;
        // otherwise null goes back and encrypt gives up.
        if (appKeyBytes.length != HeaderConstants.KEY_LENGTH) {
            Log.e(TAG, "Failed call generateHeader, appKey hex byte len:" + appKeyBytes.length);
            return null;
        }
        buffer.put(appKeyBytes);
        buffer.putLong(timestamp);
        buffer.put(bizHeaderSign);
        buffer.put(keyBytes);
        return header;
    }

    private static byte[] concatBytes(byte[] header, byte[] bodyHeader, byte[] body) {
        byte[] ret = new byte[header.length + bodyHeader.length + body.length];
        ByteBuffer buffer = ByteBuffer.wrap(ret);
        buffer.put(header);
        buffer.put(bodyHeader);
        buffer.put(body);
        return ret;
    }

    /**
     * Eight bytes: two flag bytes, the total message length, and the offset where the ciphertext
     * starts. For a 100-byte ciphertext and a 168-byte body header, the int is 100 + 168 + 8 = 276
     * and the short is 168 + 8 = 176.
     */
    private static byte[] buildFrameHeader(int bodyLen, int bodyHeaderLen) {
        byte[] header = new byte[1 + 1 + 4 + 2];
        ByteBuffer buffer = ByteBuffer.wrap(header);
        buffer.put(FlagConstants.FLAG_PRIMARY);
        buffer.put(FlagConstants.FLAG_SECONDARY);
        buffer.putInt(bodyLen + bodyHeaderLen + 1 + 1 + 4 + 2);
        buffer.putShort((short) (bodyHeaderLen + 1 + 1 + 4 + 2));
        return header;
    }

    /**
     * MD5 over the 8-byte big-endian timestamp, the ciphertext and the key string's bytes in the
     * platform default charset.
     */
    private static byte[] buildBizSign(long timestamp, byte[] body, String appKey) {
        final byte[] appKeyBytes = appKey.getBytes();
        ByteBuffer bizSign = ByteBuffer.allocate(8 + body.length + appKeyBytes.length);
        bizSign.putLong(timestamp);
        bizSign.put(body);
        bizSign.put(appKeyBytes);
        return Md5Util.md5Digest(bizSign.array());
    }

    private static byte hexValue(char hexDigit) {
        return (byte) HEX_DIGITS.indexOf(hexDigit);
    }

    /**
     * Reads two digits per byte, high nibble first: "7f" becomes "7F", then (7 << 4) | 15 = 0x7F.
     * An odd trailing digit is dropped by len / 2, and a character outside HEX_DIGITS maps to -1
     * with no exception.
     */
    private static byte[] hexToBytes(String hex) {
        hex = hex.toUpperCase();
        final int len = hex.length();
        final int byteLen = len / 2;
        final char[] chars = hex.toCharArray();
        final byte[] bytes = new byte[byteLen];
        for (int i = 0; i < byteLen; i++) {
            byte hi = hexValue(chars[i * 2]);
            byte lo = hexValue(chars[i * 2 + 1]);
            bytes[i] = (byte) ((hi << 4) | lo);
        }
        return bytes;
    }

    public static byte[] encrypt(String app, String rId, String key, short serviceId, int type, byte[] body) {
        final byte[] bytes = gzip(body); // compress body
        if (bytes == null) {
            return null;
        }
        final byte[] k1 = generateKey();
        final byte[] encryptByte = AesCipher.encrypt(k1, bytes);  // AES-encrypt gzipped body
        if (encryptByte == null) {
            return null;
        }
        final byte[] k2;
        try {
            // Any exception from RSA-encrypting the AES key ends the call with null.
            k2 = RsaCipher.encryptLargeWithPublicKey(key, k1);
        } catch (Exception e) {
            return null;
        }
        // 40 fixed body header bytes (8 of version and flags, 8 app key, 8 timestamp, 16 MD5 sign)
        // plus the encrypted key.
        int bodyHeaderLen = 40 + k2.length;
        byte[] frameHeader = buildFrameHeader(encryptByte.length, bodyHeaderLen); // build frame header
        long timestamp = System.currentTimeMillis();  // build body header, timestamp
        // The sign covers the ciphertext, not the plain body, and uses rId as its key string.
        byte[] bizHeaderSign = buildBizSign(timestamp, encryptByte, rId);
        if (bizHeaderSign == null) {
            Log.e(TAG, "bizHeaderSign is null");
            return null;
        }
        // buildHeader may return null, so it is checked before concatBytes.
        byte[] header = buildHeader(bodyHeaderLen, serviceId, (byte) type, app, timestamp, bizHeaderSign, k2); // body header
        if (header == null) {
            return null;
        }
        byte[] fullData = concatBytes(frameHeader, header, encryptByte);
        return fullData;
    }

    private static byte[] gzip(byte[] src) {
        ByteArrayOutputStream baos = null;
        GZIPOutputStream gzip = null;
        try {
            baos = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(baos);
            gzip.write(src);
            // finish writes the gzip trailer into baos; without it, toByteArray would return an
            // incomplete stream.
            gzip.finish();

            return baos.toByteArray();
        } catch (Exception e) {
            Log.e(TAG, "Failed processGzip:" + e.getMessage());
        } finally {
            // Both streams are closed on every path; close errors are ignored so they cannot
            // replace the result, and earlier errors fall through to return null.
            try {
                if (null != gzip) {
                    gzip.close();
                }
            } catch (Exception e) {
                // do nothing
            }

            try {
                if (null != baos) {
                    baos.close();
                }
            } catch (Exception e) {
                //do nothing
            }
        }

        return null;
    }

    private static String randomString() {
        return RandomStringUtil.randomAlphanumeric(32);
    }

    private interface FlagConstants {
        byte FLAG_PRIMARY = 1;
        byte FLAG_SECONDARY = 1;
    }

    private interface HeaderConstants {
        short PROTOCOL_VERSION = 2;
        short HEADER_VERSION = 2;
        short TYPE_PLAIN = 1;
        short TYPE_ENCRYPTED = 3;
        short SIGN_LENGTH = 8;
        short KEY_LENGTH = 8;
        short BODY_OFFSET = 16;
        byte FLAG_DEFAULT = FlagConstants.FLAG_PRIMARY;
        byte FLAG_COMPRESSED = FlagConstants.FLAG_PRIMARY | FlagConstants.FLAG_SECONDARY << 1;
    }
}
