/*
 * Thin static wrappers that read values from the application's Resources, fetched from AppContext
 * on every call through getResources. Every method brackets its single lookup with ANRTrace enter
 * and exit calls carrying its own number. Nothing is caught, so an invalid resource id surfaces as
 * the exception Resources throws.
 */
package com.renvozo.library.app.util;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.res.ANRTrace;

import app.core.context.AppContext;

public class ResUtils {
    public static XmlResourceParser getAnimation(int id) {
        ANRTrace.enter(25391);
        XmlResourceParser animation = getResources().getAnimation(id);
        ANRTrace.exit(25391);
        return animation;
    }

    /**
     *
     * 获取asset管理器
     */
    public static AssetManager getAssets() {
        ANRTrace.enter(25392);
        AssetManager assets = getResources().getAssets();
        ANRTrace.exit(25392);
        return assets;
    }

    public static boolean getBoolean(int id) {
        ANRTrace.enter(25393);
        boolean value = getResources().getBoolean(id);
        ANRTrace.exit(25393);
        return value;
    }

    public static int getColor(int id) {
        ANRTrace.enter(25394);
        // This Resources.getColor overload takes no theme, so theme-dependent color references are
        // not resolved against any theme.
        int color = getResources().getColor(id);
        ANRTrace.exit(25394);
        return color;
    }

    public static float getDimension(int id) {
        ANRTrace.enter(25395);
        // The value is scaled by the current display metrics and returned as a float; for example
        // 16dp at density 2.0 gives 32.0.
        float dimension = getResources().getDimension(id);
        ANRTrace.exit(25395);
        return dimension;
    }

    public static DisplayMetrics getDisplayMetrics() {
        ANRTrace.enter(25396);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        ANRTrace.exit(25396);
        return displayMetrics;
    }

    public static Drawable getDrawable(int id) {
        ANRTrace.enter(25397);
        // Like getColor, this loads the drawable without a theme.
        Drawable drawable = getResources().getDrawable(id);
        ANRTrace.exit(25397);
        return drawable;
    }

    public static int getIdentifier(String name, String defType, String defPackage) {
        ANRTrace.enter(25398);
        // getIdentifier returns 0 when no resource matches the name, type and package.
        int identifier = getResources().getIdentifier(name, defType, defPackage);
        ANRTrace.exit(25398);
        return identifier;
    }

    public static int getInteger(int id) {
        ANRTrace.enter(25399);
        int integer = getResources().getInteger(id);
        ANRTrace.exit(25399);
        return integer;
    }

    public static XmlResourceParser getLayout(int id) {
        ANRTrace.enter(25400);
        XmlResourceParser layout = getResources().getLayout(id);
        ANRTrace.exit(25400);
        return layout;
    }

    public static Resources getResources() {
        ANRTrace.enter(25401);
        // The application's resources follow the application configuration, not that of any
        // particular activity.
        Resources resources = AppContext.getApplication().getResources();
        ANRTrace.exit(25401);
        return resources;
    }

    /**
     * 获取字符串资源
     */
    public static String getString(int stringId) {
        ANRTrace.enter(25402);
        String string = getResources().getString(stringId);
        ANRTrace.exit(25402);
        return string;
    }

    public static TypedArray getTypedArray(int id) {
        ANRTrace.enter(25403);
        // The caller must recycle the returned TypedArray once it has been read.
        TypedArray array = getResources().obtainTypedArray(id);
        ANRTrace.exit(25403);
        return array;
    }

}
