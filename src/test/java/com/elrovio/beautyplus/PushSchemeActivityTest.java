package com.elrovio.beautyplus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.elrovio.beautyplus.start.StartUpAdvertActivity;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.push.NotificationBarPush;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.settings.AppSettings;

/** A push's scheme link: it goes through the launcher to the home page, which routes it to its page. */
@RunWith(AppTestRunner.class)
public class PushSchemeActivityTest {

    @Test
    public void aPushLinkGoesThroughTheLauncherToItsPage() {
        AppSettings.setShowOnBoardingNew(false);
        Intent push = new Intent(Intent.ACTION_VIEW,
                Uri.parse("beautyplus://webview?url=https%3A%2F%2Fwww.example.com%2Fsale.html"));
        Activity scheme = Robolectric.buildActivity(PushSchemeActivity.class, push).setup().get();

        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(scheme).getNextStartedActivity();
        assertEquals(StartUpAdvertActivity.class.getName(), start.getComponent().getClassName());
        Activity launcher = Robolectric.buildActivity(StartUpAdvertActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        launcher.findViewById(R.id.rl_start_ad_skip_in_top).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(launcher).getNextStartedActivity();
        assertEquals(NewHomeActivity.class.getName(), home.getComponent().getClassName());
        NotificationBarPush carried = (NotificationBarPush) home.getSerializableExtra("EXTRA_SCHEME");
        assertEquals("https://www.example.com/sale.html", carried.getUrl());
    }
}
