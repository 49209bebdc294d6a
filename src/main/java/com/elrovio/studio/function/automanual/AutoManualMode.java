/*
 * Base class for an auto-effect mode that renders through one BaseEffectProcessor and can capture
 * or restore its settings as a CacheRecord. AutoManualStackLogic.setAutoManualMode stores the
 * back-reference here. It calls applyFbo to show a finished frame and applyEffectState to replay
 * an auto record from its stack.
 */
package com.elrovio.studio.function.automanual;

import androidx.annotation.NonNull;

import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.elrovio.studio.CacheRecord;
import com.elrovio.studio.processor.BaseEffectProcessor;

import kotlin.jvm.internal.Intrinsics;

public abstract class AutoManualMode {
    @NonNull
    private BaseEffectProcessor effectProcessor;

    /**
     * 获取当前特效模式中的effect记录
     */
    @NonNull
    public abstract CacheRecord getEffectState();

    @NonNull
    public AutoManualStackLogic autoManualStackLogic;

    @NonNull
    public final AutoManualStackLogic getAutoManualStackLogic() {
        return autoManualStackLogic;
    }

    public final void setAutoManualStackLogic(@NonNull AutoManualStackLogic autoManualStackLogic) {
        this.autoManualStackLogic = autoManualStackLogic;
    }

    @NonNull
    public final BaseEffectProcessor getEffectProcessor() {
        return effectProcessor;
    }

    public final void setEffectProcessor(@NonNull BaseEffectProcessor baseEffectProcessor) {
        this.effectProcessor = baseEffectProcessor;
    }

    public AutoManualMode(@NonNull BaseEffectProcessor effectProcessor) {
        this.effectProcessor = effectProcessor;
    }

    /**
     * Copies the given FBO into the processor's source FBO. The identity check skips the copy when
     * the caller passes that same source FBO, so a buffer is never rendered onto itself.
     */
    public void applyFbo(@NonNull FboEntity fboEntity) {
        if (!Intrinsics.areEqual(fboEntity, this.effectProcessor.getSrcFBOEntity())) {
            TextureHelper.renderTo(fboEntity, this.effectProcessor.getSrcFBOEntity());
        }
    }

    public abstract void applyEffectState(@NonNull CacheRecord effectState);
}
