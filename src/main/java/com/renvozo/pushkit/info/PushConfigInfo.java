/*
 * Reports push state for the app: whether a push channel is configured, and a "pushkit" JSON
 * object with the push mode, tokens, client id and notification status. Both public checks read
 * the combine type from PushPrefs. fillPushInfo branches on CHANNEL_MT and CHANNEL_MANU, and any
 * other mode writes only "silent". getClientId reads the stored client id from a preferences file,
 * and only the MT branch uses it.
 */
package com.renvozo.pushkit.info;

import android.content.Context;
import android.text.TextUtils;

import com.renvozo.pushkit.PushConstants;
import com.renvozo.pushkit.PushPrefs;
import com.renvozo.pushkit.RomUtils;
import com.renvozo.pushkit.SpUtils;
import com.renvozo.pushkit.sdk.info.PushChannel;
import com.renvozo.pushkit.sdk.info.TokenInfo;
import com.res.ANRTrace;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送的配置信息
 */
public class PushConfigInfo {

    /**
     * This is the name of the SpUtils store that getClientId reads the client id from.
     */
    private static final String CONFIG_FILE_NAME = "mt_push.config";
    private static final String CLIENT_ID_KEY = "key_client_id_";

    /**
     * 是否存在有效的推送渠道
     *
     * @return 返回true表示存在渠道，返回false表示不存在
     */
    public static boolean hasPushChannel() {
        ANRTrace.e(53575);
        // CHANNEL_NONE (-1) is the only mode counted as "no channel". Any other value, including
        // unknown ones, counts as having one.
        int pushMode = PushPrefs.getInstance().getCombineType();
        boolean hasChannel = pushMode != PushConstants.CHANNEL_NONE;
        ANRTrace.a(53575);
        return hasChannel;
    }

    /**
     * Example: mode CHANNEL_MANU with a stored single-channel token yields isSingle true,
     * deviceToken, deviceChannel and silent. A mode such as CHANNEL_NONE yields only silent. Any
     * existing "pushkit" key in jsonObject is replaced.
     */
    public static void fillPushInfo(JSONObject jsonObject) throws JSONException {
        ANRTrace.e(53576);
        if(jsonObject == null) {
            ANRTrace.a(53576);
            return;
        }

        JSONObject pushObject = new JSONObject();
        TokenInfo deviceToken = null;
        int pushMode = PushPrefs.getInstance().getCombineType();
        // In MT mode the token comes from the MT_PUSH channel, and the vendor token is attached as
        // manuToken/manuChannel.
        if (pushMode == PushConstants.CHANNEL_MT) {// 多通道推送
            pushObject.put("isSingle", false);
            // May return null. The deviceToken and deviceChannel fields are then left out.
            deviceToken = PushPrefs.getInstance().getTokenInfo(PushChannel.MT_PUSH.getPushChannelId());

            TokenInfo manuInfo = PushPrefs.getInstance().getCombineChannelToken();
            if (manuInfo != null) {
                pushObject.put("manuToken", manuInfo.deviceToken);
                // The channel is written as the enum constant's name(), so manuInfo.pushChannel
                // must be non-null here, as must deviceToken.pushChannel at the later put.
                pushObject.put("manuChannel", manuInfo.pushChannel.name());
            }

            String clientId = getClientId(PushConstants.APP_CONTEXT);
            if(!TextUtils.isEmpty(clientId)) {
                pushObject.put("clientId", clientId);
            }

        } else if (pushMode == PushConstants.CHANNEL_MANU) {// 厂商通道推送
            pushObject.put("isSingle", true);
            deviceToken = PushPrefs.getInstance().getSingleChannelToken();
        }

        if(deviceToken != null) {
            pushObject.put("deviceToken", deviceToken.deviceToken);
            pushObject.put("deviceChannel", deviceToken.pushChannel.name());
        }

        // "silent" is always written, whatever the push mode.
        pushObject.put("silent", RomUtils.getNotificationStatus(PushConstants.APP_CONTEXT));

        jsonObject.put("pushkit", pushObject);
        ANRTrace.a(53576);
    }

    /**
     * A null context returns "" before any store is read. Otherwise the result is whatever SpUtils
     * returns for the key, with "" as the default.
     */
    public static String getClientId(Context context) {
        ANRTrace.e(53577);
        String clientId = "";
        if(context == null) {
            ANRTrace.a(53577);
            return clientId;
        }

        // The key is used exactly as written, with its trailing underscore, and has no suffix
        // appended. A missing value reads as "".
        clientId = SpUtils.getString(context, CONFIG_FILE_NAME, CLIENT_ID_KEY, "");

        ANRTrace.a(53577);
        return clientId;
    }
}
