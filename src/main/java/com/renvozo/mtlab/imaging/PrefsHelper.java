/*
 * Stores and reads simple key-value settings in one shared preferences file named by PREF_NAME,
 * through static getters and putters that all go through getPreferences. Until setContext has
 * stored a Context, getPreferences returns null. In that state every getter returns a fixed
 * fallback (0, false or "") instead of the caller's default, and every putter does nothing. Each
 * putter opens a fresh editor, writes one key and hands the editor to commitEditor, which picks
 * apply or commit from a flag set once in the static initializer. Each public method pairs an
 * ANRTrace begin with a matching end on every return path.
 */
package com.renvozo.mtlab.imaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;

import com.res.ANRTrace;

import android.annotation.TargetApi;

/**
 * SharedPreferences配置的工具类
 */
public class PrefsHelper {

    /**
     * WiFi环境下上传に対応するKEY.
     */
    public static final String WIFI_KEY = "WIFI_DATA";

    /**
     * 流量环境下上传に対応するKEY.
     */
    public static final String FLOW_KEY = "FLOW_DATA";

    /**
     * 缓存时间に対応するKEY.
     */
    public static final String CACHE_TIME_KEY = "CACHE_TIME_DATA";

    /**
     * Rule值　對應的KEY
     */
    public static final String RULE_KEY = "RULEA_DATA";

    /**
     * 抽样比 對應的KEY
     */
    public static final String SAMPLER_KEY = "SAMPLER_DATA";

    /**
     * sharedPreference配置文件名.
     */
    private static final String PREF_NAME = "MT.pref";

    /**
     * 是否开启Apply模式调用的Flag
     */
    private static boolean useApply = false;

    /**
     * Context stored by setContext and used by getPreferences to open the file. It is
     * package-visible, so other classes in this package read it directly, and it is null until
     * setContext runs.
     */
    static Context appContext;

    static {
        ANRTrace.begin(56251);
        // apply only exists from API level 9, so older devices keep useApply false and fall back
        // to commit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            useApply = true;
        }
        ANRTrace.end(56251);
    }

    /**
     * Private constructor: the class only offers static members.
     */
    private PrefsHelper() {}

    /**
     * 提交配置。
     * @param editor SP编辑者（SP读写操作实例）
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void commitEditor(Editor editor) {
        ANRTrace.begin(56239);
        // apply updates memory at once and writes to disk in the background without reporting a
        // result. commit blocks the calling thread until the write finishes and returns whether it
        // worked; that return value is dropped here.
        if (useApply) {
            editor.apply();
        } else {
            editor.commit();
        }
        ANRTrace.end(56239);
    }

    /**
     * 获取float值。
     * @param name KEY
     * @param defValue disValue
     * @return VALUE
     */
    public static float getFloat(String name, float defValue) {
        ANRTrace.begin(56249);
        SharedPreferences pref = getPreferences();
        // Without a context this returns 0, not defValue, so callers see 0 even when they passed
        // another default.
        if (pref == null) {
            ANRTrace.end(56249);
            return 0;
        }
        float value = pref.getFloat(name, defValue);
        ANRTrace.end(56249);
        return value;
    }

    /**
     * 获取int值。
     * @param name KEY
     * @param defValue disValue
     * @return VALUE
     */
    public static int getInt(String name, int defValue) {
        ANRTrace.begin(56247);
        SharedPreferences pref = getPreferences();
        if (pref == null) {
            ANRTrace.end(56247);
            // Same fallback as getFloat: 0 rather than defValue when no context is set.
            return 0;
        }
        int value = pref.getInt(name, defValue);
        ANRTrace.end(56247);
        return value;
    }

    /**
     * 获取long值。
     * @param name KEY
     * @param defValue disValue
     * @return VALUE
     */
    public static long getLong(String name, long defValue) {
        ANRTrace.begin(56248);
        SharedPreferences pref = getPreferences();
        if (pref == null) {
            ANRTrace.end(56248);
            // Same fallback: 0 rather than defValue when no context is set.
            return 0;
        }
        long value = pref.getLong(name, defValue);
        ANRTrace.end(56248);
        return value;
    }

    /**
     * 获取字符串。
     * @param name KEY
     * @param defValue disValue
     * @return VALUE
     */
    public static String getString(String name, String defValue) {
        ANRTrace.begin(56246);
        SharedPreferences pref = getPreferences();
        if (pref == null) {
            ANRTrace.end(56246);
            // Returns the empty string, not defValue, when no context is set.
            return "";
        }
        String value = pref.getString(name, defValue);
        ANRTrace.end(56246);
        return value;
    }

    /**
     * 获取boolean值。
     * @param name KEY
     * @param defValue disValue
     * @return VALUE
     */
    public static boolean getBoolean(String name, boolean defValue) {
        ANRTrace.begin(56245);
        SharedPreferences pref = getPreferences();
        if (pref == null) {
            ANRTrace.end(56245);
            // Returns false whatever defValue is when no context is set.
            return false;
        }
        boolean value = pref.getBoolean(name, defValue);
        ANRTrace.end(56245);
        return value;
    }

    /**
     * 获取preference对象.
     *
     * @return preference对象
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static SharedPreferences getPreferences() {
        ANRTrace.begin(56250);
        SharedPreferences pref = null;
        if (appContext != null) {
            // The file is reopened on every call. MODE_MULTI_PROCESS asks the platform to check
            // the file on disk for changes made by another process, even when it is already loaded
            // here.
            pref = appContext.getSharedPreferences(PREF_NAME, Context.MODE_MULTI_PROCESS);
        }
        ANRTrace.end(56250);
        return pref;
    }

    /**
     * 设置全局context
     *
     * @param context context对象
     */
    public static void setContext(Context context) {
        ANRTrace.begin(56238);
        // Whatever Context is passed is held in a static field for the life of the process.
        // Passing null puts every getter and putter back into its no-context fallback.
        appContext = context;
        ANRTrace.end(56238);
    }

    /**
     * 设置float值.
     *
     * @param name key
     * @param value value
     */
    public static void putFloat(String name, float value) {
        ANRTrace.begin(56244);
        SharedPreferences pref = getPreferences();
        // With no context the write is dropped and the caller gets no signal.
        if (pref == null) {
            ANRTrace.end(56244);
            return;
        }
        Editor ed = pref.edit();
        ed.putFloat(name, value);
        // When apply is in use, the disk write may still be pending when this returns, but a read
        // through getPreferences in this process already sees the new value.
        commitEditor(ed);
        ANRTrace.end(56244);
    }

    /**
     * 设置int值.
     *
     * @param name key
     * @param value value
     */
    public static void putInt(String name, int value) {
        ANRTrace.begin(56240);
        SharedPreferences pref = getPreferences();
        if (pref == null) {
            ANRTrace.end(56240);
            return;
        }
        Editor ed = pref.edit();
        ed.putInt(name, value);
        commitEditor(ed);
        ANRTrace.end(56240);
    }

    /**
     * 设置long值.
     *
     * @param name key
     * @param value value
     */
    public static void putLong(String name, long value) {
        ANRTrace.begin(56241);
        SharedPreferences pref = getPreferences();
        if (pref == null) {
            ANRTrace.end(56241);
            return;
        }
        Editor ed = pref.edit();
        ed.putLong(name, value);
        commitEditor(ed);
        ANRTrace.end(56241);
    }

    /**
     * 设置boolean值.
     *
     * @param name key
     * @param value value
     */
    public static void putBoolean(String name, boolean value) {
        ANRTrace.begin(56242);
        SharedPreferences pref = getPreferences();
        if (pref == null) {
            ANRTrace.end(56242);
            return;
        }
        Editor ed = pref.edit();
        ed.putBoolean(name, value);
        commitEditor(ed);
        ANRTrace.end(56242);
    }

    /**
     * 设置字符串.
     *
     * @param name key
     * @param value 字符串值
     */
    public static void putString(String name, String value) {
        ANRTrace.begin(56243);
        SharedPreferences pref = getPreferences();
        if (pref == null) {
            ANRTrace.end(56243);
            return;
        }
        Editor ed = pref.edit();
        ed.putString(name, value);
        commitEditor(ed);
        ANRTrace.end(56243);
    }
}
