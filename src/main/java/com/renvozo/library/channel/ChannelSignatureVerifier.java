/*
 * Checks channel data against an RSA signature using a public key shipped in the app's assets.
 * loadPublicKey turns the Base64 asset text into a PublicKey, and verifySignature uses that key to
 * check a signature over a string's UTF-8 bytes. Both methods report any failure as null or false
 * rather than throwing.
 */
package com.renvozo.library.channel;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.res.ANRTrace;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * 渠道包签名校验
 */
final class ChannelSignatureVerifier {

    private static final String SIGNATURE_ALGORITHM = "MD5withRSA";
    private static final String ENCODING = "UTF-8";
    private static final String PUBLIC_KEY_PATH = "eva/public.key";

    /**
     * Reads the whole asset as Base64 text of an X.509-encoded RSA key. Any failure, such as a
     * missing asset, bad Base64 or an invalid key, is swallowed and gives null.
     */
    @Nullable
    public static PublicKey loadPublicKey(final Context context) {
        ANRTrace.e(53459);
        PublicKey publicKey = null;
        InputStream is = null;
        try {
            is = context.getAssets().open(PUBLIC_KEY_PATH);
            int publicKeySize = is.available();
            byte[] encodedPublicKey = new byte[publicKeySize];
            is.read(encodedPublicKey);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(Base64.decode(encodedPublicKey, Base64.DEFAULT)));
        } catch (final Exception e) {
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (final IOException e) {
                }
            }
            ANRTrace.a(53459);
        }
        return publicKey;
    }

    /**
     * Returns false at once for an empty string, a null or empty signature, or a null key.
     * Otherwise the signature is checked over the string's UTF-8 bytes, and any exception during
     * checking also counts as false.
     */
    public static boolean verifySignature(String eva, byte[] signature, PublicKey publicKey) {
        ANRTrace.e(53458);
        if (TextUtils.isEmpty(eva) || signature == null || signature.length <= 0 || publicKey == null) {
            ANRTrace.a(53458);
            return false;
        }
        boolean result = false;
        try {
            byte[] data = eva.getBytes(ENCODING);
            Signature sig;
            sig = Signature.getInstance(SIGNATURE_ALGORITHM);
            sig.initVerify(publicKey);
            sig.update(data);
            result = sig.verify(signature);
        } catch (Exception e) {
            result = false;
        }
        ANRTrace.a(53458);
        return result;
    }
}
