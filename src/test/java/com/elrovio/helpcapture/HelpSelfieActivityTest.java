package com.elrovio.helpcapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.miniapp.MiniAppActivity;
import com.elrovio.beautyplus.miniapp.MiniAppItem;
import com.elrovio.camera.xcamera.ShadowPreviewCamera;
import com.elrovio.camera.xcamera.ShadowWindowEgl;
import com.elrovio.home.NewHomeActivity;
import com.renvozo.core.mtanchorgeneration.ShadowAnchorEngine;
import com.renvozo.mtlab.MTAiInterface.ShadowAiEngine;
import com.renvozo.mtlab.arkernelinterface.ShadowARKernelInterfaceNativeBasicClass;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelPlistDataInterfaceJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The help selfie job: its entry on the mini apps page first fetches the handover models; with no network the
 * download fails, the page says so and stays, and the help selfie camera is not opened without its models. With its
 * models the entry opens the help selfie page, whose shot has its anchors found and goes to its confirm.
 */
@RunWith(AppTestRunner.class)
@Config(shadows = {ShadowPreviewCamera.class, ShadowWindowEgl.class, ShadowARKernelInterfaceNativeBasicClass.class,
        ShadowARKernelPlistDataInterfaceJNI.class, ShadowARKernelInterfaceJNI.class, ShadowAiEngine.class,
        ShadowAnchorEngine.class})
public class HelpSelfieActivityTest {

    @Test
    public void theHandoverEntryWithoutANetworkReportsTheFailedModelDownloadThenItsPageTakesAShotToItsConfirm() throws Exception {
        ShadowPreviewCamera.installBackAndFront();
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

        // The models are the maker's (checked by digest, from its server only): with them the entry opens the help
        // selfie page, here opened as the entry opens it. Its camera previews, and the detector runs on its frames.
        HelpSelfieActivity page = Robolectric.buildActivity(HelpSelfieActivity.class,
                new Intent(miniApps, HelpSelfieActivity.class)).setup().get();
        ShadowPreviewCamera.givePreviewSurface(page);
        AppStart.idleUntil(() -> page.getViewModel().isCameraOpen());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        for (int i = 0; i < 3; i++) {
            ShadowPreviewCamera.nextPreviewData();
            ShadowPreviewCamera.nextImage();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(200);
        }
        // The user shoots: the shot's anchors are found (as many as the help selfie matches) and it shows on its
        // confirm, while the camera goes on (its frames at ten a second).
        page.getBinding().helpImage.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppStart.idleUntil(() -> {
            ShadowPreviewCamera.nextPreviewData();
            ShadowPreviewCamera.nextImage();
            Thread.sleep(100);
            return page.getViewModel().getResultLiveData().getValue() != null;
        });
        assertEquals(HelpSelfieConfig.getMatchCount(), page.getViewModel().getResultLiveData().getValue().getPoints().size());
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("HelpSelfieConfirmFragment").isVisible());
    }
}
