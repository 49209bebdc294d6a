/*
 * Wraps one SharedPrefStore file named ABTEST_INFO behind static helpers that take a Context, and
 * holds the raw A/B test JSON that AbTestApi uses as its fallback cache. Each helper first checks
 * the context for null, then returning false, 0 or an empty string or doing nothing, and otherwise
 * goes through getInstance.
 */
package com.elrovio.beautyplus.abtest.storage;

import android.content.Context;

import com.elrovio.util.common.SharedPrefStore;

public class AbTestStorage extends SharedPrefStore {

    public static final String INFO_NAME = "ABTEST_INFO";

    private AbTestStorage(Context context, String name) {
        super(context, name);
    }

    private static AbTestStorage instance;

    public static boolean getBoolean3(Context context, String s){
        boolean istrue1 = true;
        boolean istrue = false;
        if (context == null) {
            return istrue;
        }else {

           // The stored value defaults to false when the key is absent.
           return getInstance(context).getBoolean2(s,false) ? istrue1 :istrue;
        }
    }


    public static int getInt3(Context context, String key) {
        return getIntOrDefault(context, key, 0);
    }

    /**
     * A null context returns 0 even when defaultValue differs, so getIntOrDefault(null, key, 5)
     * gives 0.
     */
    public static int getIntOrDefault(Context context, String key, int defaultValue) {
        if (context == null) {
            return 0;
        }
        return getInstance(context).getInt2(key, defaultValue);
    }


    private static final String ONLINE_DATA_KEY = "data_online_abtest";

    public static String getDataJson(Context context) {
        if (context == null) {
            return "";
        }

        return  getInstance(context).getString2(ONLINE_DATA_KEY, "");
    }


    /**
     * Lazily creates the single store under the class lock; the context from the first call is the
     * one kept, and later contexts are ignored.
     */
    private static SharedPrefStore getInstance(Context context) {
        synchronized (AbTestStorage.class) {
            if (instance == null) {
                instance = new AbTestStorage(context, INFO_NAME);
            }
            return instance;
        }
    }

    public static void putBoolean3(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        getInstance(context).putBoolean2(key, value);
    }

    public  static void putInt3(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        getInstance(context).putInt2(key, value);
    }

    public static void putDataJson(Context context, String dataJson) {
        if (context == null) {
            return;
        }
        getInstance(context).putString2(ONLINE_DATA_KEY, dataJson);
    }

}
