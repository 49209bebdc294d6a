package com.elrovio.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.util.BetaTipsDialog;
import com.elrovio.widget.UserProtocolDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.settings.AppSettings;

/** Home's start dialogs: the terms, once accepted, and the beta tips, once seen, stay away on the next start. */
@RunWith(AppTestRunner.class)
public class HomeStartDialogsTest {

    @Test
    public void theAcceptedTermsAndTheSeenBetaTipsDoNotComeBackOnTheNextStart() {
        AppSettings.setOnlineUserDataPrivacySwitch(true); // the server's privacy switch, as the update task stores it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppStart.toHome();
        // The beta tips show only once the terms are accepted, as the latest dialog.
        Dialog terms = AppStart.acceptTerms();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof BetaTipsDialog && tips.isShowing());
        tips.dismiss(); // home goes on to its next dialogs (the push link's check among them)
        // Runs home's follow-on dialogs so they are shown before the next start.
        shadowOf(Looper.getMainLooper()).idle();

        AppStart.toHome(); // the next start shows neither again
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // Shown dialogs from both starts are listed; only the first start's terms and tips may
            // be of these two types.
            assertTrue(shown == terms || shown == tips || !(shown instanceof UserProtocolDialog || shown instanceof BetaTipsDialog));
        }
    }
}
