package com.elrovio.camera.xcamera.idcard;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.PushSchemeActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.camera.xcamera.ShadowPreviewCamera;
import com.elrovio.camera.xcamera.ShadowWindowEgl;
import com.elrovio.puzzle.patchedworld.frame.CollageTest;
import com.renvozo.mtlab.MTAiInterface.ShadowAiEngine;
import com.renvozo.mtlab.arkernelinterface.ShadowARKernelInterfaceNativeBasicClass;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelPlistDataInterfaceJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import app.settings.AppSettings;

/** The ID-photo job: its link goes through the launcher and home to the ID-card camera, which shoots, shows the shot to confirm and saves the ID photo. */
@RunWith(AppTestRunner.class)
@Config(shadows = {ShadowPreviewCamera.class, ShadowWindowEgl.class, ShadowARKernelInterfaceNativeBasicClass.class,
        ShadowARKernelPlistDataInterfaceJNI.class, ShadowARKernelInterfaceJNI.class, ShadowAiEngine.class})
public class IDCardCameraActivityTest {

    @Test
    public void theIdPhotoLinkOpensTheIdCardCameraWhichShootsAndSavesTheIdPhoto() {
        // The device: a back and a front camera, the permissions the user gave.
        ShadowPreviewCamera.installBackAndFront();
        // Both settings are written before the link's page is built, so the route starts with them
        // already in place.
        AppSettings.setShowOnBoardingNew(false);
        AppSettings.setUserDataPrivacyAgreed(true);

        // The ID-photo link goes through the launcher to home, which routes it to the ID-card camera.
        Activity scheme = Robolectric.buildActivity(PushSchemeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("beautyplus://p_id_photo"))).setup().get();
        // Each AppStart.next reads the activity the previous page started: scheme to launcher,
        // launcher to home.
        Activity launcher = AppStart.next(scheme);
        // The launcher's skip button moves it on to home.
        launcher.findViewById(R.id.rl_start_ad_skip_in_top).performClick();
        Activity home = AppStart.next(launcher);
        // Further starts queued by the launcher are discarded. The camera is read from home's
        // queue below.
        while (shadowOf(launcher).getNextStartedActivity() != null) {
            continue;
        }
        // The test depends on home showing a dialog at this point. It is dismissed before the
        // camera is taken, and with no dialog this call fails.
        ShadowDialog.getLatestDialog().dismiss();
        IDCardCameraActivity camera = (IDCardCameraActivity) AppStart.next(home);

        // The window gives the preview its surface: the camera previews into the render input.
        ShadowPreviewCamera.givePreviewSurface(camera);
        // The camera can shoot only after the preview has its surface.
        AppStart.idleUntil(() -> camera.getBpCameraViewModel().canTakePhoto());

        // The user presses and lifts the shutter: the camera's next image is the shot, shown on the confirm cover.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View shutter = camera.findViewById(R.id.iv_capture);
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Preview data comes before the image so the face engine has a frame of the shot.
        ShadowPreviewCamera.nextPreviewData();
        ShadowPreviewCamera.nextImage();
        AppStart.idleUntil(() -> camera.getBpCameraViewModel().getCaptureResultLiveData().getValue() != null);
        ImageView confirm = camera.findViewById(R.id.iv_confirm);
        assertTrue(confirm.isShown());
        // assertSame checks identity: the confirm cover shows the very mask bitmap of the capture
        // result.
        assertSame(camera.getBpCameraViewModel().getCaptureResultLiveData().getValue().getMaskBitmap(),
                ((BitmapDrawable) confirm.getDrawable()).getBitmap());

        // Save: the face engine found a face on the shot, so the ID photo is written to the phone's pictures and
        // the camera hands its path back.
        Robolectric.setupContentProvider(CollageTest.Gallery.class, MediaStore.AUTHORITY);
        camera.findViewById(R.id.slv).performClick();
        // The camera finishes once the save is done. Its result intent is set by then.
        AppStart.idleUntil(camera::isFinishing);
        // "saveUri" holds a file path, which is read here as a File.
        String saved = shadowOf(camera).getResultIntent().getStringExtra("saveUri");
        assertTrue(new File(saved).length() > 0);
        ShadowPreviewCamera.assertPictureSize(saved);
    }
}
