/*
 * Network helpers for activities: they map negative error codes to localized messages, show a
 * dialog that offers to open system settings, check whether the active network is Wi-Fi, upgrade
 * http URLs to https and test for IOException. showNetworkError and showNetworkErrorDialog are the
 * entry points for the dialog. They build the message with getNetworkErrorMessage and pass it,
 * with the same code, to showNetworkDialog. That method uses the code again to choose which
 * settings screen to open.
 */
package com.elrovio.beautyplus.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.library.util.Debug.Debug;
import com.res.provider.ResSTRING;

import java.io.IOException;

import org.aspectj.lang.JoinPoint;

/**
 * 网络相关的操作
 *
 */
public class NetUtil {

    /**
     * 错误信息
     */
    private static String getNetworkErrorMessage(Activity mContext, int errCode) {
        // Any code other than -2 to -5 keeps this generic unable-network message; for example, -1
        // or 0 falls through every branch.
        String errMsg = "" + mContext.getString(ResSTRING.unable_network);
        if (errCode == -5) {
            errMsg = mContext.getString(ResSTRING.no_support_wap);
        } else if (errCode == -2) {
            errMsg = mContext.getString(ResSTRING.check_network);
        } else if (errCode == -3) {
            errMsg = mContext.getString(ResSTRING.no_start_network);
        } else if (errCode == -4) {
            errMsg = mContext.getString(ResSTRING.check_network_exception);
        }
        return errMsg;
    }

    public static String toHttpsUrl(String originUrl) {
        if (!TextUtils.isEmpty(originUrl) && originUrl.startsWith("http://")) {
            originUrl = originUrl.replaceFirst("http", "https");
        }

        return originUrl;
    }

    public static boolean isIOException(Throwable throwable) {
        if (throwable instanceof IOException) {
            return true;
        }
        return false;
    }

    /**
     * 判断网络是WIFI
     *
     * @return boolean true表示wifi环境
     */
    public static boolean isWifiConnected(Context context) {
        boolean ret = false;

        try {
            final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo info = null;
            info = manager.getActiveNetworkInfo();

            if (info != null && info.isConnected()) {
                // Only a connected active network counts; with no active network the result stays
                // false.
                ret = (ConnectivityManager.TYPE_WIFI == info.getType());
            }
        } catch (Exception e) {
            // Any exception, such as a null manager, also yields false.
            ret = false;
        }
        return ret;
    }

    /**
     * 一般网络错误提示框
     *
     * @param errorType 错误码，如果有特殊要处理的在用
     */
    private static void showNetworkDialog(String errMsg, Activity mContext, final int errorType, final boolean finish) {
        String title = mContext.getString(ResSTRING.prompt);
        String msgStr = errMsg + mContext.getString(ResSTRING.for_network_setup);
        CommonDialog.showDialogWithTitleAndListener(title, msgStr, mContext.getString(ResSTRING.setting),
                dialog -> {
                    if (finish) {
                        mContext.finish();
                    }
                    // -5 is the same code that selected the no_support_wap message, so that case
                    // opens APN settings instead of the general screens.
                    if (errorType == -5) {
                        mContext.startActivityForResult(new Intent(android.provider.Settings.ACTION_APN_SETTINGS), 0);
                    } else {
                        // API 10 and below open the wireless settings screen; newer versions open
                        // the top-level settings screen.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                            mContext.startActivityForResult(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS), 0);
                        } else {
                            mContext.startActivityForResult(new Intent(android.provider.Settings.ACTION_SETTINGS), 0);
                        }
                    }
                    ((CommonDialog) dialog).dismiss();
                }, mContext.getString(ResSTRING.cancel),
                dialog -> {
                    // Cancel closes the dialog and, when finish is set, the activity as well,
                    // without opening any settings.
                    if (finish) {
                        mContext.finish();
                    }
                    ((CommonDialog) dialog).dismiss();
                });
    }

    public static void showNetworkError(Activity mContext, final int errType) {
        showNetworkErrorDialog(mContext, errType, false);
    }

    /**
     * 一般网络错误提示框
     */
    public static void showNetworkErrorDialog(Activity mContext, final int errType, final boolean finish) {
        try {
            String errMsg = getNetworkErrorMessage(mContext, errType);
            showNetworkDialog(errMsg, mContext, errType, finish);
        } catch (Exception e) {
            // Failures while building or showing the dialog are logged rather than thrown to the
            // caller.
            Debug.printException(e);
        }
    }

    /** The body the woven getActiveNetworkInfo call runs when its around advice proceeds. */
    static NetworkInfo getActiveNetworkInfo(ConnectivityManager manager, JoinPoint joinPoint) {
        return manager.getActiveNetworkInfo();
    }
}
