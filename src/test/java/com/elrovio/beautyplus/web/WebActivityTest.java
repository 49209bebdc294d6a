package com.elrovio.beautyplus.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.billing.activity.ProActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A web page: settings' invite entry opens the referral page at its URL, a command of the page's script reaches the app's scheme handler, an unknown one ends once. */
@RunWith(AppTestRunner.class)
public class WebActivityTest {

    @Test
    public void theInvitePageOpensItsUrlAndItsScriptOpensTheProPageThroughTheAppAnUnknownCommandEndsOnce() {
        // Opens the referral page through the settings' invite entry.
        Activity page = AppStart.invitePage();
        WebView webView = page.findViewById(R.id.advert_web);
        // the local referral page, for this user's language and country, with the entry's code
        assertEquals("http://localhost:8080/referral?lang=en&country=US&code=setting&gid=null", shadowOf(webView).getLastLoadedUrl());

        // A command that no script answers ends there: loaded, the web view would report its scheme unsupported and
        // hand it back the same way, for ever.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mtcommand://makeCoffee?cups=2"));
        // Runs any handling posted for the command before the URL and started pages are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // After the unknown command, the URL is unchanged and no page is started.
        assertEquals("http://localhost:8080/referral?lang=en&country=US&code=setting&gid=null", shadowOf(webView).getLastLoadedUrl());
        assertNull(shadowOf(page).getNextStartedActivity());

        // The page's script navigates to the app's mtcommand scheme, as its subscribe button does.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "mtcommand://openSubscribe?source=h5_banner"));
        // Runs the command's handling, which starts the Pro page.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ProActivity.class.getName(), next.getComponent().getClassName());
        // The command's source parameter reaches the Pro page as SubSource.
        assertEquals("h5_banner", next.getStringExtra("SubSource"));
    }
}
