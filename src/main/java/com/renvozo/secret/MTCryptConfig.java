/*
 * Holds one process-wide Context set by init; it stays null until init runs, and each later call
 * replaces it.
 */
package com.renvozo.secret;

import android.content.Context;

import com.res.ANRTrace;

public class MTCryptConfig {

    protected static Context mContext;

    static {
        ANRTrace.begin(56749);
        mContext = null;
        ANRTrace.end(56749);
    }

    public static void init(Context context) {
        ANRTrace.begin(56748);
        mContext = context;
        ANRTrace.end(56748);
    }


}
