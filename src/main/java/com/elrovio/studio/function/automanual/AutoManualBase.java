/*
 * Abstract base for objects that save and restore an effect processor's editing state, holding
 * that processor and a stack logic object. Subclasses turn the processor's current bitmaps into a
 * CacheRecord with captureState, and write a record back with applyState or restoreState. syncFbo
 * copies a given framebuffer into the processor's source framebuffer. The stack logic must be set
 * through setAutoManualStackLogic before getAutoManualStackLogic is used, because the constructor
 * never assigns it.
 */
package com.elrovio.studio.function.automanual;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.elrovio.studio.CacheRecord;
import com.elrovio.studio.processor.BaseEffectProcessor;

import kotlin.jvm.internal.Intrinsics;

/**
 * 所有的自动/手动都要重载的父类
 */
public abstract class AutoManualBase {
    private @NonNull
    BaseEffectProcessor effectProcessor;
    @NonNull
    public AutoManualStackLogic autoManualStackLogic;

    public AutoManualBase(@NonNull BaseEffectProcessor effectProcessor) {
        Intrinsics.checkNotNullParameter(effectProcessor,"effectProcessor");
        this.effectProcessor = effectProcessor;
    }

    /**
     * Both paint subclasses treat a null record as a request to return to the original, unpainted
     * state rather than as an error.
     */
    public abstract void applyState(@Nullable CacheRecord cacheRecord);

    @NonNull
    public abstract CacheRecord captureState();

    public final void setAutoManualStackLogic(@NonNull AutoManualStackLogic autoManualStackLogic) {
        Intrinsics.checkNotNullParameter(autoManualStackLogic,"<set-?>");
        this.autoManualStackLogic = autoManualStackLogic;
    }

    public final void setEffectProcessor(@NonNull BaseEffectProcessor baseEffectProcessor) {
        Intrinsics.checkNotNullParameter(baseEffectProcessor,"<set-?>");
        this.effectProcessor = baseEffectProcessor;
    }

    public final @NonNull
    BaseEffectProcessor getEffectProcessor() {
        return this.effectProcessor;
    }

    @NonNull
    public final AutoManualStackLogic getAutoManualStackLogic() {
        AutoManualStackLogic autoManualStackLogic2 = this.autoManualStackLogic;
        return autoManualStackLogic2;
    }

    /**
     * Renders the given framebuffer into the processor's source framebuffer; the paint subclasses
     * call this first and then rebuild their bitmaps or effect from that new source.
     */
    public void syncFbo(@NonNull FboEntity fboEntity) {
        Intrinsics.checkNotNullParameter(fboEntity,"fboEntity");
        TextureHelper.renderTo(fboEntity, this.effectProcessor.getSrcFBOEntity());
    }

    /**
     * 通过CacheRecord恢复缓存的状态
     */
    public abstract void restoreState(@NonNull CacheRecord autoManualState);
}
