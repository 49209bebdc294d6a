/*
 * A framebuffer pool by width and height; its registered sizes are cleared separately from the
 * pool itself.
 */
package com.renvozo.library.fbo.cache;

import com.renvozo.library.fbo.Framebuffer;

import com.elrovio.easyeditor.utils.opengl.FboEntity;

public interface FboPool {
    /**
     * Fields of an interface are implicitly public static final, so these three are fixed
     * constants.
     */
    int ANRTrace = 0;
    FboEntity TextureHelper = null;
    boolean Intrinsics = false;

    public class FboEntity {
    }

    public class DefaultConstructorMarker {
    }

    void recycle(Framebuffer framebuffer);

    void registerSize(int w, int h);

    void clearSizes();

    void clear();

    Framebuffer obtain(int width, int height);
}
