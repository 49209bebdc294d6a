/*
 * Reuses GLES textures by size. recycle appends a texture to the list for its size, and acquire
 * takes the oldest texture from that list or creates one through TextureFactory when the list is
 * empty. releaseAll deletes every pooled texture. Textures handed out by acquire are not tracked
 * until they are passed back to recycle.
 */
package com.renvozo.library.fbo.cache;

import com.renvozo.library.fbo.Texture;
import com.renvozo.library.fbo.TextureFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * Pools textures by a size key made of width and height joined by an "x". For example, 64x32
 * gives "64x32".
 */
public class TexturePool {
    private final HashMap<String, LinkedList<Texture>> pools = new HashMap<>(16);

    private String keyOf(int w, int h) {
        return String.valueOf(w) + "x" + String.valueOf(h);
    }

    public void releaseAll() {
        Set<Map.Entry<String, LinkedList<Texture>>> entrySet = pools.entrySet();
        for (Map.Entry<String, LinkedList<Texture>> e : entrySet) {
            LinkedList<Texture> values = e.getValue();
            if (values == null || values.isEmpty()) {
                continue;
            }
            Iterator<Texture> iterator = values.iterator();
            while (iterator.hasNext()) {
                Texture t = iterator.next();
                // Each texture is deleted and removed from its list; the map keeps its keys with
                // empty lists.
                t.release();
                iterator.remove();
            }
        }
    }

    public Texture acquire(int width, int height) {
        final String key = keyOf(width, height);
        LinkedList<Texture> pool = pools.get(key);
        if (pool == null) {
            // This list is not put into pools; only recycle adds lists, so until a texture of this
            // size has been recycled, acquire creates a new one.
            pool = new LinkedList<>();
        }
        Texture t = null;
        if (pool.isEmpty()) {
            t = TextureFactory.create(width, height);
        } else {
            t = pool.removeFirst();
        }
        return t;
    }

    public void recycle(Texture t) {
        if (t == null) {
            return;
        }
        final String key = keyOf(t.getWidth(), t.getHeight());
        LinkedList<Texture> pool = pools.get(key);
        if (pool == null) {
            pool = new LinkedList<>();
            pools.put(key, pool);
        }
        pool.addLast(t);
    }

}
