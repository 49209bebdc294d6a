/*
 * Saves and restores the automatic multi-face effect for a MultiFaceEffectProcessor.
 * getEffectState snapshots the display and source framebuffers as the record's auto effect and
 * auto origin. applyEffectState uploads the auto origin into the source framebuffer and, when the
 * processor has a face framebuffer, calls prepareMultiFaceMidFBO with the source and face
 * framebuffers. applyFbo runs the superclass step and then also renders the incoming framebuffer
 * into the face framebuffer.
 */
package com.elrovio.studio.function.automanual;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.elrovio.studio.BitmapHolder;
import com.elrovio.studio.CacheRecord;
import com.elrovio.studio.processor.MultiFaceEffectProcessor;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

/**
 * 缓存效果图与原图，还原后重新渲染多人脸效果
 */
public class MultiFaceAutoManual extends AutoManualMode {
    private @NonNull MultiFaceEffectProcessor<?> autoProcessor;

    public MultiFaceAutoManual(@NonNull MultiFaceEffectProcessor<?> autoProcessor) {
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
        ANRTrace.e(41720);
        CacheRecord cacheRecord = new CacheRecord();
        BitmapHolder effectHolder = new BitmapHolder(this.autoProcessor.getDisFBOEntity().toBitmap());
        cacheRecord.setAutoEffect(effectHolder);
        BitmapHolder originHolder = new BitmapHolder(this.autoProcessor.getSrcFBOEntity().toBitmap());
        cacheRecord.setAutoOrigin(originHolder);
        ANRTrace.a(41720);
        return cacheRecord;
    }

    @Override
    public void applyFbo(@NonNull FboEntity fboEntity) {
        ANRTrace.e(41718);
        Intrinsics.checkNotNullParameter(fboEntity,"fboEntity");
        super.applyFbo(fboEntity);
        // Without a face framebuffer only the superclass work runs. When the incoming framebuffer
        // already equals the face framebuffer, the copy is skipped instead of rendering the
        // framebuffer into itself.
        if (this.autoProcessor.getFaceFbo() != null && !Intrinsics.areEqual(fboEntity, this.autoProcessor.getFaceFbo())) {
            TextureHelper.renderTo(fboEntity, this.autoProcessor.getFaceFbo());
        }
        ANRTrace.a(41718);
    }

    @Override
    public void applyEffectState(@NonNull CacheRecord autoManualState) {
        ANRTrace.e(41719);
        Intrinsics.checkNotNullParameter(autoManualState,"autoManualState");
        BitmapHolder originHolder = autoManualState.getAutoOrigin();
        if (originHolder != null) {
            Bitmap restoredBitmap = originHolder.restoreBitmap();
            if (restoredBitmap != null) {
                TextureHelper.uploadBitmap(restoredBitmap, this.autoProcessor.getSrcFBOEntity());
            }
        }
        // Runs even when no origin was uploaded, so whenever a face framebuffer exists,
        // prepareMultiFaceMidFBO is called on the current source contents.
        if (this.autoProcessor.getFaceFbo() != null) {
            this.autoProcessor.prepareMultiFaceMidFBO(this.autoProcessor.getSrcFBOEntity(), this.autoProcessor.getFaceFbo());
        }
        ANRTrace.a(41719);
    }

    @NonNull
    public final MultiFaceEffectProcessor<?> getAutoProcessor() {
        ANRTrace.e(41721);
        MultiFaceEffectProcessor<?> multiFaceEffectProcessor = this.autoProcessor;
        ANRTrace.a(41721);
        return multiFaceEffectProcessor;
    }

    /**
     * Replaces only this subclass's field; the processor given to the superclass constructor stays
     * as it was.
     */
    public final void setAutoProcessor(@NonNull MultiFaceEffectProcessor<?> multiFaceEffectProcessor) {
        ANRTrace.e(41722);
        Intrinsics.checkNotNullParameter(multiFaceEffectProcessor,"<set-?>");
        this.autoProcessor = multiFaceEffectProcessor;
        ANRTrace.a(41722);
    }
}
