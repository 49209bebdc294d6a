/*
 * Decides which recycled framebuffers are worth keeping. Those whose size was registered through
 * registerSize go to the wrapped FboCache; all others are deleted at once together with their
 * texture. obtain and clear pass straight through to that cache.
 */
package com.renvozo.library.fbo.cache;

import androidx.annotation.NonNull;

import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.camera.engine.FrameSize;
import com.renvozo.library.fbo.Framebuffer;

import java.util.HashSet;

public class SizeFilteredFboPool implements FboPool {

    private FboCache cache;
    private final HashSet<FrameSize> sizes = new HashSet<>();
    /**
     * Reused for every size lookup in recycle, so no FrameSize is allocated per call.
     */
    private final FrameSize probeKey = new FrameSize();

    public SizeFilteredFboPool(@NonNull FboCache cache) {
        this.cache = cache;
    }

    @Override
    public void recycle(Framebuffer framebuffer) {
        if (framebuffer == null) {
            if (CameraLog.isEnabled()) {
                CameraLog.debug("MTFboSizeCacheWrap", "recycle fbo is null!");
            }
            return;
        }
        probeKey.width = framebuffer.getWidth();
        probeKey.height = framebuffer.getHeight();
        boolean recycle = sizes.contains(probeKey);
        if (recycle) {
            cache.recycle(framebuffer);
        } else {
            // getTexture must be non-null here, so a framebuffer reaching this branch needs an
            // attached texture.
            framebuffer.getTexture().release();
            framebuffer.detachTexture();
            framebuffer.release();
        }
    }

    @Override
    public void registerSize(int w, int h) {
        sizes.add(new FrameSize(w, h));
    }

    @Override
    public void clearSizes() {
        sizes.clear();
    }

    @Override
    public void clear() {
        cache.clear();
    }

    @Override
    public Framebuffer obtain(int width, int height) {
        return cache.obtain(width, height);
    }

}
