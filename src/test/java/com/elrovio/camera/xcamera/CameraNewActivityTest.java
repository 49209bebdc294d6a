package com.elrovio.camera.xcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.home.NewHomeActivity;
import com.renvozo.mtlab.arkernelinterface.ShadowARKernelInterfaceNativeBasicClass;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelPlistDataInterfaceJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.time.Duration;
import java.util.ArrayList;

/** The selfie job: the home page's camera entry opens the camera page, its covers shown, and the front camera previews. */
@RunWith(AppTestRunner.class)
@Config(shadows = {ShadowPreviewCamera.class, ShadowWindowEgl.class, ShadowARKernelInterfaceNativeBasicClass.class,
        ShadowARKernelInterfaceJNI.class, ShadowARKernelPlistDataInterfaceJNI.class})
public class CameraNewActivityTest {

    @Test
    public void theHomeCameraEntryOpensTheCameraPageWithItsShutterAndTheFrontCamera() {
        // The device: a back and a front camera, and the permissions the user gave.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);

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

        // The window gives the preview its surface, as on a device: the front camera then previews into the
        // render pipeline's input texture.
        SurfaceView preview = findSurfaceView(camera.getWindow().getDecorView());
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        ShadowWindowEgl.setWindowSize(1080, 1920);
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 1080, 1920);
        AppStart.idleUntil(() -> ShadowPreviewCamera.previewTexture() != null);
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
    }

    private static SurfaceView findSurfaceView(View view) {
        if (view instanceof SurfaceView) {
            return (SurfaceView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SurfaceView found = findSurfaceView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
