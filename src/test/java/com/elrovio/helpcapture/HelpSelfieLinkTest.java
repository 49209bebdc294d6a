package com.elrovio.helpcapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.PushSchemeActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.start.StartUpAdvertActivity;
import com.elrovio.beautyplus.miniapp.MiniAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.settings.AppSettings;

/**
 * The help selfie's push link: followed through the launcher and home, it opens the mini apps page, which plays the
 * hand-over entry's click animation, downloads the models from the asset server (its stand-in on this machine) and
 * opens the help selfie page.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the click animation's frame read by Android's own decoder, as on a device
public class HelpSelfieLinkTest {

    @Test
    public void theHandOverLinkPlaysTheClickAnimationThenDownloadsTheModelsAndOpensTheHelpSelfiePage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's storage, where the models land
        // A user past the first start who has agreed to the privacy terms, so the launcher leads
        // on to home.
        AppSettings.setShowOnBoardingNew(false);
        AppSettings.setUserDataPrivacyAgreed(true);
        // Granted up front so no permission request stops the download or the camera page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The link's host names the hand-over entry that the mini apps page looks for.
        Intent push = new Intent(Intent.ACTION_VIEW, Uri.parse("beautyplus://p_hand_over"));
        Activity scheme = Robolectric.buildActivity(PushSchemeActivity.class, push).setup().get();
        // The link goes from the scheme page to the start-up advert, which is skipped, and then to
        // home.
        Activity home = AppStart.next(AppStart.skip((StartUpAdvertActivity) AppStart.next(scheme)));
        ShadowDialog.getLatestDialog().dismiss(); // the beta tips that home shows first; then the link is routed
        MiniAppActivity miniApps = (MiniAppActivity) AppStart.next(home);

        // The page finds the link's entry and plays the click animation on it.
        ImageView animation = miniApps.findViewById(R.id.iv_click_animator);
        // Laid out on each pass, as the list binds the entry only in layout; the type is checked
        // before the cast because the image may hold another drawable, or none, at first.
        AppStart.idleUntil(() -> {
            AppStart.layOut(miniApps.getWindow().getDecorView());
            Drawable drawable = animation.getDrawable();
            return drawable instanceof WebpDrawable && ((WebpDrawable) drawable).isRunning();
        });

        // Played once, it stops; the models are downloaded and the help selfie page opens, the mini apps page finishing.
        AppStart.idleUntil(miniApps::isFinishing);
        assertFalse(((WebpDrawable) animation.getDrawable()).isRunning());
        assertTrue(HelpSelfieConfig.isModelFilesExist());
        assertEquals(HelpSelfieActivity.class.getName(),
                shadowOf(miniApps).getNextStartedActivity().getComponent().getClassName());
    }
}
