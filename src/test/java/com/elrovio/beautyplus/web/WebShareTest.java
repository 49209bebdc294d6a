/*
 * The referral page's shareContent command is fed straight to the web view's client. The test
 * checks that it starts a chooser wrapping an ACTION_SEND intent built from the command's query
 * parameters.
 */
package com.elrovio.beautyplus.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Share: settings' invite entry opens the referral page, whose share command opens the system's share sheet with the page's text and link. */
@RunWith(AppTestRunner.class)
public class WebShareTest {

    @Test
    public void theInvitePagesShareCommandOpensTheShareSheetWithItsTextAndLink() {
        Activity page = AppStart.invitePage();
        assertEquals(WebActivity.class, page.getClass());
        WebView webView = page.findViewById(R.id.advert_web);

        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "mtcommand://shareContent?title=Invite&content=Try%20this%20app&link=https%3A%2F%2Fwww.example.com%2Fi%2F42"));
        // The looper is not idled, so the chooser must have started within the call above.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text is the content and the link joined by one space, and the title becomes the
        // subject.
        assertEquals("Try this app https://www.example.com/i/42", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Invite", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
