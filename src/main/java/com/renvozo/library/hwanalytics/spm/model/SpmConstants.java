/*
 * Shared constants for spm tracking: parameter names for the session, the page and the current,
 * previous and second-previous spm and page content, along with separators, key prefixes and
 * default values.
 */
package com.renvozo.library.hwanalytics.spm.model;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

/**
 * Description: SPM常量
 */

public final class SpmConstants {

    // log的标识
    @NonNull
    public static final String LOG_TAG = "MTFirebaseAnalytics";
    // 基础默认值
    @NonNull
    public static final String DEFAULT_VALUE = "0";
    @NonNull
    public static final String DEFAULT_VERSION = "0.0.0.0";
    // 分割符
    @NonNull
    public static final String SEPARATOR_DOT = ".";
    /**
     * Alternative separator next to the dot that PositionModel.toSpmKey places between key parts.
     */
    @NonNull
    public static final String SEPARATOR_UNDERSCORE = "_";
    @NonNull
    public static final String PAGE_EVENT = "page_event";
    // 会话Id
    @NonNull
    public static final String SESSION_ID = "session_id";
    // 页面Id
    @NonNull
    public static final String PAGE_ID = "page_id";
    // 当前SPM
    @NonNull
    public static final String CUR_SPM = "cur_spm";
    // 上次SPM
    @NonNull
    public static final String PRE_SPM = "pre_spm";
    // 上上次SPM
    @NonNull
    public static final String DPRE_SPM = "dpre_spm";
    // 当前页面内容
    @NonNull
    public static final String CUR_PAGE_CONTENT = "cur_page_content";
    // 上次页面内容
    @NonNull
    public static final String PRE_PAGE_CONTENT = "pre_page_content";
    // 上上次页面内容
    @NonNull
    public static final String DPRE_PAGE_CONTENT = "dpre_page_content";
    // 离开页面方式
    @NonNull
    public static final String LEAVE_TYPE = "leave_type";
    @NonNull
    public static final String MIDS_PREFIX = "mids_";
    @NonNull
    public static final String MIDC_PREFIX = "midc_";
    @NonNull
    public static final String PRF_PREFIX = "prf_";
    public static final int MAX_ENTRIES = 100;
    /**
     * Created once during class initialization, before any member is read; with the constructor
     * private, it is the only instance.
     */
    public static final SpmConstants INSTANCE;

    static {
        ANRTrace.e(49533);
        INSTANCE = new SpmConstants();
        ANRTrace.a(49533);
    }

    /**
     * Private so code outside the class cannot create further instances.
     */
    private SpmConstants() {
        // no-op
    }
}
