/*
 * Listens for the GID-info-changed broadcast, parses the JSON string carried in an extra of the
 * same name into a GidInfo, and stores its id both in AppSettings and on the A/B-test reporter.
 */
package com.elrovio.beautyplus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.settings.AppSettings;

import com.elrovio.statistics.AbTestManager;
import com.elrovio.statistics.AnalyticsAgent2;
import com.renvozo.library.gid.cache.GidEvents;
import com.renvozo.library.gid.cache.GidInfo;
import com.renvozo.library.gid.config.GsonUtils;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

public final class GIDInfoBroadcastReceiver extends BroadcastReceiver {

    private final String tag = "GIDInfo";

    @Override
    public void onReceive(@NonNull Context context, @NonNull Intent intent) {
        ANRTrace.enter(26090);
        Debug.debug(tag, "GIDInfoBroadcastReceiver onReceive");
        String action = intent.getAction();
        // Other actions and a missing extra return early, and each early return calls exit first
        // so the enter and exit calls stay paired.
        if (!GidEvents.gidInfoChangedEvent.equals(action)) {
            ANRTrace.exit(26090);
            return;
        }
        String gidInfoJson = intent.getStringExtra(GidEvents.gidInfoChangedEvent);
        if (gidInfoJson == null) {
            ANRTrace.exit(26090);
            return;
        }
        try {
            GidInfo gidInfo = GsonUtils.fromJson(gidInfoJson, GidInfo.class);
            // updateDiff is the current time minus getUpdateAt(); for example 10000 − 4000 logs
            // 6000.
            Debug.debug(tag, "GIDInfo 旧id = " + AnalyticsAgent2.getAdId()
                    + ", 新id = " + gidInfo.getId()
                    + ", status = " + gidInfo.getStatus()
                    + ", updateDiff = " + (System.currentTimeMillis() - gidInfo.getUpdateAt()));
            // The id is written to settings before the reporter, so if the reporter call throws,
            // the new id is still stored.
            AppSettings.setOverseaGid(context, gidInfo.getId());
            AbTestManager.ABTestReporter.setGid(gidInfo.getId());
        } catch (Throwable throwable) {
            Debug.printStackTrace(throwable);
        }
        ANRTrace.exit(26090);
    }

}
