/*
 * Wraps one GLES framebuffer object id together with the texture attached as its color target.
 * Factory code in this package allocates the id and calls attachTexture. Width and height come
 * from the attached texture and read 0 when none is attached. release deletes the framebuffer and
 * then the attached texture, so a caller that releases the texture itself must call detachTexture
 * first. GLES calls that create, change or delete objects are made while holding GlLock.LOCK.
 */
package com.renvozo.library.fbo;

import android.opengl.GLES20;

import com.renvozo.library.camera.util.CameraLog;

public class Framebuffer {

    private static final String TAG = "MTFbo";

    private Texture texture;
    /**
     * Zero marks a released framebuffer; release sets it and then checks it so the id is never
     * deleted twice.
     */
    private int fboId = 0;

    Framebuffer(int fboId) {
        this.fboId = fboId;
    }

    public boolean attachTexture(Texture t) {
        // The texture is stored before the status check, so it stays attached even when this
        // method returns false.
        texture = t;
        synchronized (GlLock.LOCK) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboId);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, t.getTextureId(), 0);
        }
        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            if(CameraLog.isEnabled()) {
                CameraLog.error(TAG, "frame buffer status:" + status + " thread name:" + Thread.currentThread().getName() + " this:" + this);
            }
            return false;
        }
        if(CameraLog.isEnabled()){
            CameraLog.debug(TAG, "attachTexture thread name:"+Thread.currentThread().getName()+" this:"+this + "fboId:" + fboId + " textureId:" + t.getTextureId());
        }
        return true;
    }

    public void detachTexture() {
        texture = null;
    }

    public Texture getTexture() {
        return texture;
    }

    public int getHeight() {
        return texture != null ? texture.getHeight() : 0;
    }

    public int getWidth() {
        return texture != null ? texture.getWidth() : 0;
    }

    public int getFboId() {
        return fboId;
    }

    /** Same as {@link #getFboId()}. */
    public int getFramebufferId() {
        return getFboId();
    }

    public void release() {
        if (CameraLog.isEnabled()) {
            Texture t = texture;
            CameraLog.debug(TAG, "release：" + fboId + " textureId:" + (t == null ? "null" : t.getTextureId()) + " thread name:" + Thread.currentThread().getName() + " this:" + this);
        }
        // A second release finds fboId at 0, skips the delete and only logs an error.
        if (fboId != 0) {
            synchronized (GlLock.LOCK) {
                GLES20.glDeleteFramebuffers(1, new int[]{fboId}, 0);
            }
            fboId = 0;
        } else {
            if (CameraLog.isEnabled()) {
                CameraLog.error(TAG, "error! it has been released thread name:" + Thread.currentThread().getName() + " this:" + this);
            }
        }
        if (texture != null) {
            texture.release();
            texture = null;
        }
    }

}
