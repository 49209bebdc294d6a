/*
 * Notes the first time the user leaves by turning the screen off or pressing Home, and saves that
 * moment in StartUpAdvertConfig. After that it ignores every broadcast until resetInvoke rearms
 * it, so isInvoke tells callers whether a leave has happened since the last reset.
 */
package com.renvozo.hwbusinesskit.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renvozo.hwbusinesskit.core.config.StartUpAdvertConfig;
import com.renvozo.hwbusinesskit.core.utils.TestLog;

public class InvokeBroadcastReceiver extends BroadcastReceiver {
    /**
     * 是否已因熄屏或按 Home 键离开
     */
    private boolean mIsInvoke = false;

    public boolean isInvoke() {
        return mIsInvoke;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Once set, the flag blocks later events, so the stored back time is that of the first
        // leave after a reset.
        if (!mIsInvoke) {
            String action = intent.getAction();
            // Actions are compared without regard to case.
            if (Intent.ACTION_SCREEN_OFF.equalsIgnoreCase(action)) {
                // 屏幕熄灭
                TestLog.log("屏幕熄灭");
                mIsInvoke = true;
                StartUpAdvertConfig.getInstance().setLastBackTime(System.currentTimeMillis());
            } else if (action.equalsIgnoreCase(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                // 系统对话框关闭，检查是否按了 Home 键
                String reason = intent.getStringExtra("reason");
                // Only the "homekey" reason counts; dialogs closed for any other reason, or with
                // no reason, leave the state unchanged.
                if (!TextUtils.isEmpty(reason) && reason.equalsIgnoreCase("homekey")) {
                    TestLog.log("Home键");
                    mIsInvoke = true;
                    StartUpAdvertConfig.getInstance().setLastBackTime(System.currentTimeMillis());
                }
            }
        }
    }

    public void resetInvoke() {
        mIsInvoke = false;
    }
}
