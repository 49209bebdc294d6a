/*
 * Builds the binary request packet for a gid exchange and leaves the reading of replies to
 * subclasses. buildRequestData takes the subclass's JSON from buildJsonData and AES-encrypts it
 * with a key generated for this instance. It signs the ciphertext with MD5 over the timestamp and
 * body, then builds a header holding the app id, the 8-byte app key, the timestamp, the signature
 * and the RSA-encrypted AES key. A 7-byte length prefix goes in front of the whole packet. A
 * failure at any step yields null.
 */
package com.renvozo.library.analytics.gid;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.crypto.AesCipher;
import com.renvozo.library.analytics.crypto.RsaCipher;
import com.renvozo.library.analytics.app.util.HexUtil;
import com.renvozo.library.analytics.app.util.Md5Util;
import com.renvozo.library.analytics.sdk.content.TeemoContext;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

abstract class AbstractGidRequest {
    protected final String tag = getClass().getSimpleName();
    protected String appKey;
    protected String rsaPublicKey;
    /**
     * Generated once per instance; it encrypts the body and is also carried RSA-encrypted in the
     * header, so both uses share one key.
     */
    protected final byte[] aesKey;
    protected final short appId;

    AbstractGidRequest(@NonNull TeemoContext context) {
        this.appKey = context.getAppKey();
        this.rsaPublicKey = context.getAppId();
        this.aesKey = HexUtil.hexToBytes(AesCipher.generateKeyHex());
        this.appId = context.getAppVersionCode();
    }


    /**
     * 构造请求数据
     *
     * @return bytes of data.
     */
    @Nullable
    protected byte[] buildRequestData() {
        final String jsonData = buildJsonData();
        AnalyticsLog.debug(tag, "Gid info jsonData ->" + jsonData);
        // A null or empty JSON from the subclass stops the request before any encryption.
        if (TextUtils.isEmpty(jsonData)) {
            AnalyticsLog.error(tag, "Failed call buildRequestData, jsonData isnull.");
            return null;
        }
        byte[] bodyData = encryptWithAes(jsonData);
        if (bodyData == null) {
            AnalyticsLog.error(tag, "Failed call buildRequestData, bodyData isnull.");
            return null;
        }
        // The same timestamp is signed into bodySign and written into the header, so both must use
        // this one value.
        long ts = System.currentTimeMillis();
        byte[] bodySign = buildBodySign(bodyData, ts);
        if (bodySign == null) {
            AnalyticsLog.error(tag, "Failed call buildRequestData, bodySign isnull.");
            return null;
        }
        byte[] header = generateHeader(appId, appKey, rsaPublicKey, aesKey, ts, bodySign);
        if (header == null) {
            AnalyticsLog.error(tag, "Failed call buildRequestData, header isnull.");
            return null;
        }
        // The header length is narrowed to a short because the prefix stores it in 2 bytes.
        short packHeaderLen = (short) header.length;
        // Layout: 1 version byte, a 4-byte total length, a 2-byte header length, then the header
        // and the body. For example, a 162-byte header and a 48-byte body give 1+4+2+162+48 = 217
        // bytes.
        int packLen = 1 + 4 + 2 + packHeaderLen + bodyData.length;
        byte[] prefix = buildPrefix(packLen, packHeaderLen);
        byte[] request = new byte[packLen];
        // The prefix, header and body together fill exactly packLen bytes, written in that order.
        ByteBuffer byteBuffer = ByteBuffer.wrap(request);
        byteBuffer.put(prefix);
        byteBuffer.put(header);
        byteBuffer.put(bodyData);
        return request;
    }


    /**
     * 解析服务器返回数据
     */
    abstract String parseResponse(byte[] bytes);

    /**
     * 构造请求的json数据
     */
    protected abstract String buildJsonData();

    /**
     * aes加密json数据
     *
     * @param jsonData 需要进行加密的data
     * @return 返回加密后的data
     */
    @Nullable
    protected byte[] encryptWithAes(String jsonData) {
        byte[] bytes;
        try {
            bytes = jsonData.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            AnalyticsLog.error(tag, "Failed call encryptWithAes, UnsupportedEncodingException.");
            return null;
        }
        // encrypt the json data with aes
        return AesCipher.encrypt(aesKey, bytes);
    }


    /**
     * 生成 auth 数据 ,如果没有准备好或有异常返回null.
     *
     * @param appId   应用ID
     * @param appKey  应用的key
     * @param key     应用的pubKey
     * @param aesKey  用于加密数据的key
     * @param ts      时间
     * @param bodySign 身份验证
     * @return 返回认证数据
     */
    @SuppressWarnings("Duplicates")
    @Nullable
    protected byte[] generateHeader(short appId, String appKey, String key, byte[] aesKey, long ts, byte[] bodySign) {
        byte[] rsa;
        try {
            // RSA-encrypts the AES key with the key argument; any exception returns null and
            // aborts the whole request.
            rsa = RsaCipher.encryptLargeWithPublicKey(key, aesKey);
        } catch (Exception e) {
            AnalyticsLog.error(tag, "Failed call generateHeader, RsaCipher.encryptByPublicKey:" + e.getMessage());
            return null;
        }
        // authentication header
        // byte 0-1 xx (appId) 2byte short
        // byte 2-9 xx (appKey) 8byte
        // byte 10-17  xxxxxxxx (ts) 8byte long
        // byte 18-33 xxxxxxxxxxxxxxxxx 16byte body sign
        byte[] auth = new byte[2 + 8 + 8 + 16 + rsa.length];
        ByteBuffer byteBuffer = ByteBuffer.wrap(auth);
        byteBuffer.putShort(appId);
        byte[] aby = HexUtil.hexToBytes(appKey);
        // appKey must decode to exactly 8 bytes, that is 16 hex characters, or no header is
        // produced.
        if (aby.length != 8) {
            AnalyticsLog.error(tag, "Failed call generateHeader, appKey hex byte len:" + aby.length);
            return null;
        }
        byteBuffer.put(aby);
        byteBuffer.putLong(ts);
        byteBuffer.put(bodySign);
        byteBuffer.put(rsa);
        return auth;
    }


    /**
     * 生成数据包前缀信息
     *
     * @return byte of prefix.
     */
    protected byte[] buildPrefix(int packLen, short packHeaderLen) {
        // Byte 0 is the constant 1, bytes 1-4 hold the big-endian packLen and bytes 5-6 hold the
        // header length.
        byte[] prefix = new byte[7];
        ByteBuffer prefixPacket = ByteBuffer.wrap(prefix);
        prefixPacket.put((byte) 1);
        prefixPacket.putInt(packLen);
        prefixPacket.putShort(packHeaderLen);
        return prefix;
    }


    /**
     * build body signature with md5, md5(timestamp+body-byte)
     *
     * @return byte of body sign.
     */
    @SuppressWarnings("Duplicates")
    @Nullable
    protected byte[] buildBodySign(byte[] body, long ts) {
        // The MD5 input is the 8-byte big-endian timestamp followed by the ciphertext; a 48-byte
        // body gives a 56-byte input.
        ByteBuffer signPacket = ByteBuffer.allocate(8 + body.length);
        signPacket.putLong(ts);
        signPacket.put(body);
        return Md5Util.md5Digest(signPacket.array());
    }
}
