/*
 * Counts started activities to tell a return from the background (hot start) apart from a fresh
 * launch, and records when the app last went to the background. Each instance registers its own
 * callbacks with the application in its constructor. isHotStartup reflects the most recent
 * onActivityStarted.
 */
package com.renvozo.hwbusinesskit.core.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.renvozo.hwbusinesskit.core.MTHWBusinessConfig;
import com.renvozo.hwbusinesskit.core.config.StartUpAdvertConfig;
import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.renvozo.library.application.BaseApplication;

public class StartupLifecycleManager {
    private boolean mIsColdStartup = true;
    /**
     * Started minus stopped activities. When it reaches 0 on a stop, no activity is visible, so
     * the app is in the background.
     */
    private int mActivityCount;
    /**
     * Set on every stop and cleared only when an activity is destroyed while none are started.
     * This keeps a fully closed task from counting as a later hot start.
     */
    private boolean mIsCallbackStop;
    private boolean mIsHotStartup = false;

    public StartupLifecycleManager() {
        MyActivityLifecycleCallbacks mActivityLifecycleCallbacks = new MyActivityLifecycleCallbacks();
        BaseApplication.getApplication().registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
    }

    public boolean isHotStartup() {
        return mIsHotStartup;
    }

    private final class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (mIsColdStartup) {
                mIsColdStartup = false;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            String className = activity.getClass().getSimpleName();
            TestLog.log("onActivityStarted: " + className);
            String action = activity.getIntent().getAction();
            boolean mainAction = TextUtils.isEmpty(action) || Intent.ACTION_MAIN.equalsIgnoreCase(action);
            // E.g. first launch: count 0 but no stop yet, so not hot. Pressing home stops it
            // (count 0, flag set). Reopening with a MAIN or empty action is hot when enabled. Any
            // start while another activity is already started resets it to false.
            boolean isHotLaunch = mActivityCount == 0 && mIsCallbackStop && mainAction;
            if (isHotLaunch && MTHWBusinessConfig.isEnableHotStartup()) { // 冷启动后台回前台，开启开关后会触发
                mIsHotStartup = true;
                TestLog.log("热启动");
            } else {
                mIsHotStartup = false;
            }
            mActivityCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            mIsCallbackStop = true;
            mActivityCount--;
            TestLog.log("onActivityStopped: " + activity.getClass().getSimpleName());
            if (mActivityCount == 0) {
                TestLog.log("应用回到后台");
                StartUpAdvertConfig.getInstance().setLastBackTime(System.currentTimeMillis());
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (mActivityCount == 0) {
                mIsCallbackStop = false;
                mIsColdStartup = true;
            }
        }
    }
}
