/*
 * Keeps user identifiers in static fields and builds the "user" JSON block for requests. The
 * block's values are read from PushPrefs, not from the fields that setUserInfo assigns.
 */
package com.renvozo.pushkit.info;

import android.text.TextUtils;

import com.renvozo.pushkit.PushPrefs;
import com.res.ANRTrace;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息
 */
public class UserInfo {
    public static String imei;
    public static String appLang;
    public static String gid;

    public static void setUserInfo(String imei, String gid, String appLang) {
        ANRTrace.e(53596);
        UserInfo.appLang = appLang;
        UserInfo.imei = imei;
        UserInfo.gid = gid;
        ANRTrace.a(53596);
    }

    public static void fillUserInfo(JSONObject jsonObject) throws JSONException {
        ANRTrace.e(53597);
        // A null target is ignored rather than raising an error.
        if(jsonObject == null) {
            ANRTrace.a(53597);
            return;
        }

        // Each identifier is added only when present (non-empty imei or gid, uid above zero), so
        // the "user" key is always written but may hold an empty object.
        JSONObject userObject = new JSONObject();

        String imei = PushPrefs.getInstance().getImei();
        if(!TextUtils.isEmpty(imei)) {
            userObject.put("imei", imei);
        }

        long uid = PushPrefs.getInstance().getUidLong();
        if(uid > 0) {
            userObject.put("uid", uid);
        }

        String gid = PushPrefs.getInstance().getGid();
        if(!TextUtils.isEmpty(gid)) {
            userObject.put("gid", gid);
        }

        jsonObject.put("user", userObject);
        ANRTrace.a(53597);
    }

}
