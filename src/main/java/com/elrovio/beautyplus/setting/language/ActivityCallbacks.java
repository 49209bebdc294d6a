/*
 * Reapplies the stored app language to each activity as it is created, by calling
 * LanguageConfig.updateAppLanguage on that activity. Every other lifecycle callback only opens and
 * closes an ANRTrace span with its own id.
 */
package com.elrovio.beautyplus.setting.language;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Package-private; in the shown code only LanguageConfig.registerLifecycleCallbacks constructs
     * it.
     */
    ActivityCallbacks() {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        ANRTrace.begin(13167);
        ANRTrace.end(13167);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        ANRTrace.begin(13168);
        ANRTrace.end(13168);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        ANRTrace.begin(13169);
        ANRTrace.end(13169);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        ANRTrace.begin(13170);
        ANRTrace.end(13170);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        ANRTrace.begin(13171);
        ANRTrace.end(13171);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        ANRTrace.begin(13172);
        ANRTrace.end(13172);
    }

    @Override
    public void onActivityCreated(@NonNull final Activity activity, @Nullable Bundle savedInstanceState) {
        ANRTrace.begin(13166);
        // Rewrites this activity's Resources configuration only when the stored tag differs from
        // its current first locale, so strings resolved afterwards use the stored language.
        LanguageConfig.Instance.updateAppLanguage(activity);
        ANRTrace.end(13166);
    }

}
