/*
 * Collects a secret, nonce, timestamp and access key through a chained builder and produces a
 * signature string by passing them to HmacSHA1Sign; the outer class holds no state of its own.
 */
package com.renvozo.mtlab.config;

import com.renvozo.mtlab.hmacsha.HmacSHA1Sign;
import com.res.ANRTrace;

/**
 * 通过秘钥生成 Hmac 签名
 */

public class HmacSigner {

    public static class HmacSignerBuilder {

        private String secret;
        private String nonce;
        private long timestamp;
        private String accessKey;

        public HmacSignerBuilder setAccessKey(String accessKey) {
            ANRTrace.enter(56354);
            this.accessKey = accessKey;
            ANRTrace.exit(56354);
            return this;
        }

        public HmacSignerBuilder setSecret(String secret) {
            ANRTrace.enter(56355);
            this.secret = secret;
            ANRTrace.exit(56355);
            return this;
        }

        public HmacSignerBuilder setNonce(String nonce) {
            ANRTrace.enter(56356);
            this.nonce = nonce;
            ANRTrace.exit(56356);
            return this;
        }

        public HmacSignerBuilder setTimestamp(long timestamp) {
            ANRTrace.enter(56357);
            this.timestamp = timestamp;
            ANRTrace.exit(56357);
            return this;
        }

        /**
         * Signs with secret, nonce and timestamp only and ignores accessKey; unset fields are
         * passed as null or 0, and the fields are read at call time.
         */
        public String buildSignature() {
            ANRTrace.enter(56358);
            String sign = HmacSHA1Sign.sign(secret, nonce, timestamp);
            ANRTrace.exit(56358);
            return sign;
        }

        /**
         * Passes accessKey first to signWithTimestamp, followed by secret, nonce and timestamp, so
         * every setter needed must be called before this.
         */
        public String buildSignatureWithKey() {
            ANRTrace.enter(56359);
            String sign = HmacSHA1Sign.signWithTimestamp(accessKey, secret, nonce, timestamp);
            ANRTrace.exit(56359);
            return sign;
        }
    }
}
