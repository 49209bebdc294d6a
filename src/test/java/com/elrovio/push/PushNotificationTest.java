package com.elrovio.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.PushSchemeActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.start.StartUpAdvertActivity;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.home.NewHomeActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.renvozo.library.pushkit.PushChannel4;
import com.renvozo.pushkit.sdk.MeituPush;
import com.renvozo.pushkit.sdk.info.PushChannel;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.settings.AppSettings;

/**
 * The push kit that the app starts takes its channel from the push server's strategy (its stand-in on this machine): a
 * message that the FCM channel then receives shows its notification, and a tap on it opens the page its link names.
 */
@RunWith(AppTestRunner.class)
public class PushNotificationTest {

    @Test
    public void theKitThatTheAppStartsTakesTheServersChannelWhoseMessageShowsItsNotificationWhoseTapOpensTheLinkedPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a user outside the EU (as said on an earlier run), onboarding seen, camera and storage allowed; the server's
        // privacy switch on; the user's clock shows midday, as notifications show from 8:00 to 23:00
        AppSettings.setShowOnBoardingNew(false);
        AppSettings.setOnlineUserDataPrivacySwitch(true);
        AppSettings.setBooleanValueIfValid(app, "USER_SELECT_NO_EURO_AREA", true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Sets the default zone so local time is noon at this UTC minute. For example, at 03:40
        // UTC the zone is "GMT+9" (12:40); at 20:15 UTC it is "GMT-8" (12:15). The offset runs
        // from +12 (UTC midnight) to -11 (UTC 23:00).
        TimeZone.setDefault(TimeZone.getTimeZone("GMT" + String.format("%+d", 12 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY))));

        // the terms accepted on home, the app starts its SDKs: the push kit asks the push server (its stand-in on this
        // machine) for its strategy, which names the app's FCM channel, and turns that channel on
        StartUpAdvertActivity launcher = AppStart.launchAndSkip();
        Activity home = AppStart.next(launcher);
        AppStart.acceptTerms();
        ShadowDialog.getLatestDialog().dismiss(); // the beta tips
        // The channel has to be FCM before the FCM service below gets its token and message.
        AppStart.idleUntil(() -> MeituPush.getPushChannel() == PushChannel.FCM);

        // the user leaves the app; Firebase hands the channel's service the device's token, then the message
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Both pages are paused and then stopped, newest first, so no page of the app is in front
        // when the message arrives.
        for (Activity page : new Activity[]{home, launcher}) {
            instrumentation.callActivityOnPause(page);
            instrumentation.callActivityOnStop(page);
        }
        // setupService also runs the service's onCreate, as the system would before any callback.
        PushChannel4.MessagingService fcm = Robolectric.setupService(PushChannel4.MessagingService.class);
        // The token comes before the message, in the same order Firebase delivers them.
        fcm.onNewToken("fcm-token");
        Bundle data = new Bundle();
        // "extra" is itself a JSON string. "url" is the address that the web page is checked
        // against at the end.
        data.putString("payload", "{\"id\":\"7\",\"sdk_uri\":\"mtpushsdk://push?task_type=1\",\"title\":\"Sale\","
                + "\"desc\":\"Today only\",\"uri\":\"beautyplus://webview\",\"url\":\"https://www.example.com/sale.html\",\"extra\":\"{}\"}");
        fcm.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The notification is posted asynchronously, so the looper is run until one exists.
        AppStart.idleUntil(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);

        // the tap: its link goes to the activity that answers the app's links, through the launcher and home to its page
        notification.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        // The check resolves the intent through the manifest rather than reading a class from it,
        // so the link must match PushSchemeActivity's intent filter.
        assertEquals(PushSchemeActivity.class.getName(), app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
        // PushSchemeActivity is built with the tap's intent and hands on to the launcher.
        Activity launcherAgain = AppStart.next(Robolectric.buildActivity(PushSchemeActivity.class, tap).setup().get());
        Activity homeAgain = AppStart.next(AppStart.skip((StartUpAdvertActivity) launcherAgain));
        Activity page = AppStart.next(homeAgain);
        if (page instanceof NewHomeActivity) { // the launcher's second start of home, single top: on a device the same page
            page = AppStart.next(homeAgain);
        }
        assertEquals(WebActivity.class, page.getClass());
        assertEquals("https://www.example.com/sale.html", shadowOf((WebView) page.findViewById(R.id.advert_web)).getLastLoadedUrl());
    }
}
