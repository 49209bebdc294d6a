package com.elrovio.autocamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.miniapp.MiniAppActivity;
import com.elrovio.beautyplus.miniapp.MiniAppItem;
import com.elrovio.camera.xcamera.ShadowPreviewCamera;
import com.elrovio.camera.xcamera.ShadowWindowEgl;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.mypage.album.AlbumPicture;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.renvozo.mtlab.arkernelinterface.ShadowARKernelInterfaceNativeBasicClass;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelPlistDataInterfaceJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The group photo job: the mini apps page's group photo entry opens the auto camera, it previews, and a shot is saved. */
@RunWith(AppTestRunner.class)
@Config(shadows = {ShadowPreviewCamera.class, ShadowWindowEgl.class, ShadowARKernelInterfaceNativeBasicClass.class,
        ShadowARKernelPlistDataInterfaceJNI.class, ShadowARKernelInterfaceJNI.class})
public class AutoCameraActivityTest {

    @Test
    public void theGroupPhotoEntryOpensTheAutoCameraAndItsShotIsSaved() throws Exception {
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
        AlbumPicture.put();

        NewHomeActivity home = AppStart.toHome();
        while (shadowOf(home).getNextStartedActivity() != null) {
            continue;
        }
        home.findViewById(R.id.go_mini_container).performClick();
        MiniAppActivity miniApps = (MiniAppActivity) AppStart.next(home);

        // The user taps the group photo entry of the mini apps list.
        RecyclerView list = miniApps.findViewById(R.id.rv_feature);
        AppStart.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        AppStart.layOut(list);
        View groupPhoto = null;
        for (int i = 0; i < list.getChildCount() && groupPhoto == null; i++) {
            MiniAppItem item = (MiniAppItem) ((BaseViewHolder<?>) list.getChildViewHolder(list.getChildAt(i))).getData();
            if (MiniAppItem.GROUP_PHOTO.equals(item.getName())) {
                groupPhoto = list.getChildAt(i);
            }
        }
        groupPhoto.performClick();
        AutoCameraActivity camera = (AutoCameraActivity) AppStart.next(miniApps);

        // The window gives the preview its surface: the camera previews into the render input.
        SurfaceView preview = findSurfaceView(camera.getWindow().getDecorView());
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        ShadowWindowEgl.setWindowSize(1080, 1920);
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 1080, 1920);
        AppStart.idleUntil(() -> ShadowPreviewCamera.previewTexture() != null);
        AppStart.idleUntil(() -> camera.cameraReady);

        // On its first opening the camera shows its settings panel; the user closes it, then taps the shutter:
        // the camera's next image is taken and saved as a photo.
        AppStart.layOut(camera.getWindow().getDecorView());
        camera.getBinding().bottomBar.performClick();
        View shutter = camera.getBinding().captureView;
        float x = shutter.getWidth() / 2f;
        float y = shutter.getHeight() / 2f;
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowPreviewCamera.nextImage();
        AppStart.idleUntil(() -> camera.getViewModel().getSavedPhotoPath().getValue() != null);
        // The photo went into the system's gallery under the saved name.
        assertEquals(new File(camera.getViewModel().getSavedPhotoPath().getValue()).getName(), AlbumPicture.inserted().getName());
        assertTrue(AlbumPicture.inserted().length() > 0);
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
