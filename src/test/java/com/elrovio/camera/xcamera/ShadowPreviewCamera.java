package com.elrovio.camera.xcamera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.lang.ref.WeakReference;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test stand-in for the device camera's images (Robolectric's camera hands out none): a preview started on a
 * SurfaceTexture takes its first image into it, and the texture's frame listener hears of it as the camera service
 * tells it on a device.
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
            ReflectionHelpers.callStaticMethod(SurfaceTexture.class, "postEventFromNative",
                    ClassParameter.from(WeakReference.class, new WeakReference<>(previewTexture)));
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
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(nv21, (byte) 128);
        previewingCamera.invokePreviewCallback(nv21);
    }

    /** The texture the camera previews into, null while no camera previews on a texture. */
    public static SurfaceTexture previewTexture() {
        return previewing;
    }
}
