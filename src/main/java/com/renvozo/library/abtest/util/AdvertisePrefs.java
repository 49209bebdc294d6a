/*
 * Stores four string values, an advertise ID plus p_u, p_g and f_i, in a private SharedPreferences
 * file obtained lazily from the ABTestCore context. Every public getter and setter goes through
 * getValue or putValue, and both of these go through getPrefs. When there is no context, reads
 * return "" and writes are dropped. The preferences object is cached in a static field after the
 * first successful lookup and reused by later calls.
 */
package com.renvozo.library.abtest.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.renvozo.library.abtest.ABTestCore;
import com.res.ANRTrace;

/**
 * 广告相关的配置信息设置。
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AdvertisePrefs {
    private static final String PREFS_FILE_NAME = "advertiseId_file";
    /**
     * Stays null until a call to getPrefs finds a context. Once set it is never reset, so later
     * calls skip the lookup.
     */
    private static SharedPreferences prefs;

    private static final String KEY_ADVERTISE_ID = "advertiseId";
    private static final String KEY_P_U = "p_u";
    private static final String KEY_P_G = "p_g";
    private static final String KEY_F_I = "f_i";

    private AdvertisePrefs() {
        //Do Nothing.
    }

    /**
     * 获取保存的广告Id。
     *
     * @return 返回键值对应的字符串
     */
    public static String getAdvertiseId() {
        ANRTrace.e(50539);
        String value = getValue(KEY_ADVERTISE_ID);
        ANRTrace.a(50539);
        return value;
    }

    /**
     * 获取 f_i 的值。
     *
     * @return f_i 的值
     */
    public static String getFi() {
        ANRTrace.e(50545);
        String value = getValue(KEY_F_I);
        ANRTrace.a(50545);
        return value;
    }

    /**
     * 获取 p_g 的值。
     *
     * @return p_g 的值
     */
    public static String getPg() {
        ANRTrace.e(50543);
        String value = getValue(KEY_P_G);
        ANRTrace.a(50543);
        return value;
    }

    /**
     * 获得配置好了的属性，通过键值获取相应的数值属性
     *
     * @param key 键值
     * @return 返回key值对应的属性值，配置文件为null或数值不存在时返回""
     */
    private static String getValue(String key) {
        ANRTrace.e(50537);
        final SharedPreferences prefs = getPrefs();
        if (prefs == null) {
            ANRTrace.a(50537);
            return "";
        }
        // A missing key also yields "", so callers cannot tell an absent key from an empty value.
        // putValue never stores empty values anyway.
        String value = prefs.getString(key, "");
        ANRTrace.a(50537);
        return value;
    }

    /**
     * 获取配置文件，首次调用时从上下文中取得并缓存；上下文为null时返回null。
     *
     * @return 广告信息的配置类。
     */
    private static SharedPreferences getPrefs() {
        ANRTrace.e(50535);
        // The lookup is retried on every call while the cache is empty. Reads made before
        // ABTestCore has a context return "", and later ones succeed.
        if (prefs == null) {
            final ABTestCore abTestCore = ABTestCore.getInstance();
            final Context context = abTestCore.getContext();
            if (context != null) {
                // MODE_PRIVATE keeps the file readable only by this app.
                prefs = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
            }
        }

        SharedPreferences result = prefs;
        ANRTrace.a(50535);
        return result;
    }

    /**
     * 获取 p_u 的值。
     *
     * @return p_u 的值
     */
    public static String getPu() {
        ANRTrace.e(50541);
        String value = getValue(KEY_P_U);
        ANRTrace.a(50541);
        return value;
    }

    /**
     * 保存广告Id。
     *
     * @param advertiseId 广告Id
     */
    public static void setAdvertiseId(String advertiseId) {
        ANRTrace.e(50538);
        putValue(KEY_ADVERTISE_ID, advertiseId);
        ANRTrace.a(50538);
    }

    /**
     * 保存 f_i 的值。
     *
     * @param fi 数值的属性值
     */
    public static void setFi(String fi) {
        ANRTrace.e(50544);
        putValue(KEY_F_I, fi);
        ANRTrace.a(50544);
    }

    /**
     * 保存 p_g 的值。
     *
     * @param pg 数值的属性值
     */
    public static void setPg(String pg) {
        ANRTrace.e(50542);
        putValue(KEY_P_G, pg);
        ANRTrace.a(50542);
    }

    /**
     * 保存属性值，值为空或配置文件为null时不保存。
     *
     * @param key   属性键值
     * @param value 属性键值对应的具体的属性值
     */
    private static void putValue(String key, String value) {
        ANRTrace.e(50536);

        // Both null and "" are rejected, so a setter can never clear a key. For example, setPu("")
        // leaves the previously saved p_u unchanged.
        if (TextUtils.isEmpty(value)) {
            ANRTrace.a(50536);
            return;
        }

        final SharedPreferences prefs = getPrefs();
        if (prefs == null) {
            ANRTrace.a(50536);
            return;
        }

        final SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, value);
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // following getValue already sees the new value.
        edit.apply();
        ANRTrace.a(50536);
    }

    /**
     * 保存 p_u 的值。
     *
     * @param pu 数值的属性值
     */
    public static void setPu(String pu) {
        ANRTrace.e(50540);
        putValue(KEY_P_U, pu);
        ANRTrace.a(50540);
    }
}
