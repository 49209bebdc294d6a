/*
 * Reads the device brand and model from Build, and the screen side lengths from the application's
 * display metrics. The no-argument screen methods use a static context stored by setAppContext.
 * setAppContext must therefore be called before them, since appContext is null until then.
 */
package com.renvozo.library.camera.util2;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.res.ANRTrace;

/**
 * 设备信息
 */
public class DeviceUtils {

    private static final String tag = "MTCDeviceUtils";
    private static Context appContext;

    /**
     * 获取设备品牌
     */
    public static String getBrand() {
        ANRTrace.enter(47327);
        String brand = Build.BRAND;
        ANRTrace.exit(47327);
        return brand;
    }

    /**
     * 获取设备型号
     */
    public static String getModel() {
        ANRTrace.enter(47328);
        String model = Build.MODEL;
        ANRTrace.exit(47328);
        return model;
    }

    /**
     * 获取长边屏幕长度,单位：像素
     */
    public static int getScreenLongSide() {
        ANRTrace.enter(47329);
        int longSide = getScreenLongSide(appContext);
        ANRTrace.exit(47329);
        return longSide;
    }

    /**
     * 获取长边屏幕长度,单位：像素
     * @param context context
     */
    public static int getScreenLongSide(Context context) {
        ANRTrace.enter(47330);
        // Going through getApplicationContext means any Context passed in uses the same metrics
        // source. The larger of width and height is returned, so a 1080x2340 screen reports 2340
        // in both portrait and landscape.
        DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
        int longSide = metrics.widthPixels;
        int shortSide = metrics.heightPixels;
        ANRTrace.exit(47330);
        return longSide > shortSide ? longSide : shortSide;
    }

    /**
     * 获取短边屏幕长度,单位：像素
     */
    public static int getScreenShortSide() {
        ANRTrace.enter(47331);
        int shortSide = getScreenShortSide(appContext);
        ANRTrace.exit(47331);
        return shortSide;
    }

    /**
     * 获取短边屏幕长度,单位：像素
     * @param context context
     */
    public static int getScreenShortSide(Context context) {
        ANRTrace.enter(47332);
        // Mirrors getScreenLongSide but keeps the smaller value, so the same 1080x2340 screen
        // gives 1080 in either orientation.
        DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
        int shortSide = metrics.widthPixels;
        int longSide = metrics.heightPixels;
        ANRTrace.exit(47332);
        return shortSide > longSide ? longSide : shortSide;
    }

    public static void setAppContext(Application application) {
        ANRTrace.enter(47326);
        appContext = application;
        ANRTrace.exit(47326);
    }
}
