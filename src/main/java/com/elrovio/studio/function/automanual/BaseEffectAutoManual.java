/*
 * Saves and restores the automatic-effect state of a BaseEffectProcessor. getEffectState reads the
 * display and source framebuffers into bitmaps and stores them as the record's auto effect and
 * auto origin. applyEffectState uploads only the auto origin back into the source framebuffer. The
 * processor is kept in its own field as well as being passed to the superclass.
 */
package com.elrovio.studio.function.automanual;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.elrovio.studio.BitmapHolder;
import com.elrovio.studio.CacheRecord;
import com.elrovio.studio.processor.BaseEffectProcessor;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public class BaseEffectAutoManual extends AutoManualMode {
    private @NonNull BaseEffectProcessor autoProcessor;

    public BaseEffectAutoManual(@NonNull BaseEffectProcessor autoProcessor) {
        super(autoProcessor);
        Intrinsics.checkNotNullParameter(autoProcessor,"autoProcessor");
        this.autoProcessor = autoProcessor;
    }

    @Override
    @NonNull
    /**
     * 捕获当前的效果图与原图
     */
    public CacheRecord getEffectState() {
        ANRTrace.e(36953);
        CacheRecord cacheRecord = new CacheRecord();
        // The effect snapshot comes from the display framebuffer and the origin from the source
        // framebuffer, each read at the moment of capture.
        BitmapHolder effectHolder = new BitmapHolder(this.autoProcessor.getDisFBOEntity().toBitmap());
        cacheRecord.setAutoEffect(effectHolder);
        BitmapHolder originHolder = new BitmapHolder(this.autoProcessor.getSrcFBOEntity().toBitmap());
        cacheRecord.setAutoOrigin(originHolder);
        ANRTrace.a(36953);
        return cacheRecord;
    }

    @Override
    public void applyEffectState(@NonNull CacheRecord autoManualState) {
        ANRTrace.e(36952);
        Intrinsics.checkNotNullParameter(autoManualState,"autoManualState");
        BitmapHolder originHolder = autoManualState.getAutoOrigin();
        // A missing holder, or a holder that yields no bitmap, leaves the source framebuffer
        // unchanged, so a partial record restores nothing.
        if (originHolder != null) {
            Bitmap restoredBitmap = originHolder.restoreBitmap();
            if (restoredBitmap != null) {
                TextureHelper.uploadBitmap(restoredBitmap, this.autoProcessor.getSrcFBOEntity());
            }
        }
        ANRTrace.a(36952);
    }

    @NonNull
    public final BaseEffectProcessor getAutoProcessor() {
        ANRTrace.e(36954);
        BaseEffectProcessor baseEffectProcessor = this.autoProcessor;
        ANRTrace.a(36954);
        return baseEffectProcessor;
    }

    /**
     * Replaces only this subclass's field; the processor given to the superclass constructor is
     * not changed by this setter.
     */
    public final void setAutoProcessor(@NonNull BaseEffectProcessor baseEffectProcessor) {
        ANRTrace.e(36955);
        Intrinsics.checkNotNullParameter(baseEffectProcessor,"<set-?>");
        this.autoProcessor = baseEffectProcessor;
        ANRTrace.a(36955);
    }
}
