/*
 * Reads and writes two integer settings, an album column count and a layout date, in one named
 * preference store. The store is created lazily on first use and then reused. Every accessor
 * accepts a null Context: a getter returns its default (3 columns, date 0) and a setter skips the
 * write.
 */
package com.elrovio.mypage;

import android.content.Context;

import app.settings.BeautySettings;
import com.elrovio.util.common.SharedPrefStore;
import com.res.ANRTrace;

/**
 * 封装首页保存的配置
 */

public class AlbumPrefs {
    /**
     * Built from whichever Context first reaches getPrefs and kept in this static field; nothing
     * here ever resets it.
     */
    private static BeautySettings prefsInstance;

    private static final String PREF_NAME = "MY_PAGE";
    private static final String KEY_LAYOUT_DATE = "ALBUM_LAYOUT_DATE";
    private static final String KEY_COLUMN_COUNT = "ALBUM_COL_COUNT";


    public static int getColumnCount(Context context) {
        ANRTrace.e(10134);
        if (context == null) {
            int intValue = 3;
            ANRTrace.a(10134);
            return intValue;
        }

        // Falls back to 3 when no value is stored, matching the null-Context default above.
        int intValue = getPrefs(context).getInt2(KEY_COLUMN_COUNT, 3);
        ANRTrace.a(10134);
        return intValue;
    }

    public static int getLayoutDate(Context context) {
        ANRTrace.e(10136);
        if (context == null) {
            ANRTrace.a(10136);
            return 0;
        }

        int layoutDate = getPrefs(context).getInt2(KEY_LAYOUT_DATE, 0);
        ANRTrace.a(10136);
        return layoutDate;
    }


    /**
     * The first call builds the store from its Context. Every later call ignores its context
     * argument and returns the cached store.
     */
    private static SharedPrefStore getPrefs(Context context) {
        ANRTrace.e(10132);
        if (prefsInstance == null) {
            prefsInstance = new BeautySettings(context, PREF_NAME);
        }

        SharedPrefStore sharedPrefStore = prefsInstance;
        ANRTrace.a(10132);
        return sharedPrefStore;
    }

    public static void setColumnCount(Context context, int columnCount) {
        ANRTrace.e(10133);
        if (context == null) {
            ANRTrace.a(10133);
            return;
        }

        getPrefs(context).putInt2(KEY_COLUMN_COUNT, columnCount);
        ANRTrace.a(10133);
    }

    public static void setLayoutDate(Context context, int layoutDate) {
        ANRTrace.e(10135);
        if (context == null) {
            ANRTrace.a(10135);
            return;
        }
        getPrefs(context).putInt2(KEY_LAYOUT_DATE, layoutDate);
        ANRTrace.a(10135);
    }
}
