package com.elrovio.camera.xcamera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.elrovio.beautyplus.AppStart;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.junit.Assert;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test stand-in for the device camera's images (Robolectric's camera hands out none): a preview started on a
 * SurfaceTexture takes its first image into it once the start has returned, and the texture's frame listener hears of
 * it as the camera service tells it on a device.
 */
@Implements(Camera.class)
public class ShadowPreviewCamera extends ShadowCamera {

    private static SurfaceTexture previewing;

    private static ShadowPreviewCamera previewingCamera;

    private SurfaceTexture previewTexture;

    @Implementation
    protected void setPreviewTexture(SurfaceTexture texture) {
        previewTexture = texture;
    }

    @Implementation
    @Override
    protected void startPreview() {
        super.startPreview();
        if (previewTexture != null) {
            previewing = previewTexture;
            previewingCamera = this;
            // The first image comes once the start has returned (the caller's thread goes on first), as from the
            // camera service.
            SurfaceTexture texture = previewTexture;
            // Only this first image comes unasked; a device's camera sends one each frame until
            // stopPreview, but here each later one needs nextImage.
            new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()).post(() ->
                    ReflectionHelpers.callStaticMethod(SurfaceTexture.class, "postEventFromNative",
                            ClassParameter.from(WeakReference.class, new WeakReference<>(texture))));
        }
    }

    @Implementation
    @Override
    protected void stopPreview() {
        super.stopPreview();
        previewing = null;
    }

    /** The camera's next preview image: the previewing texture hears of it. */
    public static void nextImage() {
        ReflectionHelpers.callStaticMethod(SurfaceTexture.class, "postEventFromNative",
                ClassParameter.from(WeakReference.class, new WeakReference<>(previewing)));
    }

    /** The camera's next preview image as its data (a grey NV21 image of the preview size) for its preview callback. */
    public static void nextPreviewData() {
        Camera.Size size = previewingCamera.getParameters().getPreviewSize();
        // Every byte is 128, a flat grey frame, where a device gives the sensor's picture; the
        // length follows NV21, e.g. 640x480 gives 460,800 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(nv21, (byte) 128);
        previewingCamera.invokePreviewCallback(nv21);
    }

    /** Checks that a saved photo has the size of the camera's image (its preview size, the picture the camera page shoots). */
    public static void assertPictureSize(String photo) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo, bounds);
        Camera.Size size = previewingCamera.getParameters().getPreviewSize();
        Assert.assertEquals(size.width + "x" + size.height, bounds.outWidth + "x" + bounds.outHeight);
    }

    /** The texture the camera previews into, null while no camera previews on a texture. */
    public static SurfaceTexture previewTexture() {
        return previewing;
    }

    /** The device: a back and a front camera, and the permissions the user gave. */
    public static void installBackAndFront() {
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
    }

    /** The window gives the camera page's preview its surface, as on a device: the camera then previews into it. */
    public static void givePreviewSurface(Activity camera) {
        SurfaceView preview = findSurfaceView(camera.getWindow().getDecorView());
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        ShadowWindowEgl.setWindowSize(1080, 1920);
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 1080, 1920);
        AppStart.idleUntil(() -> previewing != null);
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
