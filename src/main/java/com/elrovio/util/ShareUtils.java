/*
 * Sends content to a named social app by its package. shareToPlatform turns a platform label into
 * that app's package and a display name used in errors. It then calls shareImageToApp, which
 * delegates to the common ShareUtils. When no activity can receive the share, a toast names the
 * missing app.
 */
package com.elrovio.util;

import android.content.ActivityNotFoundException;
import android.content.Context;

import com.res.provider.ResSTRING;
import app.toast.ToastUtils;

public class ShareUtils {

    /**
     * 分享到指定应用
     *
     * @param context 上下文对象
     * @param path    图片路径
     * @param pkg     应用包名
     */
    public static void shareImageToApp(Context context, String path, String pkg, String noExistApp) {
        try {
            com.elrovio.util.common.ShareUtils.shareTextToPackage(context, pkg, path);
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught here, and the share_app_not_installed text
            // is filled in with noExistApp; any other exception reaches the caller.
            ToastUtils.postShortText(String.format(context.getString(ResSTRING.share_app_not_installed), noExistApp));
        }
    }

    public static void shareToPlatform(Context context, String path, String platform) {
        // Switching on a null platform throws NullPointerException, and unknown labels fall to the
        // default and do nothing. WeChat and WeChatMoments target the same package and differ only
        // in the name shown in the toast.
        switch (platform) {
            case "WeChat":
                shareImageToApp(context, path, "com.tencent.mm", "WeChat");
                break;
            case "WeChatMoments":
                shareImageToApp(context, path, "com.tencent.mm", "WeChatMoments");
                break;
            case "Weibo":
                // Weibo's display name comes from a string resource rather than a fixed label.
                shareImageToApp(context, path, "com.sina.weibo", context.getString(ResSTRING.save_and_share_weibo));
                break;
            case "Facebook":
                shareImageToApp(context, path, "com.facebook.katana", "Facebook");
                break;
            case "WhatsApp":
                shareImageToApp(context, path, "com.whatsapp", "WhatsApp");
                break;
            case "Twitter":
                shareImageToApp(context, path, "com.twitter.android", "Twitter");
                break;
            case "Instagram":
                shareImageToApp(context, path, "com.instagram.android", "Instagram");
                break;
            case "Line":
                shareImageToApp(context, path, "com.tencent.mm", "Line");
                break;
            case "KakaoTalk":
                shareImageToApp(context, path, "com.kakao.talk", "KakaoTalk");
                break;
            case "Migme":
                shareImageToApp(context, path, "com.projectgoth", "Migme");
                break;
            default:
                break;
        }
    }
}
