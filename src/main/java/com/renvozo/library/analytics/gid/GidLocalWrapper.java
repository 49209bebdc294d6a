/*
 * Builds the local identity payload for a gid request and decodes the server's framed reply. The
 * constructor captures the gid, IMEI and Android ID once. buildJsonData serializes them with the
 * inherited appKey. parseResponse checks an RSA signature over the body, AES-decrypts it and tags
 * the JSON with the frame's status. Every return path closes the ANRTrace section it opened.
 */
package com.renvozo.library.analytics.gid;

import androidx.annotation.NonNull;

import com.renvozo.library.analytics.crypto.AesCipher;
import com.renvozo.library.analytics.crypto.RsaCipher;
import com.renvozo.library.analytics.core.id.IdProvider;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.storage.StorageKey;
import com.renvozo.library.analytics.app.util.DeviceUtil;
import com.renvozo.library.analytics.app.util.JsonStore;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

import java.nio.ByteBuffer;

import org.json.JSONObject;

class GidLocalWrapper extends AbstractGidRequest {
    private final static String GID_KEY = "gid";
    private final static String IMEI_KEY = "imei";
    private final static String ANDROID_ID_KEY = "android_id";
    private final static String APP_KEY_KEY = "appkey";
    private String imei;
    private String androidId;
    private long gid;

    GidLocalWrapper(@NonNull TeemoContext context) {
        super(context);
        // Without a provided id, gid keeps its default 0; a non-numeric id makes Long.parseLong
        // throw out of the constructor.
        IdProvider.IdInfo localIdInfo = context.getSwitcherConfig().provide(context, false);
        if (localIdInfo != null && localIdInfo.getId() != null) {
            gid = Long.parseLong(localIdInfo.getId());
        }
        // With GDPR enabled, the IMEI comes only from storage and is never read from the device.
        if (context.isGdprEnabled()) {
            imei = context.getStorage().getValue(StorageKey.KEY_D_IMEI);
        } else {
            imei = DeviceUtil.DeviceIds.getImei(context.getContext(), "");
        }
        androidId = DeviceUtil.DeviceIds.getAndroidId(context.getContext(), "");
    }

    @Override
    protected String buildJsonData() {
        ANRTrace.begin(52437);
        JSONObject json = JsonStore.wrap(new JSONObject())
                .putLong(GID_KEY, gid)
                .putString(ANDROID_ID_KEY, androidId)
                .putString(APP_KEY_KEY, appKey)
                .putString(IMEI_KEY, imei)
                .get();
        String result = json.toString();
        ANRTrace.end(52437);
        return result;
    }

    @Override
    String parseResponse(byte[] data) {
        ANRTrace.begin(52438);
        if (data == null) {
            ANRTrace.end(52438);
            return "";
        }
        String jsonResult = "";
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        // Frame layout is a 4-byte total length, a 2-byte header length, a header holding the
        // 2-byte status and the signature, then the body.
        int totalLen = byteBuffer.getInt();
        short headerLen = byteBuffer.getShort();
        short status = byteBuffer.getShort();
        if (status == 1 || status == 2) {
            // The header length includes the status short, so headerLen 130 gives a 128-byte
            // signature.
            byte[] bodySign = new byte[headerLen - 2];
            byteBuffer.get(bodySign);

            // With totalLen 300 and headerLen 130, the body is 300 - 130 - 4 - 2 = 164 bytes.
            byte[] bodyData = new byte[totalLen - headerLen - 4 - 2];
            byteBuffer.get(bodyData);

            // The signature covers the still-encrypted body; a failed check returns null rather
            // than the empty string returned for null input.
            if (!RsaCipher.verify(bodyData, bodySign, rsaPublicKey)) {
                AnalyticsLog.error(tag, "ParseResponseData check body sign error.");
                ANRTrace.end(52438);
                return null;
            }

            byte[] decipher = AesCipher.decrypt(aesKey, bodyData);
            if (decipher == null) {
                AnalyticsLog.error(tag, "ParseResponseData decrypt body error.");
                ANRTrace.end(52438);
                return null;
            }
            jsonResult = new String(decipher);
            jsonResult = JsonStore.parse(jsonResult).putInt("state", status).toString();
        } else {
            // For any other status the rest of the frame is not read, and only the state is
            // recorded.
            jsonResult = JsonStore.parse(jsonResult).putInt("state", status).toString();
        }
        ANRTrace.end(52438);
        return jsonResult;
    }
}
