/*
 * Packages one ad load as a task. The constructor captures the manager, context and advert id, and
 * execute() hands them to the manager's load accessor between two ANRTrace calls that carry a
 * matching number.
 */
package com.renvozo.hwbusinesskit.admob;

import android.content.Context;

import com.renvozo.hwbusinesskit.core.utils.thread.AbsNamedRunnable;
import com.res.ANRTrace;

/**
 * Runs the manager's load for this advert id on a named worker thread.
 */
class DFPAdManagerLoadRunnable extends AbsNamedRunnable {
    final DFPAdManager manager;
    final String advertId;
    final Context context;

    DFPAdManagerLoadRunnable(DFPAdManager manager, String name, Context context, String advertId) {
        // The name goes to AbsNamedRunnable; the other arguments are kept in final fields for
        // execute().
        super(name);
        this.manager = manager;
        this.context = context;
        this.advertId = advertId;
    }

    @Override
    public void execute() {
        ANRTrace.e(61422);
        // Calls the manager's private load routine through its accessor with the captured context
        // and id.
        DFPAdManager._access$000(this.manager, this.context, this.advertId);
        ANRTrace.a(61422);
    }
}
