package com.elrovio.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.PushSchemeActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.start.StartUpAdvertActivity;
import com.elrovio.beautyplus.web.WebActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.renvozo.library.pushkit.PushChannel4;
import com.renvozo.pushkit.PushPrefs;
import com.renvozo.pushkit.sdk.info.PushChannel;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.settings.AppSettings;

/** A push message that the FCM channel receives: its notification shows, and a tap on it opens the page its link names. */
@RunWith(AppTestRunner.class)
public class PushNotificationTest {

    @Test
    public void aMessageOfTheChannelShowsItsNotificationWhoseTapOpensTheLinkedPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a returning user (onboarding seen, camera and storage allowed) whose push kit has the push server's
        // strategy, the FCM channel alone; the user's clock shows midday, as notifications show from 8:00 to 23:00
        AppSettings.setShowOnBoardingNew(false);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PushPrefs.getInstance().setSingleChannel(PushChannel.FCM.getPushChannelId());
        TimeZone.setDefault(TimeZone.getTimeZone("GMT" + String.format("%+d", 12 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY))));

        // Firebase hands the channel's service the device's token, then the message
        PushChannel4.MessagingService fcm = Robolectric.setupService(PushChannel4.MessagingService.class);
        fcm.onNewToken("fcm-token");
        Bundle data = new Bundle();
        data.putString("payload", "{\"id\":\"7\",\"sdk_uri\":\"mtpushsdk://push?task_type=1\",\"title\":\"Sale\","
                + "\"desc\":\"Today only\",\"uri\":\"beautyplus://webview\",\"url\":\"https://www.example.com/sale.html\",\"extra\":\"{}\"}");
        fcm.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        AppStart.idleUntil(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);

        // the tap: its link goes to the activity that answers the app's links, through the launcher and home to its page
        notification.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(PushSchemeActivity.class.getName(), app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
        Activity launcher = AppStart.next(Robolectric.buildActivity(PushSchemeActivity.class, tap).setup().get());
        Activity home = AppStart.next(AppStart.skip((StartUpAdvertActivity) launcher));
        ShadowDialog.getLatestDialog().dismiss(); // the beta tips; then the push is routed
        Activity page = AppStart.next(home);
        assertEquals(WebActivity.class, page.getClass());
        assertEquals("https://www.example.com/sale.html", shadowOf((WebView) page.findViewById(R.id.advert_web)).getLastLoadedUrl());
    }
}
