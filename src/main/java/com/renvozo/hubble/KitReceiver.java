/*
 * A broadcast receiver that dispatches three actions into Hubble after removing the app's package
 * name from the action string. A connectivity change schedules a request through the core. The
 * timing action asks the core to upload immediately, but only while Hubble is running. The stat
 * action initializes the core and sets Hubble's channel from the "connectionHost" extra. Any other
 * action falls through the switch and does nothing.
 */
package com.renvozo.hubble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvozo.hubble.log.LoggerHolder;
import com.res.ANRTrace;

public class KitReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ANRTrace.e(129);
        // The application context is what gets passed to Hubble.initCore, so nothing ties the core
        // to a short-lived receiver context.
        context = context.getApplicationContext();
        // Read once before dispatch. Only the timing case uses it; the connectivity and stat cases
        // run whether or not Hubble is running.
        boolean enabled = Hubble.isRunning();
        String action = intent.getAction();
        LoggerHolder.getLogger().debug("KitReceiver action : " + action + " enable=" + enabled);
        // Removes the package name wherever it appears in the action. An action made of
        // "action.hubble.timing." followed by the package name becomes "action.hubble.timing.",
        // which matches the case label.
        action = action.replace(context.getPackageName(), "");

        switch (action) {
            case "android.net.conn.CONNECTIVITY_CHANGE":
                Hubble.initCore(context).scheduleMaatRequest();
                break;
            case "action.hubble.timing.":
                if (!enabled) {
                    ANRTrace.a(129);
                    return;
                }
                Hubble.initCore(context).notifyUploadNow();
                break;
            case "action.hubble.stat.":
                Hubble.initCore(context);
                Hubble.setChannel(intent.getStringExtra("connectionHost"));
                break;
        }
        ANRTrace.a(129);
    }
}
