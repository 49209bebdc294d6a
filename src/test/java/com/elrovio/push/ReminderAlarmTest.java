package com.elrovio.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.AppTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import app.settings.AppSettings;

/**
 * The reminders of a new install: the launcher sets two alarms (about ten and seventeen days on); the first one, when it
 * rings, reaches its receiver, which shows the reminder; a boot (alarms do not outlive one) sets both again at their times.
 */
@RunWith(AppTestRunner.class)
public class ReminderAlarmTest {

    @Test
    public void theReminderAlarmShowsItsNotificationAndABootSetsTheAlarmsAgain() {
        Application app = RuntimeEnvironment.getApplication();
        AppStart.toHome();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // The trigger times are sorted, so the comparison after the boot does not depend on the
        // order the alarms were set in.
        List<Long> times = triggerTimes(alarms);
        assertEquals(2, times.size());

        // The earliest alarm is the first reminder.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // The main looper is idled so the receiver runs and posts its notification.
        shadowOf(Looper.getMainLooper()).idle();
        Notification reminder = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.notification_content1), reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The push state records the first reminder as shown.
        assertEquals(1, AppSettings.getPushState(app));

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // The rescheduled alarms must keep the same absolute times, not times counted from the
        // boot.
        assertEquals(times, triggerTimes(alarms));
    }

    private static List<Long> triggerTimes(ShadowAlarmManager alarms) {
        return alarms.getScheduledAlarms().stream().map(ShadowAlarmManager.ScheduledAlarm::getTriggerAtMs).sorted().collect(Collectors.toList());
    }
}
