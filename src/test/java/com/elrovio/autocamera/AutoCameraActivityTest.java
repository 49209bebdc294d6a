package com.elrovio.autocamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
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
import com.renvozo.mtlab.arkernelinterface.ShadowARKernelInterfaceNativeBasicClass;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelPlistDataInterfaceJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

/** The group photo job: the mini apps page's group photo entry opens the auto camera, it previews, and a shot is saved. */
@RunWith(AppTestRunner.class)
@Config(shadows = {ShadowPreviewCamera.class, ShadowWindowEgl.class, ShadowARKernelInterfaceNativeBasicClass.class,
        ShadowARKernelPlistDataInterfaceJNI.class, ShadowARKernelInterfaceJNI.class})
public class AutoCameraActivityTest {

    @Test
    public void theGroupPhotoEntryOpensTheAutoCameraAndItsShotIsSaved() throws Exception {
        // The device: a back and a front camera, the permissions the user gave.
        ShadowPreviewCamera.installBackAndFront();
        AlbumPicture.put();

        NewHomeActivity home = AppStart.toHome();
        // Drains the activities started on the way home, so AppStart.next(home) reads the mini
        // apps page.
        while (shadowOf(home).getNextStartedActivity() != null) {
            continue;
        }
        home.findViewById(R.id.go_mini_container).performClick();
        MiniAppActivity miniApps = (MiniAppActivity) AppStart.next(home);

        // The user taps the group photo entry of the mini apps list.
        View groupPhoto = AppStart.miniAppEntry(miniApps, MiniAppItem.GROUP_PHOTO);
        groupPhoto.performClick();
        AutoCameraActivity camera = (AutoCameraActivity) AppStart.next(miniApps);

        // The window gives the preview its surface: the camera previews into the render input.
        ShadowPreviewCamera.givePreviewSurface(camera);
        // The shutter is tapped only once the camera reports ready, after the preview surface has
        // been given.
        AppStart.idleUntil(() -> camera.cameraReady);

        // On its first opening the camera shows its settings panel; the user closes it, then taps the shutter:
        // the camera's next image is taken and saved as a photo.
        AppStart.layOut(camera.getWindow().getDecorView());
        camera.getBinding().bottomBar.performClick();
        View shutter = camera.getBinding().captureView;
        // Centre of the shutter: on a 200 px wide view, x is 100.
        float x = shutter.getWidth() / 2f;
        float y = shutter.getHeight() / 2f;
        // Down at 0 ms and up at 50 ms, at the same point: a short tap.
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // The shot is taken from the camera's next image, so it is fed only after the tap.
        ShadowPreviewCamera.nextImage();
        // The save is asynchronous: wait until the view model holds the saved path.
        AppStart.idleUntil(() -> camera.getViewModel().getSavedPhotoPath().getValue() != null);
        // The photo went into the system's gallery under the saved name.
        assertEquals(new File(camera.getViewModel().getSavedPhotoPath().getValue()).getName(), AlbumPicture.inserted().getName());
        // The saved file is not empty, and its picture size is checked against the camera's.
        assertTrue(AlbumPicture.inserted().length() > 0);
        ShadowPreviewCamera.assertPictureSize(AlbumPicture.inserted().getPath());
    }
}
