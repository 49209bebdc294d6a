/*
 * Keeps string values in one preference table, SEGMENT_EXECUTOR_TABLE_NAME, through a single
 * SegmentCache created lazily with the app context on first use. The String and Text pairs of
 * static methods reach the same instance through the same getString2 and putString2 calls, so they
 * share one key space. A key that was never written reads back as "". SegmentDownloadTask writes
 * file digests here.
 */
package com.elrovio.material.download;

import android.content.Context;

import com.elrovio.util.common.SharedPrefStore;
import com.res.ANRTrace;

import app.core.context.AppContext;

public class SegmentCache extends SharedPrefStore {

    public SegmentCache(Context context, String tableName) {
        super(context, tableName);
    }

    /**
     * Creates the instance once under the class lock; later calls return that same instance
     * whatever context they pass.
     */
    private static SharedPrefStore getInstance(Context paramContext) {
        synchronized (SegmentCache.class) {
            ANRTrace.begin(40836);
            if (instance == null) {
                synchronized (SegmentCache.class) {
                    if (instance == null) {
                        instance = new SegmentCache(paramContext, "SEGMENT_EXECUTOR_TABLE_NAME");
                    }
                }
            }
            SharedPrefStore localSharedPrefStore = instance;
            ANRTrace.end(40836);
            return localSharedPrefStore;
        }
    }

    private static final String tableName = "SEGMENT_EXECUTOR_TABLE_NAME";
    private static SegmentCache instance;

    public static String getSegmentString(String key) {
        ANRTrace.begin(40837);
        String result = getInstance(AppContext.getContext()).getString2(key, "");
        ANRTrace.end(40837);
        return result;
    }

    public static void putSegmentString(String key, String value) {
        ANRTrace.begin(40838);
        getInstance(AppContext.getContext()).putString2(key, value);
        ANRTrace.end(40838);
    }

    /**
     * Does the same read as getSegmentString and differs from it only in its trace id.
     */
    public static String getSegmentText(String key) {
        ANRTrace.begin(40840);
        String result = getInstance(AppContext.getContext()).getString2(key, "");
        ANRTrace.end(40840);
        return result;
    }

    /**
     * Does the same write as putSegmentString, so a key written here can be read back by
     * getSegmentString.
     */
    public static void putSegmentText(String key, String value) {
        ANRTrace.begin(40839);
        getInstance(AppContext.getContext()).putString2(key, value);
        ANRTrace.end(40839);
    }

}
