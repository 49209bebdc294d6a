/*
 * The receiver reads only the action and dispatches on it in order. Connectivity changes and two
 * exact alarm actions go to the push control singleton. Any action that starts with the
 * token-timeout prefix triggers a token upload. The light-push action opens the package and
 * activity named in the intent's extras. Unknown actions and intents without an action are
 * ignored.
 */
package com.renvozo.pushkit;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The push kit's own broadcasts: the network coming back (refresh the push channels), the token
 * upload timing out (upload again), the wake alarms (wake other apps, check the wake), and a
 * light push being tapped (open its activity).
 */
public class InnerReceiver extends BroadcastReceiver {

    static final String ACTION_LIGHT_PUSH = "action.receive.light.push";
    /**
     * This is matched as a prefix, so any suffix appended to it still counts as a token timeout.
     */
    private static final String ACTION_TOKEN_TIMEOUT = "action.token.timeout.";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or a missing action ends handling here.
        String action = intent != null ? intent.getAction() : null;
        if (action == null) {
            return;
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            // Channels are refreshed only when a network is actually connected, not on every
            // disconnect broadcast.
            if (isConnected(context)) {
                PushControl.getInstance().requestChannelRefresh();
            }
        } else if (action.startsWith(ACTION_TOKEN_TIMEOUT)) {
            PushControl.getInstance().notifyNeedUploadToken2();
        } else if (action.equals(WakeTask.getCheckWakeAction())) {
            // Both alarm actions only post an empty message to the work handler. That handler
            // tells them apart by the codes 7 and 8.
            PushControl.getInstance().getWorkHandler().sendEmptyMessage(7);
        } else if (action.equals(WakeTask.getCheckIsWakeAction())) {
            PushControl.getInstance().getWorkHandler().sendEmptyMessage(8);
        } else if (ACTION_LIGHT_PUSH.equals(action)) {
            openLightPush(context, intent);
        }
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as not connected.
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    private static void openLightPush(Context context, Intent intent) {
        String pkg = intent.getStringExtra("pkg");
        String activity = intent.getStringExtra("activity");
        // Without both the package and the activity extras there is no component to open, so
        // nothing happens.
        if (pkg == null || activity == null) {
            return;
        }
        // The intent's data URI is forwarded to the target. NEW_TASK is required because the start
        // comes from a receiver context, not an activity.
        Intent open = new Intent(Intent.ACTION_VIEW, intent.getData())
                .setComponent(new ComponentName(pkg, activity))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(open);
        } catch (RuntimeException e) {
            PushKitUtil.getLogger().error("open light push failed", e);
        }
    }
}
