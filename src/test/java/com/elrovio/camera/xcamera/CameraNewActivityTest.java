package com.elrovio.camera.xcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.start.StartUpAdvertActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

/** The selfie job: the launcher's splash jump opens the camera page, its covers shown and the front camera opened. */
@RunWith(AppTestRunner.class)
public class CameraNewActivityTest {

    @Test
    public void theLauncherOpensTheCameraPageWithItsShutterAndTheFrontCamera() {
        // The device: a back and a front camera, and the permissions the user gave.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The stored setting that sends the start straight to the camera.
        RuntimeEnvironment.getApplication().getSharedPreferences("APP_SETTINGS", Context.MODE_PRIVATE)
                .edit().putBoolean("SPLASH_ENABLED", true).commit();

        StartUpAdvertActivity launcher = Robolectric.buildActivity(StartUpAdvertActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        launcher.findViewById(R.id.rl_start_ad_skip_in_top).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(CameraNewActivity.class.getName(), next.getComponent().getClassName());

        CameraNewActivity camera = Robolectric.buildActivity(CameraNewActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(camera.findViewById(R.id.cb).isShown());
        // The selfie camera opens the front camera.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    }
}
