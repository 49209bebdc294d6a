/*
 * Loads the icon font from the app's assets on the first call and returns that same Typeface on
 * every later call, so only the first caller's context is used.
 */
package com.elrovio.beautyplus.util;

import android.content.Context;
import android.graphics.Typeface;

import com.res.ANRTrace;

/**
 * icon字体
 *
 */
public class IconFontHolder {

    private static Typeface iconTypeface;

    public static Typeface getIconTypeface(Context context) {
        ANRTrace.e(37152);
        if (iconTypeface == null) {
            iconTypeface = Typeface.createFromAsset(context.getAssets(), "icon_font/iconfont.ttf");
        }
        Typeface typeface = iconTypeface;
        ANRTrace.a(37152);
        return typeface;
    }
}
