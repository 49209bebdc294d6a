/*
 * Static lookups of colors, drawables, bitmaps, strings, dimensions and the language from the
 * application context held by AppContext. API-level branches use the theme-aware getColor,
 * getColorStateList and getDrawable where available and pass a null theme. The overloads that take
 * a Resources return a default for null instead of failing, and the string helpers return an empty
 * string while no context is set. The other helpers read AppContext.getContext() directly, so the
 * context must be set before they are called. Several methods are thin aliases, such as getString
 * for getString3 and getBitmap for getBitmap3.
 */
package com.elrovio.util;

import android.content.Context;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.StringRes;

import com.res.ANRTrace;

import app.core.context.AppContext;

/**
 * 获取图片或string的工具类
 *
 */


public class ResourceUtil {

    /**
     * 获取Bitmap
     */
    public static Bitmap getBitmap3(int resId) {
        ANRTrace.begin(8615);
        // Only a BitmapDrawable holds a Bitmap to return; vector, shape and other drawables give
        // null.
        Drawable drawable = getDrawable(resId);
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            ANRTrace.end(8615);
            return bitmap;
        }
        ANRTrace.end(8615);
        return null;
    }

    /**
     * 获取颜色值
     */
    public static int getColor(int id) {
        ANRTrace.begin(8612);
        Resources resource = AppContext.getContext().getResources();
        int color = 0;

        // API 23 added the getColor overload that takes a theme, and a null theme resolves the
        // color without theme attributes.
        if (Build.VERSION.SDK_INT >= 23) {
            color = resource.getColor(id, null);
        } else {
            color = resource.getColor(id);
        }
        ANRTrace.end(8612);
        return color;
    }

    /**
     * 获取颜色值
     */
    public static int getColor(Resources resources, int colorId) {
        ANRTrace.begin(8608);
        // A null Resources gives 0, which is a fully transparent color, not an exception.
        if (resources == null) {
            ANRTrace.end(8608);
            return 0;
        }
        int color;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            color = resources.getColor(colorId, null);
        } else {
            color = resources.getColor(colorId);
        }
        ANRTrace.end(8608);
        return color;
    }

    /**
     * 获取ColorStateList值
     */
    public static ColorStateList getColorStateList(Resources resources, int colorStateListId) {
        ANRTrace.begin(8609);
        if (resources == null) {
            // A null Resources gives opaque white for every state.
            ColorStateList list = ColorStateList.valueOf(0xFFFFFFFF);
            ANRTrace.end(8609);
            return list;
        }
        ColorStateList colorStateList;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            colorStateList = resources.getColorStateList(colorStateListId, null);
        } else {
            colorStateList = resources.getColorStateList(colorStateListId);
        }
        ANRTrace.end(8609);
        return colorStateList;
    }

    /* 获取尺寸的像素值
    */
    public static int getDimensionPixelSize2(int id) {
        ANRTrace.begin(8614);
        // getDimensionPixelSize rounds to whole pixels and gives at least 1 pixel for a non-zero
        // dimension.
        int size = AppContext.getContext().getResources().getDimensionPixelSize(id);
        ANRTrace.end(8614);
        return size;
    }

    // 获取DisplayMetrics
    public static DisplayMetrics getDisplayMetrics2() {
        ANRTrace.begin(8616);
        DisplayMetrics displayMetrics = AppContext.getContext().getResources().getDisplayMetrics();
        ANRTrace.end(8616);
        return displayMetrics;
    }

    /**
     * 获取Drawable
     */
    public static Drawable getDrawable(int id) {
        ANRTrace.begin(8611);
        // Unlike getDrawable(Resources, int), this has no null check, so the app context must be
        // set.
        Resources resource = AppContext.getContext().getResources();
        Drawable dw = null;

        // API 21 added the theme-aware overload, and a null theme loads the drawable without theme
        // attributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dw = resource.getDrawable(id, null);
        } else {
            dw = resource.getDrawable(id);
        }

        ANRTrace.end(8611);
        return dw;
    }

    /**
     * 获取Drawable
     */
    public static Drawable getDrawable(Resources res, int drawableId) {
        ANRTrace.begin(8607);
        if (res == null) {
            ANRTrace.end(8607);
            return null;
        }
        Drawable drawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = res.getDrawable(drawableId, null);
        } else {
            drawable = res.getDrawable(drawableId);
        }
        ANRTrace.end(8607);
        return drawable;
    }

    /**
     * Same as {@link #getString3}: empty while the app context is not set.
     */
    public static String getString(@StringRes int resId) {
        return getString3(resId);
    }

    /**
     * Formatted string; empty while the app context is not set.
     */
    public static String getString(@StringRes int resId, Object... formatArgs) {
        // Checked first so early calls get "" instead of a NullPointerException;
        // AppContext.getContext() is then read again for the lookup.
        if (AppContext.getContext() == null) {
            return "";
        }
        return AppContext.getContext().getString(resId, formatArgs);
    }

    /**
     * Same as {@link #getBitmap3}: null unless the drawable is a bitmap.
     */
    public static Bitmap getBitmap(int resId) {
        return getBitmap3(resId);
    }

    /** dp to whole pixels on this screen, rounded. */
    public static int dp2px(float dp) {
        // For example, 10dp at density 2.75 is 27.5, which rounds to 28 px.
        return Math.round(dp * getDisplayMetrics2().density);
    }

    public static String getString3(@StringRes int resId) {
        ANRTrace.begin(8610);
        // Follows the same empty-string rule as the formatted overload.
        if (AppContext.getContext() == null) {
            ANRTrace.end(8610);
            return "";
        }
        String string = AppContext.getContext().getString(resId);
        ANRTrace.end(8610);
        return string;
    }

    /**
     * 获取String数组
     *
     */
    public static String[] getStringArray2(int id) {
        ANRTrace.begin(8613);
        String[] stringArray = AppContext.getContext().getResources().getStringArray(id);
        ANRTrace.end(8613);
        return stringArray;
    }


    /**
     * 获取语系
     *
     */
    public static String getLanguage() {
        ANRTrace.begin(8617);
        // Configuration.locale is the primary locale, and getLanguage gives its lowercase code,
        // such as "en".
        String language = AppContext.getContext().getResources().getConfiguration().locale.getLanguage();
        ANRTrace.end(8617);
        return language;
    }


    /** The application context the resource helpers use. */
    public static Context getAppContext() {
        return AppContext.getContext();
    }
}
