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

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.ActivityCrashFeedBackBinding;
import com.elrovio.home.NewHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import app.settings.AppSettings;

/** After a crash: the home page's crash dialog opens the complaint page, where the user writes what happened and sends it; the page tells of the answer. */
@RunWith(AppTestRunner.class)
public class CrashFeedBackActivityTest {

    @Test
    public void theHomePagesCrashDialogOpensTheComplaintPageWhichSendsItAndShowsTheAnswer() {
        AppSettings.setCrashOccur(true, true); // as the crash handler records it
        AppSettings.setCrashFeedbackType(1);
        NewHomeActivity home = AppStart.toHome();
        while (shadowOf(home).getNextStartedActivity() != null) { // the launcher's second start of home
        }
        ArrayList<View> views = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(views, home.getString(R.string.permission_btn_text), View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick(); // the permission tips first
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ptv_cancel).performClick(); // then the beta tips
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ArrayList<View> complaint = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(complaint, home.getString(R.string.feed_back_complaint), View.FIND_VIEWS_WITH_TEXT);
        complaint.get(0).performClick();
        Activity page = AppStart.next(home);
        assertEquals(CrashFeedBackActivity.class, page.getClass());

        ((TextView) page.findViewById(R.id.feed_email_content_content)).setText("closed");
        assertEquals("6/500", ((TextView) page.findViewById(R.id.textCount)).getText().toString());
        ((TextView) page.findViewById(R.id.feed_email_address_content)).setText("user@mail.example");
        page.findViewById(R.id.send_btn).performClick();
        // The complaint service is not reachable here: its answer, which comes on the HTTP thread, is told on the page.
        AppStart.idleUntil(() -> page.getString(R.string.check_network).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());

        // The service's answer when it takes the complaint (its success posts the send result): the page shows that
        // the feedback was sent, over the form, then closes.
        new ViewModelProvider((ComponentActivity) page).get(CrashFeedBackViewModel.class).getSendResult().setValue(true);
        shadowOf(Looper.getMainLooper()).idle();
        View sent = ((ActivityCrashFeedBackBinding) DataBindingUtil.findBinding(page.findViewById(R.id.title_bar))).stubProxy.getRoot();
        assertTrue(sent.isShown());
        assertEquals(page.getString(R.string.app_feedback_sent), ((TextView) sent).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(page.isFinishing());
    }
}
