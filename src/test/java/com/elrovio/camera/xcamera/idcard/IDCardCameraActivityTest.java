package com.elrovio.camera.xcamera.idcard;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import app.settings.AppSettings;

/** The ID-photo job: its link goes through the launcher and home to the ID-card camera, which shoots, shows the shot to confirm and saves the ID photo. */
@RunWith(AppTestRunner.class)
@Config(shadows = {ShadowPreviewCamera.class, ShadowWindowEgl.class, ShadowARKernelInterfaceNativeBasicClass.class,
        ShadowARKernelPlistDataInterfaceJNI.class, ShadowARKernelInterfaceJNI.class, ShadowAiEngine.class})
public class IDCardCameraActivityTest {

    @Test
    public void theIdPhotoLinkOpensTheIdCardCameraWhichShootsAndSavesTheIdPhoto() {
        // A returning user's device: a back and a front camera, the permissions given on an earlier run.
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
        AppSettings.setShowOnBoardingNew(false);
        AppSettings.setUserDataPrivacyAgreed(true);

        // The ID-photo link goes through the launcher to home, which routes it to the ID-card camera.
        Activity scheme = Robolectric.buildActivity(PushSchemeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("beautyplus://p_id_photo"))).setup().get();
        Activity launcher = AppStart.next(scheme);
        launcher.findViewById(R.id.rl_start_ad_skip_in_top).performClick();
        Activity home = AppStart.next(launcher);
        while (shadowOf(launcher).getNextStartedActivity() != null) {
            continue;
        }
        ShadowDialog.getLatestDialog().dismiss();
        IDCardCameraActivity camera = (IDCardCameraActivity) AppStart.next(home);

        // The window gives the preview its surface; the front camera's first image reaches the screen.
        SurfaceView preview = findSurfaceView(camera.getWindow().getDecorView());
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        ShadowWindowEgl.setWindowSize(1080, 1920);
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 1080, 1920);
        AppStart.idleUntil(() -> ShadowPreviewCamera.previewTexture() != null);
        AppStart.idleUntil(() -> camera.getBpCameraViewModel().canTakePhoto());

        // The user presses and lifts the shutter: the camera's next image is the shot, shown on the confirm cover.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View shutter = camera.findViewById(R.id.iv_capture);
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ShadowPreviewCamera.nextPreviewData();
        ShadowPreviewCamera.nextImage();
        AppStart.idleUntil(() -> camera.getBpCameraViewModel().getCaptureResultLiveData().getValue() != null);
        ImageView confirm = camera.findViewById(R.id.iv_confirm);
        assertTrue(confirm.isShown());
        assertSame(camera.getBpCameraViewModel().getCaptureResultLiveData().getValue().getMaskBitmap(),
                ((BitmapDrawable) confirm.getDrawable()).getBitmap());

        // Save: the face engine found a face on the shot, so the ID photo is written to the phone's pictures and
        // the camera hands its path back.
        Robolectric.setupContentProvider(CollageTest.Gallery.class, MediaStore.AUTHORITY);
        camera.findViewById(R.id.slv).performClick();
        AppStart.idleUntil(camera::isFinishing);
        String saved = shadowOf(camera).getResultIntent().getStringExtra("saveUri");
        assertTrue(new File(saved).length() > 0);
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
