/*
 * Turns an action name into an IntentSender that, when fired, broadcasts that action only to
 * receivers in the calling app's own package, for use as a one-time completion callback such as a
 * pin-shortcut result.
 */
package com.renvozo.shortcut.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

/**
 * PendingIntent 帮助类
 */
public class PendingIntentHelper {

    /**
     * 获取broadcast的intent
     *
     * @param context 上下文
     * @param action  动作名
     * @return IntentSender
     */
    public static IntentSender getBroadcastIntentSender(@NonNull Context context, @NonNull String action) {
        ANRTrace.e(62483);
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        // With request code 0 and FLAG_ONE_SHOT, the sender can fire once, and calls with the same
        // action and package match the same PendingIntent.
        PendingIntent callbackIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        IntentSender intentSender = callbackIntent.getIntentSender();
        ANRTrace.a(62483);
        return intentSender;
    }
}
