package com.elrovio.helpcapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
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
import com.elrovio.mypage.album.AlbumPicture;
import com.renvozo.core.mtanchorgeneration.ShadowAnchorEngine;
import com.renvozo.mtlab.MTAiInterface.ShadowAiEngine;
import com.renvozo.mtlab.arkernelinterface.ShadowARKernelInterfaceNativeBasicClass;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelPlistDataInterfaceJNI;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import service.StandInServer;
import service.material.MaterialService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The help selfie job: its entry on the mini apps page first fetches the handover models from the maker's asset
 * server (its stand-in on this machine); with that server down the download fails, the page says so and stays. With
 * it up the archive is unpacked in the handover folder and the entry opens the help selfie page, whose shot has its
 * anchors found and goes to its confirm (back from it, the user shoots again); handed over, the page shows the anchors
 * and the helper's shot is saved. The page is drawn at each step.
 */
@RunWith(AppTestRunner.class)
@Config(shadows = {ShadowPreviewCamera.class, ShadowWindowEgl.class, ShadowARKernelInterfaceNativeBasicClass.class,
        ShadowARKernelPlistDataInterfaceJNI.class, ShadowARKernelInterfaceJNI.class, ShadowAiEngine.class,
        ShadowAnchorEngine.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the page drawn as on a device
public class HelpSelfieActivityTest {

    @Test
    public void theHandoverEntryDownloadsItsModelsThenOpensItsPageWhichTakesTheBackgroundAndTheHelpersShot() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's storage, where the models land
        ShadowPreviewCamera.installBackAndFront();
        AlbumPicture.put();
        NewHomeActivity home = AppStart.toHome();
        // Empties home's queue of started activities, so the next one read from it is the page
        // that the mini apps tap starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            continue;
        }
        home.findViewById(R.id.go_mini_container).performClick();
        MiniAppActivity miniApps = (MiniAppActivity) AppStart.next(home);

        // The page fetches the models once by itself when it shows the help selfie (handover) entry: the archive is
        // unpacked in the handover folder, the entry showing its progress (its own download opens nothing).
        File archive = new File(HelpSelfieConfig.HANDOVER_DIR, "handover.zip");
        // All three must hold: the archive gone as well as the models present means unpacking
        // ended, not just the download.
        AppStart.idleUntil(() -> handoverEntry(miniApps).findViewById(R.id.progress_bar).getVisibility() == View.VISIBLE
                && HelpSelfieConfig.isModelFilesExist() && !archive.exists());
        // The page's own download opens nothing.
        assertNull(shadowOf(miniApps).getNextStartedActivity());

        // With the asset server down, the user's tap on the entry (the models are not the maker's: it downloads them
        // again) fails: the page tells the user the network failed, and the entry shows its download button again.
        StandInServer.stop(MaterialService.PORT);
        // Counted before the tap, so the wait below waits for a new toast and not an earlier one.
        int toasts = ShadowToast.shownToastCount();
        Thread.sleep(600); // a user's taps are apart
        AppStart.touch(handoverEntry(miniApps));
        AppStart.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(miniApps.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());
        // (The download's thread posts the item's reset progress after the toast.)
        AppStart.idleUntil(() -> handoverEntry(miniApps).findViewById(R.id.download_iv).getVisibility() == View.VISIBLE);
        // The reset progress hides the bar as the download button comes back.
        assertEquals(View.GONE, handoverEntry(miniApps).findViewById(R.id.progress_bar).getVisibility());
        assertFalse(miniApps.isFinishing());
        assertNull(shadowOf(miniApps).getNextStartedActivity());

        // With it up, the tap shows the download's progress, the archive lands and is unpacked in the handover
        // folder, and the entry opens the help selfie page, the mini apps page finishing.
        MaterialService.start();
        // Deleting the models makes the check after the tap show that this download wrote them;
        // the assertion fails if either path holds no file.
        for (File model : new File[]{new File(HelpSelfieConfig.MODEL_A_PATH), new File(HelpSelfieConfig.MODEL_B_PATH)}) {
            assertTrue(model.delete());
        }
        Thread.sleep(600);
        AppStart.touch(handoverEntry(miniApps));
        // Read straight after the touch, before any idling: the tap shows the progress at once.
        assertEquals(View.VISIBLE, handoverEntry(miniApps).findViewById(R.id.progress_bar).getVisibility());
        // Finishing marks the end of the download and the start of the help selfie page.
        AppStart.idleUntil(miniApps::isFinishing);
        assertTrue(HelpSelfieConfig.isModelFilesExist());
        assertFalse(archive.exists());
        Intent opened = shadowOf(miniApps).getNextStartedActivity();
        assertEquals(HelpSelfieActivity.class.getName(), opened.getComponent().getClassName());
        // Built from the very intent the mini apps page sent, so its extras reach the page.
        HelpSelfieActivity page = Robolectric.buildActivity(HelpSelfieActivity.class, opened).setup().get();

        // Its camera previews, and the detector runs on its frames.
        ShadowPreviewCamera.givePreviewSurface(page);
        AppStart.idleUntil(() -> page.getViewModel().isCameraOpen());
        // Lets the first previewed frames reach the detector before the first drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // On the first visit the page shows its guide; the user closes it, and it folds into the guide icon.
        shoot(page, "guide");
        Thread.sleep(600); // a user's taps are apart (the page takes one tap in 500 ms)
        page.getBinding().helpPreviewBottom.performClick();
        // Four seconds let the guide fold into its icon before the next drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        shoot(page, "background");
        // Each frame gets 200 ms on the main looper and 200 ms of real time, since idling the
        // looper alone does not advance the other threads.
        for (int i = 0; i < 3; i++) {
            ShadowPreviewCamera.nextPreviewData();
            ShadowPreviewCamera.nextImage();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(200);
        }
        // The user shoots: the shot's anchors are found (as many as the help selfie matches) and it shows on its
        // confirm, while the camera goes on (its frames at ten a second).
        page.getBinding().helpImage.performClick();
        Fragment confirm = confirmOfShot(page);
        shoot(page, "confirm");

        // The user taps the confirm page's back control (a finger's tap, as all below): the page is the camera's
        // again, the shot's barrier gone, and its shutter takes another shot to its confirm.
        Thread.sleep(600);
        AppStart.touch(confirm.getView().findViewById(R.id.mIvBack));
        // Checked with no idling: the back tap removes the confirm page at once.
        assertNull(page.getSupportFragmentManager().findFragmentByTag("HelpSelfieConfirmFragment"));
        assertEquals(View.GONE, page.getBinding().helpOverlay.getVisibility());
        AppStart.idleUntil(() -> page.getViewModel().isCameraOpen());
        shoot(page, "again");
        Thread.sleep(600);
        AppStart.touch(page.getBinding().helpImage);
        confirm = confirmOfShot(page);
        shoot(page, "confirm-again");

        // The user confirms and hands the phone over: the anchor view shows the shot's anchors (the give-others
        // guide over it the first time, which the helper closes).
        Thread.sleep(600);
        AppStart.touch(confirm.getView().findViewById(R.id.confirm_func_vertical));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        shoot(page, "handover");
        page.getBinding().helpBackground.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        shoot(page, "anchors");

        // The helper shoots: the camera's next frame is the picture, saved to the help selfie's own files.
        page.getBinding().helpActionText.performClick();
        // Frames keep coming until the save ends, because the helper's shot is taken from the
        // camera's next frame.
        AppStart.idleUntil(() -> {
            ShadowPreviewCamera.nextPreviewData();
            ShadowPreviewCamera.nextImage();
            Thread.sleep(100);
            return page.getViewModel().getSavedPath() != null;
        });
        // The page writes its picture through the media store, so the saved path and the inserted
        // file share a name.
        assertEquals(new File(page.getViewModel().getSavedPath()).getName(), AlbumPicture.inserted().getName());
        assertTrue(AlbumPicture.inserted().length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        shoot(page, "saved");
    }

    /** The mini apps page's help selfie (handover) entry, as the list shows it now on the screen. */
    private static View handoverEntry(MiniAppActivity miniApps) {
        // Laid out first so the list has bound the entry's row; callers look the entry up again
        // each time instead of keeping a view the list may reuse.
        AppStart.layOut(miniApps.getWindow().getDecorView());
        return AppStart.miniAppEntry(miniApps, MiniAppItem.HANDOVER_MODE);
    }

    /** The confirm page of the shot just taken, once its anchors are found (the camera's frames at ten a second). */
    private static Fragment confirmOfShot(HelpSelfieActivity page) {
        // The half second lets the shutter's click be handled before frames are fed; one frame
        // every 100 ms is ten a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppStart.idleUntil(() -> {
            ShadowPreviewCamera.nextPreviewData();
            ShadowPreviewCamera.nextImage();
            Thread.sleep(100);
            Fragment confirm = page.getSupportFragmentManager().findFragmentByTag("HelpSelfieConfirmFragment");
            return confirm != null && confirm.isVisible();
        });
        // The shot's points must number exactly the help selfie's match count.
        assertEquals(HelpSelfieConfig.getMatchCount(), page.getViewModel().getResultLiveData().getValue().getPoints().size());
        // Looked up again, as the lambda above cannot hand the fragment out.
        return page.getSupportFragmentManager().findFragmentByTag("HelpSelfieConfirmFragment");
    }

    /** The page's window drawn on a 1080x1920 screen (as a device draws it), written to target/screens. */
    private static void shoot(Activity page, String step) throws IOException {
        View window = page.getWindow().getDecorView();
        AppStart.layOut(window);
        // The bitmap is always 1080x1920, whatever the window's own size.
        Bitmap screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        // The path is relative to the run's working directory; each step has its own file, which a
        // later run overwrites.
        File png = new File("target/screens", "help-selfie-" + step + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value is ignored.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
