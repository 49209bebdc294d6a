/*
 * Singleton whose init only checks that the application is non-null and whose debug switch has no
 * effect; neither method reaches ScreenShotHelper.
 */
package com.nordadex.uichecker;

import android.app.Application;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class UiCheckerInit {
    public static final UiCheckerInit INSTANCE = new UiCheckerInit();

    private UiCheckerInit() {
    }

    public final void init(@NonNull Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // Intentionally does nothing beyond the argument check
    }

    public static void setDebugEnabled(boolean enabled) {
        // Intentionally empty
    }
}
