/*
 * A RouterExec that starts one fixed Activity class and passes the whole RouterEntity as the
 * "DEEP_LINK" intent extra, so the opened screen can read the link's parameters.
 */
package com.elrovio.beautyplus.router;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

/**
 * 专用于直接通过Activity的class启动的RouterExec
 */
public class ActivityLauncher implements RouterExec {

    private final Class<? extends Activity> activityClass;

    /**
     * @param activityClass 需要启动的Activity类
     */
    public ActivityLauncher(@NonNull Class<? extends Activity> activityClass) {
        this.activityClass = activityClass;
    }

    @Override
    public boolean execute(@NonNull Activity activity, @NonNull RouterEntity routerEntity) {
        ANRTrace.e(36885);
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra("DEEP_LINK", routerEntity);
        activity.startActivity(intent);
        ANRTrace.a(36885);
        // This always reports the link as handled, so the dispatcher stops at this rule. Nothing
        // here catches a failure from startActivity.
        return true;
    }
}
