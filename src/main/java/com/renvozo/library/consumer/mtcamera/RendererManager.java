/*
 * Runs a chain of GL renderers over a framebuffer by ping-ponging between the caller's framebuffer
 * and one taken from an FBO cache. Before each step it tells registered consumers that step's
 * input texture. The renderer list is filtered to enabled entries lazily: setRenderers and
 * markDirty only raise a flag, and render rebuilds the active list from it. Consumers are added or
 * removed under a lock, while render iterates a copied snapshot that is refreshed only after the
 * list changed.
 */
package com.renvozo.library.consumer.mtcamera;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.camera.util.MethodTimeUtils;
import com.renvozo.library.camera.engine.GlRenderContext;
import com.renvozo.library.render.core.annotation.CallbackTarget;
import com.renvozo.library.camera.statistics2.BuglyLogHelper;
import com.renvozo.library.fbo.Framebuffer;
import com.renvozo.library.fbo.cache.FboCache;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;

import java.util.ArrayList;
import java.util.List;

public class RendererManager {
    /**
     * Starts true so the first render builds the active list; cleared once the list is rebuilt.
     */
    private boolean dirty = true;

    private Renderer[] renderers;
    private final List<Renderer> activeRenderers = new ArrayList<>();

    /**
     * Raised by add and remove under the lock, so the render path copies the consumer list only
     * after a change.
     */
    private boolean listDirty = true;
    private final List<Consumer> consumers = new ArrayList<>();
    private final List<Consumer> activeConsumers = new ArrayList<>();
    private final Object lock = new Object();

    /**
     * Passed unchanged to every consumer callback; null until setEngine is called.
     */
    private GlRenderContext engine;

    public interface Renderer {
        String getCurrentTag();

        @CallbackTarget
        int render(int srcFbo, int dstFbo, int srcTex, int dstTex, int width, int height);

        @AnyThread
        boolean isEnabled();

        String getName();
    }

    public interface Consumer {
        @CallbackTarget
        void onRender(GlRenderContext engine, int index, Renderer renderer, int srcTex, int srcWidth, int srcHeight);
    }

    public RendererManager() {
    }

    @CallbackTarget
    private void notifyConsumers(int index, Renderer renderer, int tex, int width, int height) {
        syncConsumers();
        int size = activeConsumers.size();
        for (int i = 0; i < size; ++i) {
            activeConsumers.get(i).onRender(engine, index, renderer, tex, width, height);
        }
    }

    private void refreshRenderers() {
        if (dirty) {
            activeRenderers.clear();
            if (renderers != null) {
                for (int i = 0; i < renderers.length; ++i) {
                    // isEnabled is read only here, so a renderer toggled on or off takes effect
                    // only after markDirty or a changed renderer array.
                    if (renderers[i].isEnabled()) {
                        activeRenderers.add(renderers[i]);
                    }
                }
            }
            dirty = false;
        }
    }

    private void syncConsumers() {
        if (listDirty) {
            // The flag is checked before taking the lock, so the render path skips locking when
            // nothing changed.
            synchronized (lock) {
                activeConsumers.clear();
                activeConsumers.addAll(consumers);
                listDirty = false;
            }
        }
    }

    @CallbackTarget
    public Framebuffer render(SessionState state, Framebuffer srcFbo, FboCache fboCache) {
        refreshRenderers();
        int index = 0;
        int size = activeRenderers.size();
        Framebuffer currentFbo = srcFbo;
        Framebuffer cachedFbo = fboCache.obtain(currentFbo.getWidth(), currentFbo.getHeight());
        Framebuffer resultFbo = cachedFbo;

        state.timing.start("renderer_texture_total");
        while (index < size) {
            Renderer renderer = activeRenderers.get(index);
            //把srcFbo中的纹理、宽、高通知给消费者
            notifyConsumers(index, renderer, currentFbo.getTexture().getTextureId(), currentFbo.getWidth(), currentFbo.getHeight());

            state.timing.start(renderer.getCurrentTag());
            long start = 0;
            if (MethodTimeUtils.isEnabled()) {
                start = System.currentTimeMillis();
            }
            int textureId = renderer.render(currentFbo.getFboId(), resultFbo.getFboId(),
                    currentFbo.getTexture().getTextureId(), resultFbo.getTexture().getTextureId(),
                    currentFbo.getWidth(), currentFbo.getHeight());
            if (MethodTimeUtils.isEnabled()) {
                MethodTimeUtils.logMethodCost(renderer, "render", start);
            }

            // A renderer reports where it wrote. Returning the target texture swaps the pair, so
            // its output feeds the next renderer. Returning the input texture leaves the pair as
            // it is. Any other id is logged and ignored.
            if (textureId == resultFbo.getTexture().getTextureId()) {
                Framebuffer previousFbo = currentFbo;
                currentFbo = resultFbo;
                resultFbo = previousFbo;
            } else if (textureId != currentFbo.getTexture().getTextureId()) {
                CameraLog.warn("RendererManager", "invalid result texture");
            }
            Long duration = state.timing.stop(renderer.getCurrentTag());
            if (duration != null) {
                BuglyLogHelper.logPauseStep(renderer.getCurrentTag(), duration);
            }
            index++;
        }
        state.timing.stop("renderer_texture_total");
        // The spare goes back to the cache. With one writing renderer, current is the cached
        // framebuffer and the spare is srcFbo, so the caller's srcFbo is recycled and the cached
        // one returned. With zero or two writing renderers, srcFbo is returned and the cached one
        // recycled.
        fboCache.recycle(resultFbo);

        return currentFbo;
    }

    public void markDirty() {
        dirty = true;
    }

    public void setEngine(GlRenderContext engine) {
        this.engine = engine;
    }

    public void addConsumer(@NonNull Consumer consumer) {
        synchronized (lock) {
            listDirty = true;
            consumers.add(consumer);
        }
    }

    void removeConsumer(@NonNull Consumer consumer) {
        synchronized (lock) {
            listDirty = true;
            consumers.remove(consumer);
        }
    }

    /**
     * An empty call keeps the previous array. Otherwise the dirty flag is raised only if the
     * length or the identity of any element differs, and the array is kept by reference.
     */
    public void setRenderers(@NonNull Renderer... renderers) {
        if (renderers.length == 0) {
            return;
        }

        if (this.renderers == null || this.renderers.length != renderers.length) {
            this.dirty = true;
        } else {
            for (int i = 0; i < this.renderers.length; ++i) {
                if (this.renderers[i] != renderers[i]) {
                    this.dirty = true;
                    break;
                }
            }
        }
        this.renderers = renderers;
    }

    public void release() {

    }
}
