package com.elrovio.beautyplus.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.agreement.AgreementUrls;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.widget.UserProtocolDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.settings.AppSettings;

/** A user who has not agreed yet: the home page's protocol dialog opens the terms of service, which the agree button closes. */
@RunWith(AppTestRunner.class)
public class UserProtocolActivityTest {

    @Test
    public void theHomePagesProtocolDialogOpensTheTermsOfService() {
        // Set before home starts, so the home page shows the protocol dialog.
        AppSettings.setOnlineUserDataPrivacySwitch(true); // the server's privacy switch, as the update task stores it
        NewHomeActivity home = AppStart.toHome();
        while (shadowOf(home).getNextStartedActivity() != null) { // the launcher's second start of home
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The protocol dialog must be the latest one, with no other dialog shown after it.
        assertTrue(dialog instanceof UserProtocolDialog && dialog.isShowing());

        ArrayList<View> terms = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(terms, "Terms of Service", View.FIND_VIEWS_WITH_TEXT);
        terms.get(terms.size() - 1).performClick(); // the link, after the message that names it
        Activity page = AppStart.next(home);
        assertEquals(UserProtocolActivity.class, page.getClass());
        WebView webView = page.findViewById(R.id.bpwv_protocol);
        // The terms page loads the agreement URL.
        assertEquals(AgreementUrls.INSTANCE.getAgreementUrl(), shadowOf(webView).getLastLoadedUrl());

        page.findViewById(R.id.tv_agree).performClick();
        // Agreeing closes the page at once, with no wait.
        assertTrue(page.isFinishing());
    }
}
