/*
 * Keeps released framebuffers in per-size FIFO queues so that later requests for the same size
 * reuse them instead of creating new GLES objects. recycle appends a framebuffer to the queue for
 * its width and height. obtain takes the oldest one for that size, or creates a fresh one through
 * FramebufferFactory. clear deletes every cached framebuffer with its texture. Both recycle and
 * obtain map a size to its string key through keyOf, which reuses the key strings stored in the
 * keys list.
 */
package com.renvozo.library.fbo.cache;

import androidx.annotation.Nullable;

import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.fbo.Framebuffer;
import com.renvozo.library.fbo.FramebufferFactory;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PooledFboCache implements FboCache {

    private final HashMap<String, ArrayDeque<Framebuffer>> pools = new HashMap<>(16);
    /**
     * Each distinct size seen by keyOf appears here once; clear empties this list, while the map
     * keeps its now-empty queues.
     */
    private ArrayList<CacheKey> keys = new ArrayList<>(16);

    private String keyOf(int width, int height) {
        String key = "";
        boolean contains = false;
        keyLoop:
        for (int i = keys.size() - 1; i >= 0; --i) {
            final CacheKey k = keys.get(i);
            if (k.width == width && k.height == height) {
                contains = true;
                key = k.key;
                break keyLoop;
            }
        }
        if (!contains) {
            CacheKey cacheKey = new CacheKey(width, height);
            keys.add(cacheKey);
            key = cacheKey.key;
        }
        return key;
    }

    private class CacheKey {
        private int width;
        private int height;
        private String key;

        private CacheKey(int width, int height) {
            this.width = width;
            this.height = height;
            // The key is the decimal width and height joined by an "x". For example, 720x1280 gives
            // "720x1280".
            key = width + "x" + height;
        }
    }

    @Override
    public void recycle(Framebuffer framebuffer) {
        if (framebuffer == null) {
            if (CameraLog.isEnabled()) {
                CameraLog.debug("MTFboTextureCache", "recycle fbo is null!");
            }
            return;
        }

        // 可回收
        // recycle
        final String key = keyOf(framebuffer.getWidth(), framebuffer.getHeight());
        ArrayDeque<Framebuffer> pool = pools.get(key);
        if (pool == null) {
            pool = new ArrayDeque<>();
            pools.put(key, pool);
        }
        pool.addLast(framebuffer);
    }

    @Override
    public void clear() {
        if (CameraLog.isEnabled()) {
            CameraLog.debug("MTFboTextureCache", "clear");
        }
        Set<Map.Entry<String, ArrayDeque<Framebuffer>>> entrySet = pools.entrySet();
        for (Map.Entry<String, ArrayDeque<Framebuffer>> entry : entrySet) {
            ArrayDeque<Framebuffer> framebuffers = entry.getValue();
            if (framebuffers != null && !framebuffers.isEmpty()) {
                Iterator<Framebuffer> iterator = framebuffers.iterator();
                while (iterator.hasNext()) {
                    Framebuffer framebuffer = iterator.next();
                    // The texture is released and detached before Framebuffer.release, so that
                    // call deletes only the framebuffer and does not delete the texture a second
                    // time.
                    framebuffer.getTexture().release();
                    framebuffer.detachTexture();
                    framebuffer.release();
                    iterator.remove();
                }
            }
        }
        keys.clear();
    }

    @Nullable
    @Override
    public Framebuffer obtain(int width, int height) {
        if (width <= 0 || height <= 0) {
            if (CameraLog.isEnabled()) {
                CameraLog.error("MTFboTextureCache", "getFboTexture error! width:" + width + " height:" + height);
            }
            return null;
        }
        final String key = keyOf(width, height);
        ArrayDeque<Framebuffer> pool = pools.get(key);
        if (pool == null) {
            // This new queue is not stored in pools, so it only leads to the empty branch and a
            // newly created framebuffer.
            pool = new ArrayDeque<>(6);
        }
        boolean isEmpty = pool.isEmpty();
        Framebuffer framebuffer = null;
        if (isEmpty) {
            framebuffer = FramebufferFactory.create(width, height);
        } else {
            framebuffer = pool.removeFirst();
        }
        return framebuffer;
    }

}
