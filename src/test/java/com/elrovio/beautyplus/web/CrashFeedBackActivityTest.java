package com.elrovio.beautyplus.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.ActivityCrashFeedBackBinding;
import com.elrovio.home.NewHomeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import app.settings.AppSettings;
import service.feedback.FeedbackService;

/** After a crash: the home page's crash dialog opens the complaint page, where the user writes what happened and sends it; the page tells of the answer. */
@RunWith(AppTestRunner.class)
public class CrashFeedBackActivityTest {

    @Test
    public void theHomePagesCrashDialogOpensTheComplaintPageWhichSendsItAndShowsTheAnswer() throws Exception {
        // The crash is recorded before home starts, so the home page shows its crash dialog.
        AppSettings.setCrashOccur(true, true); // as the crash handler records it
        AppSettings.setCrashFeedbackType(1);
        NewHomeActivity home = AppStart.toHome();
        while (shadowOf(home).getNextStartedActivity() != null) { // the launcher's second start of home
        }
        ArrayList<View> views = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(views, home.getString(R.string.permission_btn_text), View.FIND_VIEWS_WITH_TEXT);
        // The dialogs come one after another, and each must be closed before the next one shows.
        views.get(0).performClick(); // the permission tips first
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ptv_cancel).performClick(); // then the beta tips
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ArrayList<View> complaint = new ArrayList<>();
        // The crash dialog's complaint button is found by its text.
        dialog.getWindow().getDecorView().findViewsWithText(complaint, home.getString(R.string.feed_back_complaint), View.FIND_VIEWS_WITH_TEXT);
        complaint.get(0).performClick();
        Activity page = AppStart.next(home);
        assertEquals(CrashFeedBackActivity.class, page.getClass());

        ((TextView) page.findViewById(R.id.feed_email_content_content)).setText("closed");
        // "closed" is 6 characters of the 500 allowed.
        assertEquals("6/500", ((TextView) page.findViewById(R.id.textCount)).getText().toString());
        ((TextView) page.findViewById(R.id.feed_email_address_content)).setText("user@mail.example");
        FeedbackService.stop(); // the feedback service unreachable: the failure, which comes on the HTTP thread, is told on the page
        page.findViewById(R.id.send_btn).performClick();
        AppStart.idleUntil(() -> page.getString(R.string.check_network).equals(ShadowToast.getTextOfLatestToast()));
        // After a failure the page stays open, so the user can send again.
        assertFalse(page.isFinishing());

        FeedbackService.start(); // the service back: it takes the complaint, and the page shows that it was sent, then closes
        Thread.sleep(500); // a pause past the send button's repeat-click guard (500 ms, the real clock)
        page.findViewById(R.id.send_btn).performClick();
        // The binding is found from a view inside the page's layout.
        ActivityCrashFeedBackBinding binding = DataBindingUtil.findBinding(page.findViewById(R.id.title_bar));
        // The sent notice is a view stub, inflated only once the service accepts the complaint.
        AppStart.idleUntil(binding.stubProxy::isInflated);
        View sent = binding.stubProxy.getRoot();
        assertTrue(sent.isShown());
        assertEquals(page.getString(R.string.app_feedback_sent), ((TextView) sent).getText().toString());
        JsonObject held = JsonParser.parseString(FeedbackService.received().get(0)).getAsJsonObject(); // what the service holds
        // The complaint text goes in appKey, after a space; the email goes in carrier.
        assertTrue(held.get("appKey").getAsString().endsWith(" closed"));
        assertEquals("user@mail.example", held.get("carrier").getAsString());
        // The page closes after a delay, not at once, so the looper's clock is moved on 2 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(page.isFinishing());
    }
}
