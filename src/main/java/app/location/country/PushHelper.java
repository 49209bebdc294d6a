/*
 * Static wrappers around the push SDK for binding the country, reading the channel, initializing,
 * setting the notification icon and reporting clicks. Country binding, channel lookup and click
 * reporting do nothing when privacy is restricted. Exceptions from SDK calls are logged instead of
 * thrown.
 */
package app.location.country;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.AppTools;
import com.elrovio.util.LocationUtils;
import com.elrovio.widget.PrivacyUtil;
import com.getkeepsafe.relinker.ReLinker;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.pushkit.sdk.InitOptions;
import com.renvozo.pushkit.sdk.MeituPush;
import com.renvozo.pushkit.sdk.info.PushChannel;
import com.renvozo.pushkit.sdk.info.PushInfo;
import com.res.provider.ResDRAWABLE;

import java.util.Locale;

/**
 * 整合推送sdk常用功能
 *
 */
public class PushHelper {

    /**
     * 绑定用户国家（如已经关闭了个性化推荐，则不绑定）
     */
    public static void bindCountry(Context context, String country) {
        // 根据推荐隐私权限判断
        if (PrivacyUtil.isPrivacyRestricted(context)) {
            return;
        }
        // An exception from the push SDK is logged, so a failed binding never reaches the location
        // listener that calls this.
        try {
            MeituPush.bindCountry(country);
        } catch (Exception e) {
            Debug.printException(e);
        }
    }

    /**
     * 获取当前app推送通道
     */
    public static PushChannel getPushChannel (Context context){
        // 根据推荐隐私权限判断
        if (PrivacyUtil.isPrivacyRestricted(context)) {
            // Callers get null both when privacy is restricted and whenever the SDK itself returns
            // none, so they must handle null.
            return null;
        }
        return MeituPush.getPushChannel();
    }

    /**
     * 推送信息上报相关的服务初始化
     * @param context app上下文
     */
    public static void initPush(Context context) {
        try {
            // The native library name depends on whether the app is debuggable. A load failure is
            // logged and initialization still continues.
            try {
                ReLinker.loadLibrary(context, isDebuggable(context) ? "debug_sig" : "release_sig");
            } catch (Throwable throwable){
                Debug.printException(throwable);
            }
            InitOptions options = new InitOptions();
            options.setFlavor(AppTools.getDeviceId(context)); // 渠道号
            // The country code comes from the stored location, so it reflects whatever
            // CountryLocator last cached.
            String country = LocationUtils.getLocation(context).getCountry_code();
            options.setCountry(country); // 国家缩写
            options.setShowLog(true);
            String languageTag = Locale.getDefault().getLanguage();

            if (!TextUtils.isEmpty(languageTag)) {
                // For Arabic or Persian as the default language the push app language is forced to
                // English. For other languages it is left unset.
                if (languageTag.equals(new Locale("ar").getLanguage()) || languageTag.equals(new Locale("fa").getLanguage())) {
                    options.setAppLang(Locale.ENGLISH.getLanguage());
                }
            }

            // Called after all options are set, because the options object is handed over here.
            MeituPush.initAsync(options, AppTools.isTestFeatureDisabled());

            String gid = AnalyticsAgent2.getAdId();
            // The ad ID is bound only when it is non-empty.
            if (!TextUtils.isEmpty(gid))
                MeituPush.bindGID(gid);
        } catch (Exception e) {
            Debug.printException(e);
        }

    }

    /**
     * 初始化推送通知栏小图标
     */
    public static void initSmallIcon(Context context) {
        if (context == null) {
            return;
        }
        int resId = ResDRAWABLE.push;
        try {
            MeituPush.initContextAndSmallIcon(context,resId);
        } catch (Exception e) {
            Debug.printException(e);
        }
    }

    private static boolean isDebuggable(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Reads the FLAG_DEBUGGABLE bit of the application flags. Any exception falls back to
            // false, which selects the release library name.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 点击推送后，告诉服务端
     */
    public static void handleMessageClick(Context context, PushInfo msgInfo, PushChannel pushChannel) {
        // 根据推荐隐私权限判断
        if (PrivacyUtil.isPrivacyRestricted(context)) {
            return;
        }
        try {
            // Failures are logged, so a click report never interrupts the caller's handling of the
            // message.
            MeituPush.requestMsgClick(msgInfo, pushChannel);
        } catch (Exception e) {
            Debug.printException(e);
        }
    }
}
