/*
 * Provides one shared-preferences store for the business kit, created lazily on the first
 * getInstance call with the application from BaseApplication. It stores the user-agent string
 * under one fixed key. The static user-agent helpers go through that single instance, so their
 * Context argument is only checked for null and is never used to open storage.
 */
package com.renvozo.hwbusinesskit.core.config;

import android.content.Context;
import android.text.TextUtils;

import com.renvozo.library.application.BaseApplication;
import com.res.ANRTrace;

public class HWBusinessSPConfig extends SPConfig {
    private final static String HW_BUSINESS_KIT_SHARED_PREFERENCES_NAME = "hw_business_kit_shared_preferences_name";
    private static final String KEY_USER_AGENT = "KEY_USER_AGENT";
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private volatile static HWBusinessSPConfig INSTANCE;

    /**
     * 不使用SDK的Context初始化
     * @param name SharedPreferences 名称
     */
    private HWBusinessSPConfig(String name) {
        super(BaseApplication.getApplication(), name);
    }

    public static HWBusinessSPConfig getInstance() {
        ANRTrace.e(61122);
        try {
            if (INSTANCE == null) {
                synchronized (HWBusinessSPConfig.class) {
                    // This second null check, inside the lock, stops two threads that both saw
                    // null from each creating an instance.
                    if (INSTANCE == null) {
                        INSTANCE = new HWBusinessSPConfig(HW_BUSINESS_KIT_SHARED_PREFERENCES_NAME);
                    }
                }
            }
            return INSTANCE;
        } finally {
            ANRTrace.a(61122);
        }
    }


    /**
     * 获取userAgent
     *
     * @param context context
     * @return userAgent
     */
    public static String getUserAgent(Context context) {
        ANRTrace.e(61123);
        // A null context returns null without touching storage. Otherwise the result is null when
        // no user agent was ever saved.
        String userAgent = context == null ? null : getInstance().getString(KEY_USER_AGENT,null);
        ANRTrace.a(61123);
        return userAgent;
    }

    /**
     * 设置userAgent
     *
     * @param context context
     * @param userAgent 用户userAgent
     */
    public static void setUserAgent(Context context, String userAgent) {
        ANRTrace.e(61124);
        // Null or empty values are ignored, so this method cannot clear a stored user agent.
        if(context == null || TextUtils.isEmpty(userAgent)){
            ANRTrace.a(61124);
            return;
        }
        getInstance().putValue(KEY_USER_AGENT, userAgent);
        ANRTrace.a(61124);
    }

}
