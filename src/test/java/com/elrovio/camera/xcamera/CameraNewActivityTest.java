package com.elrovio.camera.xcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.camera.xcamera.cover.confirm.SelfiePhotoViewModel;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.mypage.album.AlbumPicture;
import com.renvozo.mtlab.arkernelinterface.ShadowARKernelInterfaceNativeBasicClass;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelPlistDataInterfaceJNI;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;

/** The selfie job: the home page's camera entry opens the camera page, the front camera previews, the shutter takes a photo, the confirm page shows it and saves it. */
@RunWith(AppTestRunner.class)
@Config(shadows = {ShadowPreviewCamera.class, ShadowWindowEgl.class, ShadowARKernelInterfaceNativeBasicClass.class,
        ShadowARKernelPlistDataInterfaceJNI.class, ShadowARKernelInterfaceJNI.class})
public class CameraNewActivityTest {

    @Test
    public void aSelfieFromTheHomeCameraEntryIsConfirmedAndSaved() throws Exception {
        // The device: a back and a front camera, the permissions the user gave, a mounted card with room and
        // the system's media store.
        ShadowPreviewCamera.installBackAndFront();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000);
        AlbumPicture.put();

        NewHomeActivity home = AppStart.toHome();
        // Pages started before the user's tap (the start brings the home page forward once more) are not the tap's.
        while (shadowOf(home).getNextStartedActivity() != null) {
            continue;
        }
        home.findViewById(R.id.go_camera).performClick();
        CameraNewActivity camera = (CameraNewActivity) AppStart.next(home);

        assertTrue(camera.findViewById(R.id.cb).isShown());
        // The selfie camera opens the front camera.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        // The window gives the preview its surface: the camera previews into the render input.
        ShadowPreviewCamera.givePreviewSurface(camera);
        // Its first image goes from the render input through the producer and the consumer to the screen: the
        // camera then has its first frame and may shoot.
        AppStart.idleUntil(() -> camera.getBpCameraViewModel().canTakePhoto());

        // The cover groups attach once the camera is ready; the user then presses and lifts the shutter, and the
        // camera's next image is captured as the photo.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View shutter = camera.findViewById(R.id.cb);
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ShadowPreviewCamera.nextImage();
        AppStart.idleUntil(() -> camera.getBpCameraViewModel().getCaptureResultLiveData().getValue() != null);

        // Fast capture is off by default: the photo goes to the confirm page, which shows it once processed.
        SelfiePhotoViewModel confirm = camera.getConfirmViewModel();
        AppStart.idleUntil(() -> confirm.getSelfiePhotoData() != null && confirm.getSelfiePhotoData().isProcessSuccess());
        View save = camera.findViewById(R.id.edit_text); // the confirm page's save label
        assertTrue(save.isShown());
        // The user saves it (free effects only: no pro check): the picture is written.
        save.performClick();
        AppStart.idleUntil(() -> confirm.getTipLiveData().getValue() != null);
        assertTrue(new File(confirm.getTipLiveData().getValue()).isFile());
        ShadowPreviewCamera.assertPictureSize(confirm.getTipLiveData().getValue());

        // The user leaves the camera page: the system pauses and stops it, and the camera with it.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(camera);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowPreviewCamera.previewTexture());
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(camera);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
