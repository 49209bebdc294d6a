/*
 * Creates textures of one size: createTextures passes an id array of length count to
 * TextureAllocator.allocate while holding GlLock.LOCK, then wraps each id in a Texture of that
 * size. create asks for a single texture and returns it.
 */
package com.renvozo.library.fbo;

import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.render.util.TextureAllocator;

import java.util.ArrayList;
import java.util.List;

public class TextureFactory {

    private static final String TAG = "MTTextureFactory";

    public static Texture create(int width, int height){
        return createTextures(1, width, height).get(0);
    }
    public static List<Texture> createTextures(int count, int width, int height) {
        if(CameraLog.isEnabled()){
            CameraLog.debug(TAG, "createTextures thread:" + Thread.currentThread().getName() + " count:" + count + " width: "+width+ " height:"+ height);
        }
        List<Texture> texturesList = new ArrayList<>(count);
        // All ids for the batch are obtained in a single allocate call rather than one call per
        // texture.
        int[] ids = new int[count];
        synchronized (GlLock.LOCK) {
            TextureAllocator.allocate(ids, width, height);
        }
        for (int i = 0; i < count; ++i) {
            if (CameraLog.isEnabled()) {
                CameraLog.debug(TAG, "createTexture id:" + ids[i]);
            }
            texturesList.add(new Texture(ids[i], width, height));
        }
        return texturesList;
    }
}
