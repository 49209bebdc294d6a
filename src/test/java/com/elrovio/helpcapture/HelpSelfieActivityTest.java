package com.elrovio.helpcapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.miniapp.MiniAppActivity;
import com.elrovio.beautyplus.miniapp.MiniAppItem;
import com.elrovio.home.NewHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/**
 * The help selfie job: its entry on the mini apps page first fetches the handover models; with no network the
 * download fails, the page says so and stays, and the help selfie camera is not opened without its models.
 */
@RunWith(AppTestRunner.class)
public class HelpSelfieActivityTest {

    @Test
    public void theHandoverEntryWithoutANetworkReportsTheFailedModelDownloadAndStaysOnTheMiniApps() {
        NewHomeActivity home = AppStart.toHome();
        while (shadowOf(home).getNextStartedActivity() != null) {
            continue;
        }
        home.findViewById(R.id.go_mini_container).performClick();
        MiniAppActivity miniApps = (MiniAppActivity) AppStart.next(home);

        // The user taps the help selfie (handover) entry of the mini apps list.
        View handover = AppStart.miniAppEntry(miniApps, MiniAppItem.HANDOVER_MODE);
        // (The page already tried the download once by itself when it showed the entry.)
        int toasts = ShadowToast.shownToastCount();
        handover.performClick();

        // The models' download fails: the page tells the user the network failed, and the entry shows its download
        // button again for another try.
        AppStart.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(miniApps.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());
        // (The download's thread posts the item's reset progress after the toast.)
        View downloadButton = handover.findViewById(R.id.download_iv);
        AppStart.idleUntil(() -> downloadButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, handover.findViewById(R.id.progress_bar).getVisibility());
        assertFalse(miniApps.isFinishing());
        assertNull(shadowOf(miniApps).getNextStartedActivity());
    }
}
