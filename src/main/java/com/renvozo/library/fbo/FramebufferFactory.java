/*
 * Builds a ready framebuffer: creates a texture of the requested size, allocates a framebuffer id
 * under GlLock.LOCK, and attaches the texture to it.
 */
package com.renvozo.library.fbo;

import android.opengl.GLES20;

import com.renvozo.library.camera.util.CameraLog;

public class FramebufferFactory {

    private static final String TAG = "MTFboFactory";

    private static Framebuffer allocateFboId(){
        CameraLog.debug(TAG, "create");
        // glGenFramebuffers writes the new id into id[0].
        final int[] id = new int[1];
        synchronized (GlLock.LOCK) {
            GLES20.glGenFramebuffers(1, id, 0);
        }
        CameraLog.debug(TAG, "createFbo id:" + id[0]);
        return new Framebuffer(id[0]);
    }

    public static Framebuffer create(int width, int height){
        Texture texture = TextureFactory.create(width, height);
        Framebuffer framebuffer = allocateFboId();
        // 挂载失败时用新纹理重试一次
        if (!framebuffer.attachTexture(texture)) {
            CameraLog.error(TAG, "attachTexture failed, try again");
            // The framebuffer is returned whatever this second attachTexture reports.
            framebuffer.attachTexture(TextureFactory.create(width,height));
        }
        return framebuffer;
    }

}
