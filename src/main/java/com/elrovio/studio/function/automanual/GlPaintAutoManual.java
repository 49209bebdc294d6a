/*
 * Abstract state saver for a PaintEffectProcessor whose painted result lives in the mask
 * framebuffer of its paint-path program. captureState reads the source framebuffer and that mask
 * framebuffer into the record's manual origin and manual effect, and adds a copy of the mask
 * layer's bitmap as the manual mask. applyState uploads the manual effect into the mask
 * framebuffer and sets the mask buffer's bitmap; for a null record it clears both instead.
 * restoreState and syncFbo load a source image and then call the subclass's processFbos, with the
 * processor's max-effect framebuffer as the destination, to regenerate the effect.
 */
package com.elrovio.studio.function.automanual;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautymain.widget.gesturewidget.DrawBuffer;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.elrovio.studio.BitmapHolder;
import com.elrovio.studio.CacheRecord;
import com.elrovio.studio.layer.PaintMaskLayer;
import com.elrovio.studio.processor.PaintEffectProcessor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 原图、效果、蒙层都缓存，还原后通过 processFbos 重新生成效果
 */
public abstract class GlPaintAutoManual extends AutoManualBase {
    private PaintEffectProcessor glPaintProcessor;
    private @Nullable
    PaintMaskLayer paintMaskLayer;

    public GlPaintAutoManual(@NonNull PaintEffectProcessor glPaintProcessor, @Nullable PaintMaskLayer paintMaskLayer) {
        super(glPaintProcessor);
        Intrinsics.checkNotNullParameter(glPaintProcessor,"glPaintProcessor");
        this.glPaintProcessor = glPaintProcessor;
        this.paintMaskLayer = paintMaskLayer;
    }

    /**
     * Bit 2 of i replaces paintMaskLayer with null, so i = 2 builds an instance without a mask
     * layer.
     */
    public /* synthetic */ GlPaintAutoManual(PaintEffectProcessor paintEffectProcessor, PaintMaskLayer paintMaskLayer, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(paintEffectProcessor, (i & 2) != 0 ? null : paintMaskLayer);
    }

    @Override
    public void applyState(@Nullable CacheRecord cacheRecord) {
        if (cacheRecord == null) {
            /**
             * null 的时候，rollback 到 origin 的状态
             */
            TextureHelper.clear(glPaintProcessor.getPaintPathProgram().getMaskFBO());
            PaintMaskLayer paintMaskLayer = this.paintMaskLayer;
            if (paintMaskLayer != null) {
                DrawBuffer drawBuffer = paintMaskLayer.getMaskBuffer();
                if (drawBuffer != null) {
                    drawBuffer.clear();
                }
            }
        } else {
            BitmapHolder manualBitmapHolder = cacheRecord.getManualEffect();
            if (manualBitmapHolder != null) {
                Bitmap restoredBitmap = manualBitmapHolder.restoreBitmap();
                if (restoredBitmap != null) {
                    // Uploads into the same mask framebuffer that captureState reads the manual
                    // effect from, so capture and apply use one target.
                    TextureHelper.uploadBitmap(restoredBitmap, glPaintProcessor.getPaintPathProgram().getMaskFBO());
                }
            }
            BitmapHolder paintBitmapHolder = cacheRecord.getManualMask();
            if (paintBitmapHolder != null) {
                Bitmap restoredBitmap = paintBitmapHolder.restoreBitmap();
                if (restoredBitmap != null) {
                    PaintMaskLayer paintMaskLayer2 = this.paintMaskLayer;
                    if (paintMaskLayer2 != null) {
                        DrawBuffer drawBuffer = paintMaskLayer2.getMaskBuffer();
                        if (drawBuffer != null) {
                            drawBuffer.setBitmap(restoredBitmap);
                        }
                    }
                }
            }
        }
    }

    @Override
    @NonNull
    public CacheRecord captureState() {
        CacheRecord cacheRecord = new CacheRecord();
        PaintEffectProcessor paint = glPaintProcessor;
        // The origin is read from the source framebuffer so that restoreState can reload it when
        // the record is not valid.
        BitmapHolder originHolder = new BitmapHolder(paint.getSrcFBOEntity().toBitmap());
        cacheRecord.setManualOrigin(originHolder);
        BitmapHolder effectHolder = new BitmapHolder(paint.getPaintPathProgram().getMaskFBO().toBitmap());
        cacheRecord.setManualEffect(effectHolder);
        PaintMaskLayer layer = this.paintMaskLayer;
        if (layer != null) {
            // The mask bitmap is copied, so later strokes on the buffer do not change the record.
            Bitmap maskBitmap = layer.getMaskBuffer().getBitmap();
            cacheRecord.setManualMask(new BitmapHolder(maskBitmap != null ? maskBitmap.copy(maskBitmap.getConfig(), true) : null,false));
        }
        return cacheRecord;
    }


    @Override
    public void syncFbo(@NonNull FboEntity fboEntity) {
        Intrinsics.checkNotNullParameter(fboEntity,"fboEntity");
        super.syncFbo(fboEntity);
        // The base class first renders the given framebuffer into the source framebuffer;
        // processFbos then receives the given framebuffer itself as its source, not the
        // processor's source framebuffer.
        processFbos(fboEntity, this.glPaintProcessor.getMaxEffectFBOEntity());
    }

    @Override
    public void restoreState(@NonNull CacheRecord autoManualState) {
        Intrinsics.checkNotNullParameter(autoManualState,"autoManualState");
        // When isValid is true, the auto effect becomes the source image; otherwise the manual
        // origin saved by captureState is used. In either case, a missing or unrestorable bitmap
        // leaves the source framebuffer as it was.
        if (autoManualState.isValid()) {
            BitmapHolder effectHolder = autoManualState.getAutoEffect();
            if (effectHolder != null) {
                Bitmap restoredBitmap = effectHolder.restoreBitmap();
                if (restoredBitmap != null) {
                    TextureHelper.uploadBitmap(restoredBitmap, this.glPaintProcessor.getSrcFBOEntity());
                }
            }
        } else {
            BitmapHolder originHolder = autoManualState.getManualOrigin();
            if (originHolder != null) {
                Bitmap restoredBitmap = originHolder.restoreBitmap();
                if (restoredBitmap != null) {
                    TextureHelper.uploadBitmap(restoredBitmap,this.glPaintProcessor.getSrcFBOEntity());
                }
            }
        }
        // Runs even when nothing was uploaded, so the effect is always regenerated from whatever
        // the source framebuffer currently holds.
        processFbos(this.glPaintProcessor.getSrcFBOEntity(),this.glPaintProcessor.getMaxEffectFBOEntity());
    }

    /**
     * Subclasses produce the effect from srcFbo into dstFbo; restoreState and syncFbo both call
     * this with the max-effect framebuffer as dstFbo.
     */
    public abstract void processFbos(@NonNull FboEntity srcFbo, @NonNull FboEntity dstFbo);

    /**
     * Passing null makes captureState leave out the manual mask and makes applyState skip the mask
     * buffer.
     */
    public final void setPaintMaskLayer(@Nullable PaintMaskLayer paintMaskLayer) {
        this.paintMaskLayer = paintMaskLayer;
    }

    @Nullable
    public final PaintMaskLayer getPaintMaskLayer() {
        return this.paintMaskLayer;
    }
}
