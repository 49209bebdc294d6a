package com.elrovio.camera.xcamera;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautymain.utils.RatingDialogHelper;
import com.elrovio.camera.xcamera.cover.confirm.SelfiePhotoViewModel;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.mypage.album.AlbumPicture;
import com.elrovio.widget.dialog.ScoreDialog;
import com.renvozo.mtlab.arkernelinterface.ShadowARKernelInterfaceNativeBasicClass;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelPlistDataInterfaceJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/**
 * Selfies saved in a row from the camera page: each save writes its own picture and takes the user back to the camera;
 * the save that reaches the rating rule's count (RatingDialogHelper.SHOW_THRESHOLD) shows the rating dialog, and
 * rating there goes back to the camera too.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pages' text measured as on a device (the pro badge fits its word to its size)
@RunWith(AppTestRunner.class)
@Config(shadows = {ShadowPreviewCamera.class, ShadowWindowEgl.class, ShadowARKernelInterfaceNativeBasicClass.class,
        ShadowARKernelPlistDataInterfaceJNI.class, ShadowARKernelInterfaceJNI.class})
public class SelfieSaveRatingTest {

    @Test
    public void eachSelfieSaveWritesItsPictureAndTheCountedSaveShowsTheRatingDialog() throws Exception {
        ShadowPreviewCamera.installBackAndFront();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000);
        AlbumPicture.put();
        NewHomeActivity home = AppStart.toHome();
        // Starts queued while home opened are discarded, so AppStart.next reads the camera the
        // button starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            continue;
        }
        home.findViewById(R.id.go_camera).performClick();
        CameraNewActivity camera = (CameraNewActivity) AppStart.next(home);
        ShadowPreviewCamera.givePreviewSurface(camera);
        AppStart.idleUntil(() -> camera.getBpCameraViewModel().canTakePhoto());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        SelfiePhotoViewModel confirm = camera.getConfirmViewModel();
        Set<String> saved = new HashSet<>();
        // Shots 1 to SHOW_THRESHOLD inclusive; the last one is the counted save. With a threshold
        // of 3, shots 1 and 2 go back to the camera and shot 3 shows the dialog.
        for (int shot = 1; shot <= RatingDialogHelper.SHOW_THRESHOLD; shot++) {
            // The shutter pressed and lifted, the camera's next image captured; the confirm page shows it.
            View shutter = camera.findViewById(R.id.cb);
            shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            shutter.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // The image is given only after the tap has been idled, so it is the one the capture
            // waits for.
            ShadowPreviewCamera.nextImage();
            // The confirm page has the shot only once processing has succeeded. The save tap
            // before that would have nothing to write.
            AppStart.idleUntil(() -> confirm.getSelfiePhotoData() != null && confirm.getSelfiePhotoData().isProcessSuccess());
            Thread.sleep(600); // the user's tap on save comes a moment after the one on the shutter
            AppStart.touch(camera.findViewById(R.id.edit_text));

            // Its picture is written; below the count the page goes back to the camera.
            AppStart.idleUntil(() -> confirm.getTipLiveData().getValue() != null && !saved.contains(confirm.getTipLiveData().getValue()));
            saved.add(confirm.getTipLiveData().getValue());
            assertTrue(new File(confirm.getTipLiveData().getValue()).isFile());
            if (shot < RatingDialogHelper.SHOW_THRESHOLD) {
                // Below the count, the confirm data is cleared, which is the return to the camera,
                // and no rating dialog has appeared.
                AppStart.idleUntil(() -> confirm.getSelfiePhotoData() == null);
                assertFalse(ShadowDialog.getLatestDialog() instanceof ScoreDialog);
            }
        }

        // The counted save shows the rating dialog over the confirm page; rating goes back to the camera.
        AppStart.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ScoreDialog && ShadowDialog.getLatestDialog().isShowing());
        // Taken after the wait, so this is the showing ScoreDialog.
        Dialog rating = ShadowDialog.getLatestDialog();
        rating.findViewById(R.id.second_ok).performClick();
        AppStart.idleUntil(() -> confirm.getSelfiePhotoData() == null);
        assertFalse(rating.isShowing());
        // Rating clears the confirm page's photo as well as its data.
        assertNull(confirm.getPhotoLiveData().getValue());
    }
}
