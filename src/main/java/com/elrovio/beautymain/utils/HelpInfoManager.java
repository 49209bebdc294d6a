/*
 * Static access to a lazily created SharedPrefStore named HelpInfo, which holds the help info
 * string, plus cancellation of HTTP requests tagged PULL_HELP_INFO.
 */
package com.elrovio.beautymain.utils;

import android.content.Context;

import com.elrovio.util.common.SharedPrefStore;

import app.core.context.AppContext;
import app.http.HttpClientManager;

public class HelpInfoManager {

    private static final String PREF_NAME = "HelpInfo";
    public static final String HELP_INFO_KEY = "KEY_HELP_INFO";
    private static final String PULL_HELP_INFO_KEY = "PULL_HELP_INFO";
    private static SharedPrefStore store;

    public static void clearPullHelpInfoFlag() {
        // Only cancels requests carrying this tag; nothing in the store is changed.
        HttpClientManager.getInstance().cancelByTag(PULL_HELP_INFO_KEY);
    }

    public static SharedPrefStore getStore(Context context) {
        // Locking on the class makes concurrent first calls create a single store. The first
        // caller's context is kept, and later contexts are ignored.
        synchronized (HelpInfoManager.class) {
            if (store == null) store = new SharedPrefStore(context, PREF_NAME);
            return store;
        }
    }


    public static String getHelpInfo() {
        return getStore(AppContext.getContext()).getString2(HELP_INFO_KEY, "");
    }

}
