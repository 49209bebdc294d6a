/*
 * Builds the "device" entry of a JSON report from Android build properties captured when the class
 * loads, and adds the vendor push codes only on devices whose brand, board, model or manufacturer
 * text mentions vivo or oppo. The two code fields are public mutable statics that start at -1.
 * fillDeviceInfo runs the PushKitUtil support checks first and reads the codes afterwards, so it
 * reports whatever values those checks leave in the fields.
 */
package com.renvozo.pushkit.info;

import android.os.Build;

import com.renvozo.pushkit.PushConstants;
import com.renvozo.pushkit.PushKitUtil;
import com.res.ANRTrace;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息
 */
public class DeviceInfo {

    static {
        // Opens the trace for static initialisation. The second static block closes it after all
        // the fields below are set.
        ANRTrace.e(53579);
    }

    /**
     * These build values are read once, during class initialisation, and do not change for the
     * life of the process.
     */
    public static final String osVersion = Build.VERSION.RELEASE;
    public static final int sdkInt = Build.VERSION.SDK_INT;
    public static final String brand = Build.BRAND;

    public static final String board = Build.BOARD;
    public static final String model = Build.MODEL;
    public static final String manufacturer = Build.MANUFACTURER;

    /**
     * -1 means no support result has been recorded yet.
     */
    public static int vPushCode  = -1;
    /**
     * Like vPushCode it is public and not final, so code outside this class can overwrite it.
     */
    public static int oPushCode = -1;

    static {
        ANRTrace.a(53579);
    }

    public static void fillDeviceInfo(JSONObject jsonObject) throws JSONException {
        ANRTrace.e(53578);
        if(jsonObject == null) {
            ANRTrace.a(53578);
            return;
        }

        JSONObject deviceObject = new JSONObject();
        deviceObject.put("osVersion", osVersion);
        deviceObject.put("osVersionCode", sdkInt);
        deviceObject.put("brand", brand);
        deviceObject.put("board", board);
        deviceObject.put("model", model);
        deviceObject.put("manufacturer", manufacturer);

        // These calls are made only for their side effects. Their return values are ignored, and
        // the vPush and oPush codes below are read after the calls. Moving these calls below the
        // reads would send stale codes.
        PushKitUtil.isOppoSupported(PushConstants.APP_CONTEXT);
        PushKitUtil.isVivoSupported(PushConstants.APP_CONTEXT);

        // Example: brand "vivo" with any board, model or manufacturer puts "vPush" into the
        // object. The match is a case-insensitive substring test over all four fields combined.
        String full = (brand + " " + board + " " + model + " " + manufacturer).toLowerCase();
        if(full.contains("vivo")) {
            deviceObject.put("vPush", vPushCode);
        }

        // This test is independent of the vivo test, so a combined string containing both words
        // gets both "vPush" and "oPush".
        if(full.contains("oppo")) {
            deviceObject.put("oPush", oPushCode);
        }

        // Replaces any existing "device" entry in jsonObject. A null input is ignored without
        // writing anything.
        jsonObject.put("device", deviceObject);
        ANRTrace.a(53578);
    }
}
