/*
 * Handles the local reminder broadcast: it stores the stage sent with the intent, rotates through
 * three content strings using a counter kept in AppSettings, and posts a text notification of type
 * CALLUP_PUSH through NotificationSender without a PushInfo. Other actions are ignored, and any
 * exception is only logged.
 */
package com.elrovio.push;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.settings.AppSettings;
import android.annotation.SuppressLint;

@SuppressLint("SimpleDateFormat")
public class NotificationBroadcastReceiver extends BroadcastReceiver {
    /**
     * Only broadcasts with this exact action are handled; the sender of the broadcast must use the
     * same string.
     */
    public static final String TEN_DAYS_PUSH_ACTION = "com.elrovio.beautyplus.TenDaysPushNotification";

    public static final String PUSH_NOTIFICATION = "PUSH_NOTIFICATION";

    /**
     * Int extra naming the reminder stage. Only 1 and 2 are stored; any other value, including 0
     * when the extra is missing, leaves the saved stage unchanged.
     */
    public static final String DATE_PUSH = "DATE_PUSH";
    public static final int PUSH_STAGE_1 = 1;
    public static final int PUSH_STAGE_2 = 2;

    @Override
    public void onReceive(Context context, Intent intent) {
        ANRTrace.enter(14935);
        try {
            if (TEN_DAYS_PUSH_ACTION.equals(intent.getAction())) {
                showDatePush(context, intent);
            }
        } catch (Exception e) {
            Debug.printThrowable(e);
        }
        ANRTrace.exit(14935);
    }

    private void showDatePush(Context context, Intent intent) {
        ANRTrace.enter(14936);
        NotificationBarPush notificationBarPush = new NotificationBarPush();
        int datePush = intent.getIntExtra(DATE_PUSH, 0);
        if (datePush == PUSH_STAGE_1) {
            AppSettings.setPushState(context, PUSH_STAGE_1);
        } else if (datePush == PUSH_STAGE_2) {
            AppSettings.setPushState(context, PUSH_STAGE_2);
        }

        // 三条通知文案轮流使用
        int resId;
        int dateResId;
        // The stored counter drives the rotation: 0 shows content1 and stores 1, 1 shows content2
        // and stores 2, 2 or any other value shows content3 and stores 0. Successive reminders
        // therefore show 1, 2, 3, 1, and so on.
        int lastPushResId = AppSettings.getLastPushResId(context);
        if (lastPushResId == 0) {//初始值
            resId = ResSTRING.notification_content1;
            dateResId = resId;
            AppSettings.setLastPushResId(context, 1);
        } else if (lastPushResId == 1) {
            dateResId = ResSTRING.notification_content2;
            resId = ResSTRING.notification_content2;
            AppSettings.setLastPushResId(context, 2);
        } else if (lastPushResId == 2) {
            dateResId = ResSTRING.notification_content3;
            resId = ResSTRING.notification_content3;
            AppSettings.setLastPushResId(context, 0);
        } else {
            dateResId = ResSTRING.notification_content3;
            resId = ResSTRING.notification_content3;
            AppSettings.setLastPushResId(context, 0);
        }


        // The task id is the counter read before it was updated (0, 1 or 2), and the sender uses
        // it as the notification id. Each of the three texts therefore has its own slot, and a
        // repeat of the same text replaces the earlier notification.
        notificationBarPush.setTaskId(lastPushResId + "");
        notificationBarPush.setTitle(context.getString(ResSTRING.app_name));
        notificationBarPush.setUri("beautyplus://");
        notificationBarPush.setContent(context.getString(dateResId));
        // CALLUP_PUSH keeps this reminder out of the display statistics. The null PushInfo is
        // still put into the content intent's extras.
        notificationBarPush.setPushType(NotificationBarPush.CALLUP_PUSH);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationSender.notificationBar(mNotificationManager, context, notificationBarPush, null);
        ANRTrace.exit(14936);
    }

}
