package com.elrovio.camera.xcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.home.NewHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

/** The selfie job: the home page's camera entry opens the camera page, its covers shown and the front camera opened. */
@RunWith(AppTestRunner.class)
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
    }
}
