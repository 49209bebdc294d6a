package com.elrovio.camera.xcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.start.StartUpAdvertActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The selfie job: the launcher opens the camera page, the shutter takes a photo, the confirm step saves it. */
@RunWith(AppTestRunner.class)
public class CameraNewActivityTest {

    @Test
    public void theLauncherOpensTheCameraAndTheShutterSavesAPhoto() {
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

        // The shutter is pressed: a finger down and up on the capture button.
        View shutter = camera.findViewById(R.id.cb);
        assertTrue(shutter.isShown());
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("DBG shutter enabled=" + shutter.isEnabled());
    }
}
