package com.renvozo.library.arcore;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.elrovio.beautyplus.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** A preview config the AR camera refuses (its session is not running) does not leave the camera reporting itself busy. */
@RunWith(AppTestRunner.class)
public class ARCoreCameraImplTest {

    @Test
    public void aRefusedConfigLeavesTheCameraIdle() {
        Activity host = Robolectric.buildActivity(Activity.class).get(); // attached, not created
        ArCoreCamera camera = new ArCoreCamera.Builder(host).build();
        camera.startSession();
        ShadowLooper.idleMainLooper();
        assertFalse("idle before the config", camera.isPreviewing());

        assertFalse("the config is refused", camera.applyConfig(new ArCoreCamera.ArCoreParams()));

        assertFalse("still idle after the refusal", camera.isPreviewing());
    }
}
