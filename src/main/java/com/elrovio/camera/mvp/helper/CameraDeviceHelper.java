/*
 * Answers two feature gates from language, location and camera settings. isTabletLike is true for
 * a Simplified or Traditional Chinese language or a Japan or South Korea location, and
 * isRestrictedDevice also requires the sound-take-picture setting to be off.
 */
package com.elrovio.camera.mvp.helper;

import android.content.Context;

import app.settings.CameraConfig2;
import com.elrovio.util.LanguageUtil;
import com.elrovio.util.LocationUtils;
import com.res.ANRTrace;

public class CameraDeviceHelper {

    public static boolean isRestrictedDevice(Context context){
        ANRTrace.e(24366);
        boolean b = isTabletLike(context) &&
                !CameraConfig2.isSoundTakePictureOn(context);
        ANRTrace.a(24366);
        return b;
    }

    /**
     * 是否允许显示身材调整
     */
    public static boolean isBodyShapeAllowed(Context context){
        ANRTrace.e(24365);
        // All three must hold: the mute-tips setting on, a Chinese language, and
        // sound-take-picture on, so this is never true at the same moment as isRestrictedDevice.
        boolean b = CameraConfig2.isCameraMuteTips(context) &&
                (LanguageUtil.isSimplifiedChinese(context) || LanguageUtil.isTraditionalChinese(context)) &&
                CameraConfig2.isSoundTakePictureOn(context);
        ANRTrace.a(24365);
        return b;
    }

    public static boolean isTabletLike(Context context){
        ANRTrace.e(24367);
        boolean b = LanguageUtil.isSimplifiedChinese(context) ||
                LanguageUtil.isTraditionalChinese(context) ||
                LocationUtils.isJapan(context) ||
                LocationUtils.isSouthKorea(context);
        ANRTrace.a(24367);
        return b;
    }
}
