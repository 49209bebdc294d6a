/*
 * Detects a cutout from the framework string resource config_mainBuiltInDisplayCutout and
 * approximates its height with the status bar height. getCutoutHeight and enableCutoutMode both
 * call hasCutout first and return 0 or leave the window unchanged when it reports false.
 */
package com.elrovio.util.notch;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

import java.lang.reflect.Field;

/**
 * 功能描述：反射判断是否刘海屏
 */

public class ReflectiveNotch extends NotchStrategy {
    @Override
    public boolean hasCutout(Window window) {
        ANRTrace.e(10315);
        if (window == null) {
            ANRTrace.a(10315);
            return false;
        }
        try {
            boolean isNotch = false;
            Resources resources = window.getContext().getResources();

            // getIdentifier returns 0 when the resource is absent, leaving spec null and the
            // result false.
            int resourceId = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
            String spec = null;
            if (resourceId > 0) {
                spec = resources.getString(resourceId);
            }
            if (spec != null) {
                // A present but empty spec also means no cutout, and any exception while reading
                // resources yields false.
                isNotch = !TextUtils.isEmpty(spec);
            }
            ANRTrace.a(10315);
            return isNotch;
        } catch (Exception e) {
            ANRTrace.a(10315);
            return false;
        }
    }

    @Override
    public int getCutoutHeight(Window window) {
        ANRTrace.e(10316);
        if (!hasCutout(window)) {
            ANRTrace.a(10316);
            return 0;
        }
        // The height is not measured from the cutout: any detected cutout is reported as the
        // status bar height from DeviceUtils.
        int height = DeviceUtils.getStatusBarHeight();
        ANRTrace.a(10316);
        return height;
    }

    @Override
    public void enableCutoutMode(Activity activity) {
        ANRTrace.e(10317);
        if (hasCutout(activity.getWindow())) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();

            try {
                Class<?> cls = lp.getClass();
                // getField finds only public fields; where LayoutParams lacks
                // layoutInDisplayCutoutMode the lookup throws, the stack trace is printed, and
                // setAttributes is skipped.
                Field layoutInDisplayCutoutMode = cls.getField("layoutInDisplayCutoutMode");
                layoutInDisplayCutoutMode.setAccessible(true);
                layoutInDisplayCutoutMode.setInt(lp, 1);
                window.setAttributes(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ANRTrace.a(10317);
    }

}
