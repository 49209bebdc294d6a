/*
 * Base contract for home-page popups that a DialogManager coordinates. Each subclass reports a
 * priority from ControllerType, says whether it wants to appear (canShow) and whether it is
 * visible (isShowing2), and displays itself (show3). The base holds an enabled flag, true by
 * default, and the manager reference passed in through setControllerChain.
 */
package com.elrovio.home.homepagedialog;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.ActivityStackTracker;
import com.elrovio.home.NewHomeActivity;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 首页弹窗接口
 *
 */
public abstract class HomeDialogController {

    /**
     * Marked non-null, but the field stays null until setControllerChain has been called, so that
     * call must come first.
     */
    @NonNull
    public final DialogManager getControllerChain() {
        DialogManager dialogManager = this.controllerChain;
        return dialogManager;
    }

    public final void setControllerChain(@NonNull DialogManager dialogManager) {
        this.controllerChain = dialogManager;
    }

    /**
     * Defaults to true; changed only through setEnabled.
     */
    private boolean enabled = true;
    private DialogManager controllerChain;

    public abstract int getPriority();

    public abstract boolean canShow();

    public abstract boolean isShowing2();

    public abstract void show3();

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 当前栈顶 Activity 是否为首页
     */
    public final boolean isTopActivityHome() {
        // instanceof is false for a null top activity, so with no tracked activity this returns
        // false.
        return ActivityStackTracker.getInstance().getTopActivity() instanceof NewHomeActivity;
    }

    /**
     * Integer constants 1 to 13 used as priority values; the subclasses here return TYPE_1,
     * TYPE_6, TYPE_9 and TYPE_11.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ControllerType {

        /**
         * Repeats the same thirteen values as a class with a single instance, reachable through
         * DEFAULT_VALUES.
         */
        final class ControllerTypeValues {

            static final ControllerTypeValues INSTANCE;

            static {
                ANRTrace.enter(18743);
                INSTANCE = new ControllerTypeValues();
                ANRTrace.exit(18743);
            }

            private ControllerTypeValues() {
            }

            public static final int TYPE_1 = 1;

            public static final int TYPE_2 = 2;

            public static final int TYPE_3 = 3;

            public static final int TYPE_4 = 4;

            public static final int TYPE_5 = 5;

            public static final int TYPE_6 = 6;

            public static final int TYPE_7 = 7;

            public static final int TYPE_8 = 8;

            public static final int TYPE_9 = 9;

            public static final int TYPE_10 = 10;

            public static final int TYPE_11 = 11;

            public static final int TYPE_12 = 12;

            public static final int TYPE_13 = 13;
        }

        ControllerTypeValues DEFAULT_VALUES = ControllerTypeValues.INSTANCE;

        int TYPE_1 = 1;

        int TYPE_2 = 2;

        int TYPE_3 = 3;

        int TYPE_4 = 4;

        int TYPE_5 = 5;

        int TYPE_6 = 6;

        int TYPE_7 = 7;

        int TYPE_8 = 8;

        int TYPE_9 = 9;

        int TYPE_10 = 10;

        int TYPE_11 = 11;

        int TYPE_12 = 12;

        int TYPE_13 = 13;
    }
}
