/*
 * Turns a raw payload into an encrypted request packet. pack gzips the data, AES-encrypts it with
 * a key made once per instance, and hashes the ciphertext with MD5 together with a timestamp and
 * the app secret. It then builds a header from app fields, that timestamp, the digest and the AES
 * key encrypted with RSA. The packet is an 8-byte prefix, the header and the ciphertext, in that
 * order. A failing step logs and makes pack return null.
 */
package com.renvozo.library.analytics.consumer;

import androidx.annotation.Nullable;

import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.crypto.AesCipher;
import com.renvozo.library.analytics.crypto.RsaCipher;
import com.renvozo.library.analytics.app.util.HexUtil;
import com.renvozo.library.analytics.app.util.Md5Util;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.zip.GZIPOutputStream;

class RequestPacker {
    private static final String TAG = "DataSecurity";

    private static final byte VERSION = 1;
    private static final byte TYPE = 3;
    private static final byte FLAG_NONE = 0;

    /**
     * Generated once per instance and reused for every pack call; the same key bytes are
     * RSA-encrypted into every header.
     */
    private final byte[] aesKey = HexUtil.hexToBytes(AesCipher.generateKeyHex());

    private final String appKey;
    private final String rsaKey;
    private final short sequence;
    private final String signKey;
    private final byte type;

    RequestPacker(TeemoContext context) {
        appKey = context.getAppKey();
        // The public key string handed to RsaCipher comes from the context's app id.
        rsaKey = context.getAppId();
        // App version code, written as the first two header bytes.
        sequence = context.getAppVersionCode();
        signKey = context.getAppSecret();
        type = context.getPlatformId();
    }

    @Nullable
    private byte[] encryptAes(byte[] originData) {
        ANRTrace.e(52350);
        byte[] encrypted = AesCipher.encrypt(aesKey, originData);
        ANRTrace.a(52350);
        return encrypted;
    }

    /**
     * Layout: a version byte, the constant 4, the total packet length as an int and the header
     * length as a short, 8 bytes in all, big-endian by ByteBuffer default.
     */
    private static byte[] buildPrefix(int dataLength, short headLength) {
        ANRTrace.e(52347);
        byte[] prefix = new byte[8];
        ByteBuffer byteBuffer = ByteBuffer.wrap(prefix);
        byteBuffer.put(VERSION);
        byteBuffer.put((byte) 4);
        byteBuffer.putInt(dataLength);
        byteBuffer.putShort(headLength);
        ANRTrace.a(52347);
        return prefix;
    }

    @Nullable
    private static byte[] buildHeader(byte type, short sequence, String appKey, String rsaKey, byte[] rsaData, long timeStamp, byte[] bodySign) {
        ANRTrace.e(52351);
        byte[] encryptByRsa;
        try {
            // rsaData is the instance's AES key, so the header length depends on the size of the
            // RSA output.
            encryptByRsa = RsaCipher.encryptLargeWithPublicKey(rsaKey, rsaData);
        } catch (Exception e) {
            AnalyticsLog.error(TAG, "Failed call generateHeader, RsaCipher.encryptByPublicKey:" + e.getMessage());
            ANRTrace.a(52351);
            return null;
        }

        // version(2) + type(1) + flag(1) + bodyLength(4) + appKey(8) + timestamp(8) + bodyDigest(16) + rsaEncryptData(x)
        byte[] headBytes = new byte[2 + 1 + 1 + 4 + 8 + 8 + 16 + encryptByRsa.length];
        // The fixed part is 40 bytes, so a 128-byte RSA output gives a 168-byte header; the
        // bodyLength slot is written as zero, and the real total length is carried only in the
        // prefix.
        ByteBuffer byteBuffer = ByteBuffer.wrap(headBytes);
        // version
        byteBuffer.putShort(sequence);
        // type
        byteBuffer.put(type);
        // flag
        byteBuffer.put(FLAG_NONE);
        // bodyLength
        byteBuffer.putInt(0);
        // appKey
        byte[] appKeyBytes = HexUtil.hexToBytes(appKey);
        // The decoded appKey must be exactly 8 bytes; any other length aborts the header and makes
        // pack return null.
        if (appKeyBytes.length != 8) {
            AnalyticsLog.error(TAG, "Failed call generateHeader, appKey hex byte len:" + appKeyBytes.length);
            ANRTrace.a(52351);
            return null;
        }
        byteBuffer.put(appKeyBytes);
        // timestamp
        byteBuffer.putLong(timeStamp);
        // The 16-byte MD5 digest from buildBodySign fills the bodyDigest slot.
        byteBuffer.put(bodySign);
        byteBuffer.put(encryptByRsa);
        ANRTrace.a(52351);
        return headBytes;

    }

    /**
     * Hashes the 8-byte timestamp, then the ciphertext, then the secret's bytes; a check must use
     * the same timestamp, which is also written into the header.
     */
    private byte[] buildBodySign(byte[] data, long timeStamp, String signKey) {
        ANRTrace.e(52348);
        // getBytes with no argument uses the platform default charset.
        byte[] signKeyBytes = signKey.getBytes();
        ByteBuffer bodySignByteBuffer = ByteBuffer.allocate(8 + data.length + signKeyBytes.length);
        bodySignByteBuffer.putLong(timeStamp);
        bodySignByteBuffer.put(data);
        bodySignByteBuffer.put(signKeyBytes);
        byte[] digest = Md5Util.md5Digest(bodySignByteBuffer.array());
        ANRTrace.a(52348);
        return digest;
    }

    private byte[] gzip(byte[] originData) {
        ANRTrace.e(52349);
        ByteArrayOutputStream baos = null;
        GZIPOutputStream gzip = null;
        try {
            baos = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(baos);
            gzip.write(originData);
            // finish writes the remaining compressed data and the gzip trailer into baos; without
            // it toByteArray would return a truncated stream.
            gzip.finish();
            return baos.toByteArray();
        } catch (Exception e) {
            AnalyticsLog.error(TAG, "Failed processGzip:" + e.getMessage());
        } finally {
            // Close failures are ignored because the result was already copied out or the method
            // has already failed.
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (Exception e) {
                    //ignore
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception e) {
                    //ignore
                }
            }
            ANRTrace.a(52349);
        }
        return null;
    }

    byte[] pack(byte[] originData) {
        ANRTrace.e(52346);
        byte[] gzipData = gzip(originData);
        if (gzipData == null) {
            AnalyticsLog.error(TAG, "Failed call processGzip, data isnull.");
            ANRTrace.a(52346);
            return null;
        }

        byte[] encryptData = encryptAes(gzipData);
        if (encryptData == null) {
            AnalyticsLog.error(TAG, "Failed call encryptWithAes, data isnull.");
            ANRTrace.a(52346);
            return null;
        }

        // One timestamp serves both the digest and the header, so the two always agree.
        long timeStamp = System.currentTimeMillis();

        byte[] bodySign = buildBodySign(encryptData, timeStamp, signKey);
        if (bodySign == null) {
            AnalyticsLog.error(TAG, "Failed call buildRequestData, bodySign isnull.");
            ANRTrace.a(52346);
            return null;
        }
        byte[] head = buildHeader(type, sequence, appKey, rsaKey, aesKey, timeStamp, bodySign);
        if (head == null) {
            AnalyticsLog.error(TAG, "Failed call buildRequestData, header isnull.");
            ANRTrace.a(52346);
            return null;
        }
        // Header length plus the 8-byte prefix: a 168-byte header gives 176, and 500 bytes of
        // ciphertext then make dataLength 676, the size of the whole packet.
        int headLength = (short) head.length + 8;
        int dataLength = headLength + encryptData.length;

        byte[] prefixBytes = buildPrefix(dataLength, (short) headLength);
        // The array is sized so the prefix, header and ciphertext fill it exactly.
        byte[] requestBytes = new byte[dataLength];
        ByteBuffer byteBuffer = ByteBuffer.wrap(requestBytes);
        // Prefix, header, then ciphertext, matching the lengths just recorded in the prefix.
        byteBuffer.put(prefixBytes);
        byteBuffer.put(head);
        byteBuffer.put(encryptData);
        ANRTrace.a(52346);
        return requestBytes;
    }
}
