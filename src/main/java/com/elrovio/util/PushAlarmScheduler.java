/*
 * Schedules two timed broadcasts of the same custom action, told apart by a DATE_PUSH extra of 1
 * or 2 and measured from a saved start time. With target false, the current time becomes the start
 * and the push state is reset to 0; with target true, the saved start is reused. Each broadcast is
 * sent at once if its time has passed and the stored state allows it, or set as an RTC_WAKEUP
 * alarm if its time is still ahead.
 */
package com.elrovio.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.settings.AppSettings;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import java.util.Calendar;

public class PushAlarmScheduler {
    public static void scheduleTenDaysPush(Context context, boolean target) {
        ANRTrace.e(26056);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        long timeSet = System.currentTimeMillis();
        if (target) {
            timeSet = AppSettings.getPushTimeSave(context);
        } else {
            AppSettings.setPushTimeSave(context, timeSet);
            AppSettings.setPushState(context, 0);
        }

        Intent activateIntent = new Intent("com.elrovio.beautyplus.TenDaysPushNotification");
        activateIntent.putExtra("DATE_PUSH", 1);
        // Request codes 0 and 1 keep the two PendingIntents apart. Two intents with the same
        // action that differ only in extras would match one PendingIntent, and FLAG_CANCEL_CURRENT
        // would then cancel the other.
        PendingIntent pendingIntentActivate = PendingIntent.getBroadcast(context, 0, activateIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        Calendar calendarActivate = Calendar.getInstance();
        calendarActivate.setTimeInMillis(timeSet);
        // seconds is the time left to the next midnight, ignoring the current seconds. For
        // example, a start at 14:20 gives 9 h 40 min, which is 34800 s and reaches 00:00 the next
        // day.
        int hours = 23 - calendarActivate.get(Calendar.HOUR_OF_DAY);
        int minutes = 60 - calendarActivate.get(Calendar.MINUTE);
        int seconds = 60 * (hours * 60 + minutes);
        // Adds 9 days plus 6 h plus 15 h to that midnight. A start on day D at 14:20 therefore
        // fires on day D+10 at 21:00, keeping the start's seconds.
        calendarActivate.add(Calendar.SECOND, (9 * 24 * 60 + 60 * 6 + 60 * 15) * 60 + seconds);
        Intent uninstallIntent = new Intent("com.elrovio.beautyplus.TenDaysPushNotification");
        uninstallIntent.putExtra("DATE_PUSH", 2);
        PendingIntent pendingIntentUninstall = PendingIntent.getBroadcast(context, 1, uninstallIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        Calendar calendarUninstall = Calendar.getInstance();
        calendarUninstall.setTimeInMillis(timeSet);
        // This is the same 21:00 time seven days later: day D+17 for the same start.
        calendarUninstall.add(Calendar.SECOND, (16 * 24 * 60 + 60 * 6 + 60 * 15) * 60 + seconds);
        int pushState = AppSettings.getPushState(context);

        // 直接发一条push
        if (pushState == 0) {
            // The activation is sent immediately only in state 0 and only inside its window: after
            // its own time and before the uninstall time.
            if (calendarActivate.getTimeInMillis() <= System.currentTimeMillis() && calendarUninstall.getTimeInMillis() > System.currentTimeMillis()) {
                context.sendBroadcast(activateIntent);
            }
        }

        if (null != alarmManager && calendarActivate.getTimeInMillis() > System.currentTimeMillis()) {
            try {
                alarmManager.cancel(pendingIntentActivate);
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendarActivate.getTimeInMillis(), pendingIntentActivate);
            } catch (Exception e) {
                Debug.logException(e);
            }
        }

        // The overdue uninstall broadcast is sent in state 0 or 1; any other state skips it.
        if (pushState == 0 || pushState == 1) {
            if (calendarUninstall.getTimeInMillis() <= System.currentTimeMillis()) {
                context.sendBroadcast(uninstallIntent);
            }
        }

        if (null != alarmManager && calendarUninstall.getTimeInMillis() > System.currentTimeMillis()) {
            try {
                alarmManager.cancel(pendingIntentUninstall);
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendarUninstall.getTimeInMillis(), pendingIntentUninstall);
            } catch (Exception e) {
                Debug.logException(e);
            }
        }
        ANRTrace.a(26056);
    }
}
