/*
 * Dumps the ad slots of a Business to logcat, running as a named task that TestLog.logBusinessAds
 * hands to the thread executor. The caller's label is logged first, then one JSON line per slot
 * built with the shared Gson.
 */
package com.renvozo.hwbusinesskit.core.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.renvozo.hwbusinesskit.core.bean.AdSlot;
import com.renvozo.hwbusinesskit.core.bean.Business;
import com.renvozo.hwbusinesskit.core.utils.thread.AbsNamedRunnable;
import com.res.ANRTrace;

import java.util.concurrent.CopyOnWriteArrayList;

class BusinessLogTask extends AbsNamedRunnable {

    final Business business;
    final String log;

    BusinessLogTask(String name, Business business, String log) {
        super(name);
        this.business = business;
        this.log = log;
    }

    @Override
    public void execute() {
        ANRTrace.e(61169);
        CopyOnWriteArrayList<AdSlot> ads = business.getAds();
        // A null or empty slot list gets a single line with the label and the empty marker
        // instead.
        if (ads != null && !ads.isEmpty()) {
            Gson gson = SingleInstanceUtil.getGson();
            Log.d("HWBusinessSDK_Tester", log + "：");
            // Iterating a CopyOnWriteArrayList walks a snapshot, so slots changed meanwhile
            // neither throw nor appear in this pass.
            for (AdSlot ad : ads) {
                Log.d("HWBusinessSDK_Tester", "广告位：" + gson.toJson(ad));
            }
        } else {
            Log.d("HWBusinessSDK_Tester", log + "：空");
        }
        ANRTrace.a(61169);
    }
}
