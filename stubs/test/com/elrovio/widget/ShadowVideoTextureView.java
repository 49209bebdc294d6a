package com.elrovio.widget;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;

import java.util.Map;
import java.util.WeakHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Test stand-in for the display's part in a TextureView (Robolectric's has no hardware layer, so a TextureView never
 * gets its surface): once the view is in a window and laid out it gets its SurfaceTexture, and its listener hears of
 * it (onSurfaceTextureAvailable), as on a device's first draw; each frame a player then puts into the texture is
 * drawn, and the listener hears of it (onSurfaceTextureUpdated).
 */
@Implements(TextureView.class)
public class ShadowVideoTextureView extends ShadowTextureView {

    private static final Map<SurfaceTexture, Boolean> TEXTURES = new WeakHashMap<>();

    @RealObject
    private TextureView view;

    @Implementation
    protected void onAttachedToWindow() {
        reflector(TextureViewReflector.class, view).onAttachedToWindow();
        giveSurface();
    }

    @Implementation
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        reflector(TextureViewReflector.class, view).onSizeChanged(width, height, oldWidth, oldHeight);
        giveSurface();
    }

    private void giveSurface() {
        // A texture already given keeps its first size: unlike TextureView, a later size change
        // neither resizes it nor calls onSurfaceTextureSizeChanged.
        if (!view.isAttachedToWindow() || view.getWidth() == 0 || view.getHeight() == 0 || view.getSurfaceTexture() != null) {
            return;
        }
        SurfaceTexture surface = new SurfaceTexture(false);
        surface.setDefaultBufferSize(view.getWidth(), view.getHeight());
        surface.setOnFrameAvailableListener(texture -> {
            TextureView.SurfaceTextureListener listener = view.getSurfaceTextureListener();
            if (listener != null && view.getSurfaceTexture() == texture) {
                listener.onSurfaceTextureUpdated(texture);
            }
        }, new Handler(view.getContext().getMainLooper()));
        reflector(TextureViewReflector.class, view).setSurface(surface);
        synchronized (TEXTURES) {
            TEXTURES.put(surface, true);
        }
        TextureView.SurfaceTextureListener listener = view.getSurfaceTextureListener();
        if (listener != null) {
            listener.onSurfaceTextureAvailable(surface, view.getWidth(), view.getHeight());
        }
    }

    /** The texture of a TextureView that a surface was made from (a Surface is named after its texture), or null. */
    public static SurfaceTexture textureOf(Surface surface) {
        String name = ReflectionHelpers.getField(surface, "mName");
        synchronized (TEXTURES) {
            for (SurfaceTexture texture : TEXTURES.keySet()) {
                if (texture.toString().equals(name)) {
                    return texture;
                }
            }
        }
        return null;
    }

    @ForType(TextureView.class)
    interface TextureViewReflector {

        @Direct
        void onAttachedToWindow();

        @Direct
        void onSizeChanged(int width, int height, int oldWidth, int oldHeight);

        @Accessor("mSurface")
        void setSurface(SurfaceTexture surface);
    }
}
