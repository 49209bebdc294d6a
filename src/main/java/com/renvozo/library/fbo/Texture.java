/*
 * Holds one GLES texture id with its width and height, and deletes the id under GlLock.LOCK on
 * release.
 */
package com.renvozo.library.fbo;

import android.opengl.GLES20;

import com.renvozo.library.camera.util.CameraLog;

public class Texture {
    private static final String TAG = "MTTexture";

    private int width;
    private int height;
    /**
     * Becomes null on release, which is what isValid tests; getTextureId indexes it, so it must
     * not be called after release.
     */
    private int[] textureIds;
    Texture(int textureId, int width, int height) {
        textureIds = new int[1];
        textureIds[0] = textureId;
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getTextureId() {
        return textureIds[0];
    }

    public int getWidth() {
        return width;
    }

    public boolean isValid() {
        return textureIds != null;
    }

    public void release() {
        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "release thread name:" + Thread.currentThread().getName() + " this:" + this);
        }
        // A second release finds the array null, deletes nothing and only logs an error.
        if (isValid()) {
            synchronized (GlLock.LOCK) {
                GLES20.glDeleteTextures(textureIds.length, textureIds, 0);
            }
            textureIds = null;
        } else {
            if(CameraLog.isEnabled()){
                CameraLog.error(TAG, "error! it has been released thread name:" + Thread.currentThread().getName() + " this:" + this);
            }
        }
    }

}
