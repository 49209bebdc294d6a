package com.elrovio.beautyplus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.elrovio.beautyplus.start.StartUpAdvertActivity;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.home.NewHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.settings.AppSettings;

/** A push's scheme link: it goes through the launcher to the home page, which routes it to its page. */
@RunWith(AppTestRunner.class)
public class PushSchemeActivityTest {

    @Test
    public void aPushLinkGoesThroughTheLauncherAndHomeToItsWebPage() {
        // a returning user: the onboarding seen, the privacy terms agreed and the camera and storage allowed on an earlier run
        AppSettings.setShowOnBoardingNew(false);
        AppSettings.setUserDataPrivacyAgreed(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The url parameter is percent-encoded. The last assertion expects the web page to load it
        // decoded.
        Intent push = new Intent(Intent.ACTION_VIEW,
                Uri.parse("beautyplus://webview?url=https%3A%2F%2Fwww.example.com%2Fsale.html"));
        Activity scheme = Robolectric.buildActivity(PushSchemeActivity.class, push).setup().get();

        // The scheme page sends the push on to the launcher before anything else.
        Activity launcher = AppStart.next(scheme);
        assertEquals(StartUpAdvertActivity.class, launcher.getClass());
        // The skip is clicked here, not through AppStart.skip, so no idle runs before it.
        launcher.findViewById(R.id.rl_start_ad_skip_in_top).performClick();
        Activity home = AppStart.next(launcher);
        assertEquals(NewHomeActivity.class, home.getClass());

        // the launcher starts home a second time, single top: on a device the same page
        assertEquals(NewHomeActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        ShadowDialog.getLatestDialog().dismiss(); // the beta tips that home shows first; then the push is routed
        // next idles first, so the push is routed only after the dialog is dismissed.
        Activity page = AppStart.next(home);
        assertEquals(WebActivity.class, page.getClass());
        // The shadow records the URL the page asked the WebView to load.
        assertEquals("https://www.example.com/sale.html", shadowOf((WebView) page.findViewById(R.id.advert_web)).getLastLoadedUrl());
    }
}
