/*
 * Base for effects that keep a full effect image in their own FBO and mix it with the input by
 * intensity. initRender must run first: it links the blend shader and creates outputFbo at the
 * constructor size, and releaseRender later frees both. Each render draws the input and
 * outputFbo's texture through the blend shader into the destination FBO.
 */
package com.elrovio.studio.effectrender;

import android.opengl.GLES20;

import androidx.annotation.NonNull;

import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.elrovio.studio.shader.ProgressBlendProgram;

import kotlin.jvm.internal.Intrinsics;

/**
 * @description 按强度将效果FBO与输入纹理混合的Effect基类
 */
public abstract class FboEffect extends RenderProxyBase {

    private final int width;

    private final int height;

    private final ProgressBlendProgram shader;

    /**
     * Defaults to 0, so a new effect returns its input untouched until setIntensity is called.
     */
    private float intensity;

    public FboEffect(int width, int height) {
        super();

        this.width = width;
        this.height = height;

        this.shader = new ProgressBlendProgram();
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    @NonNull
    public FboEntity outputFbo;

    /**
     * 真正的效果对输入的FboEntity的处理，输出到DisFBOEntity
     */
    public abstract void applyPass(@NonNull FboEntity srcFBOEntity, @NonNull FboEntity outputFboEntity);

    @Override
    public void initRender() {
        shader.link();
        outputFbo = TextureHelper.createFBO(width, height);
    }

    @Override
    public void releaseRender() {
        shader.release();
        outputFbo.release();
    }

    /**
     * 注意:  `srcTexId` 和 `destTexId` 我们在逻辑上认为是同一个，都是效果最初的FBOEntity，
     *        `texFboId` 和 `destTexFboId` 去我们认为是相互交换的FBO，互相进行渲染。
     */
    public int renderToTexture2(int texFboId, int destTexFboId, int srcTexId, int destTexId,
                               int width, int height, boolean isTransparentResult) {
        // Only an exact zero skips the pass; no draw happens, so the destination FBO keeps
        // whatever it held.
        if(getIntensity() == 0) {
            // 强度为0时直接返回输入纹理
            return srcTexId;
        }
        FboEntity entity = this.outputFbo;

        // 将输入纹理与效果纹理按强度混合到目标FBO
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, destTexFboId);
        // The viewport uses the width and height passed in, not the constructor size that
        // outputFbo was created with.
        GLES20.glViewport(0, 0, width, height);
        shader.draw(srcTexId, entity.textureId, getIntensity());
        return destTexId;
    }

    @NonNull
    public final FboEntity getOutputFbo() {
        return this.outputFbo;
    }

    public final void setOutputFbo(@NonNull FboEntity value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.outputFbo = value;
    }

    public float getIntensity() {
        return intensity;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }
}
