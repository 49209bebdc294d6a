/*
 * Blends the source FBO texture with a separately supplied input FBO texture into disFBO, using
 * ProgressBlendProgram with strength as the mix value. The shader is linked on GL init and
 * released, together with the input FBO, on GL release. Until setInputFbo supplies a buffer,
 * rendering leaves disFBO untouched.
 */
package com.elrovio.studio.processor;

import android.opengl.GLES20;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.studio.shader.ProgressBlendProgram;
import com.res.ANRTrace;

public final class ShaderBlendProcessor extends BaseEffectProcessor {

    private final ProgressBlendProgram shader3 = new ProgressBlendProgram();

    /**
     * Handed back to the FBO pool in onGlResourceRelease, so once set the buffer's release belongs
     * to this processor.
     */
    @Nullable
    private FboEntity inputFbo;

    /**
     * 效果渐变强度
     */
    private float strength;

    public final float getStrength() {
        ANRTrace.enter(34605);
        float value = this.strength;
        ANRTrace.exit(34605);
        return value;
    }

    @Nullable
    public final FboEntity getInputFbo() {
        ANRTrace.enter(34603);
        FboEntity fbo = this.inputFbo;
        ANRTrace.exit(34603);
        return fbo;
    }

    public final void setStrength(float strength) {
        ANRTrace.enter(34606);
        this.strength = strength;
        // A new strength schedules a render straight away, so the change shows without another
        // trigger; setInputFbo schedules none.
        BaseEffectProcessor.requestRender(this, false, null, 3, null);
        ANRTrace.exit(34606);
    }

    public final void setInputFbo(@Nullable FboEntity inputFbo) {
        ANRTrace.enter(34604);
        this.inputFbo = inputFbo;
        ANRTrace.exit(34604);
    }


    @Override
    public void onGlResourceInit() {
        ANRTrace.enter(34607);
        super.onGlResourceInit();
        this.shader3.link();
        ANRTrace.exit(34607);
    }

    @Override
    public void onGlResourceRelease() {
        ANRTrace.enter(34608);
        super.onGlResourceRelease();
        this.shader3.release();
        this.getFboPool().release(this.inputFbo);
        ANRTrace.exit(34608);
    }

    @Override
    public void onRenderFinished(@NonNull FboEntity disFBO) {
        ANRTrace.enter(34609);
        FboEntity input = this.inputFbo;
        if (input != null) {
            // 36160: GL_FRAMEBUFFER
            GLES20.glBindFramebuffer(36160, disFBO.fboId);
            GLES20.glViewport(0, 0, disFBO.width, disFBO.height);
            this.shader3.draw(this.getSrcFBOEntity().textureId, input.textureId, this.strength);
            // Binding 0 restores the default framebuffer for whatever draws next.
            GLES20.glBindFramebuffer(36160, 0);
        }
        ANRTrace.exit(34609);
    }

}
