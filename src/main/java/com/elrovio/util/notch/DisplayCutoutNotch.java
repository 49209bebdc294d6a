/*
 * Detects a display cutout through the Android P DisplayCutout API, measures its top inset, and
 * lets an activity draw under it. Both queries read the decor view's root window insets. Those
 * insets are null until the decor view is attached, so the queries report false and 0 before then.
 * enableCutoutMode only edits window attributes and system UI flags.
 */
package com.elrovio.util.notch;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import com.res.ANRTrace;

/**
 * 功能描述：安卓P 刘海屏
 */

public class DisplayCutoutNotch extends NotchStrategy {
    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public boolean hasCutout(Window window) {
        ANRTrace.e(10861);
        // getRootWindowInsets returns null while the decor view is not attached to a window.
        WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
        if (windowInsets == null) {
            ANRTrace.a(10861);
            return false;
        }
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        // A cutout is reported when the insets carry a DisplayCutout whose bounding-rect list is
        // non-null; the rectangles themselves are not inspected.
        if (displayCutout != null && displayCutout.getBoundingRects() != null) {
            ANRTrace.a(10861);
            return true;
        }
        ANRTrace.a(10861);
        return false;

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public int getCutoutHeight(Window window) {
        ANRTrace.e(10862);
        WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
        if (windowInsets == null) {
            ANRTrace.a(10862);
            return 0;
        }
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        if (displayCutout != null && displayCutout.getBoundingRects() != null) {
            // The safe top inset is how far content must stay below the top edge to clear the
            // cutout; e.g. an 80 px notch along the top gives 80.
            int result = displayCutout.getSafeInsetTop();
            ANRTrace.a(10862);
            return result;
        }
        ANRTrace.a(10862);
        return 0;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public void enableCutoutMode(Activity activity) {
        ANRTrace.e(10863);

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The changed params take effect only when passed back through setAttributes on the next
        // line.
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(lp);
        // Reading the current flags and OR-ing into them keeps visibility flags already set on the
        // decor view.
        int uiFlags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // 全屏并隐藏导航栏
        activity.getWindow().getDecorView().setSystemUiVisibility(uiFlags | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        ANRTrace.a(10863);
    }
}
