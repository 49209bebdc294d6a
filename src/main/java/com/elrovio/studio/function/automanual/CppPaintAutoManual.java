/*
 * Saves and restores the painted result and paint mask for a MaskedEffectProcessor whose effect is
 * kept as a bitmap in memory. captureState copies the processor's effect bitmap and the mask
 * layer's buffer into the record's manual effect and manual mask. applyState writes those copies
 * back into the processor, the display framebuffer, the magnifier and the mask buffer; with a null
 * record it resets the effect to the original bitmap and clears the mask. restoreState and syncFbo
 * load a new source image, call initBitmaps, and then point the magnifier at the processor's
 * current effect bitmap. The mask layer and magnifier are optional and null-checked wherever they
 * are used.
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
import com.elrovio.studio.MagnifyComponent;
import com.elrovio.studio.layer.PaintMaskLayer;
import com.elrovio.studio.processor.MaskedEffectProcessor;
import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 保存和还原涂抹效果图与蒙层
 *
 * 只使用 CacheRecord 里的 manualEffect 和 manualMask
 */
public final class CppPaintAutoManual extends AutoManualBase {
    private MaskedEffectProcessor<?> cppPaintProcessor;
    private @Nullable
    PaintMaskLayer paintMaskLayer;
    private @Nullable
    MagnifyComponent magnifyComponent;

    public CppPaintAutoManual(@NonNull MaskedEffectProcessor<?> cppPaintProcessor, @Nullable PaintMaskLayer paintMaskLayer, @Nullable MagnifyComponent magnifyComponent) {
        super(cppPaintProcessor);
        Intrinsics.checkNotNullParameter(cppPaintProcessor,"cppPaintProcessor");
        this.cppPaintProcessor = cppPaintProcessor;
        this.paintMaskLayer = paintMaskLayer;
        this.magnifyComponent = magnifyComponent;
    }

    /**
     * Bit 2 of i replaces paintMaskLayer with null and bit 4 replaces magnifyComponent; for
     * example i = 6 yields an instance with only the processor, while i = 2 keeps the given
     * magnifier.
     */
    public /* synthetic */ CppPaintAutoManual(MaskedEffectProcessor maskedEffectProcessor, PaintMaskLayer paintMaskLayer, MagnifyComponent magnifyComponent, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(maskedEffectProcessor, (i & 2) != 0 ? null : paintMaskLayer, (i & 4) != 0 ? null : magnifyComponent);
    }

    @Override
    public void applyState(@Nullable CacheRecord cacheRecord) {
        ANRTrace.e(772);
        if (cacheRecord == null) {
            /**
             * null 的时候，rollback 到 origin 的状态
             */
            MaskedEffectProcessor<?> rollback = cppPaintProcessor;
            // A mutable ARGB_8888 copy is made so that later painting into the effect bitmap
            // leaves the original bitmap intact for the next rollback.
            Bitmap bitmap = rollback.getOriBitmap().copy(Bitmap.Config.ARGB_8888, true);
            Intrinsics.checkNotNullExpressionValue(bitmap, "oriBitmap.copy(Bitmap.Config.ARGB_8888, true)");
            rollback.setEffectBitmap(bitmap);
            // The display framebuffer and the magnifier both take the reset effect bitmap, so the
            // screen and the zoom view show the same image.
            TextureHelper.uploadBitmap(rollback.getEffectBitmap(),rollback.getDisFBOEntity());
            MagnifyComponent magnifyComponent = this.magnifyComponent;
            if (magnifyComponent != null) {
                magnifyComponent.setMagnifyBitmap(rollback.getEffectBitmap());
            }
            PaintMaskLayer paintMaskLayer = this.paintMaskLayer;
            if (paintMaskLayer != null) {
                // Clearing the mask buffer drops every stroke, so the mask matches the reset
                // effect.
                DrawBuffer drawBuffer = paintMaskLayer.getMaskBuffer();
                if (drawBuffer != null) {
                    drawBuffer.clear();
                }
            }
        } else {
            // Effect and mask are restored independently: if a holder is missing, or its bitmap
            // cannot be restored, that part is left as it is while the other part is still
            // applied.
            BitmapHolder manualBitmapHolder = cacheRecord.getManualEffect();
            if (manualBitmapHolder != null) {
                Bitmap restoredBitmap = manualBitmapHolder.restoreBitmap();
                if (restoredBitmap != null) {
                    MaskedEffectProcessor<?> rollback = cppPaintProcessor;
                    // The processor gets its own mutable copy, so painting into it never changes
                    // the bitmap restored from the record; the magnifier follows the processor's
                    // copy and the upload still reads that restored bitmap.
                    Bitmap bitmap = restoredBitmap.copy(restoredBitmap.getConfig(), true);
                    Intrinsics.checkNotNullExpressionValue(bitmap, "copy(config, true)");
                    rollback.setEffectBitmap(bitmap);
                    MagnifyComponent magnifyComponent2 = this.magnifyComponent;
                    if (magnifyComponent2 != null) {
                        magnifyComponent2.setMagnifyBitmap(rollback.getEffectBitmap());
                    }
                    TextureHelper.uploadBitmap(restoredBitmap,rollback.getDisFBOEntity());
                }
            }
            BitmapHolder paintBitmapHolder = cacheRecord.getManualMask();
            if (paintBitmapHolder != null) {
                Bitmap restoredBitmap = paintBitmapHolder.restoreBitmap();
                if (restoredBitmap != null) {
                    PaintMaskLayer paintMaskLayer2 = this.paintMaskLayer;
                    if (paintMaskLayer2 != null) {
                        // The mask buffer also gets a mutable copy, so strokes drawn after the
                        // restore do not alter the restored bitmap; postInvalidate schedules a
                        // redraw of the layer view and may be called off the UI thread.
                        paintMaskLayer2.getMaskBuffer().setBitmap(restoredBitmap.copy(restoredBitmap.getConfig(),true));
                        paintMaskLayer2.getLayerView().postInvalidate();
                    }
                }
            }
        }
        ANRTrace.a(772);
    }

    @Override
    @NonNull
    public CacheRecord captureState() {
        ANRTrace.e(769);
        CacheRecord cacheRecord = new CacheRecord();
        MaskedEffectProcessor<?> alphaPaint = cppPaintProcessor;
        Bitmap effectBitmap = alphaPaint.getEffectBitmap();
        // The snapshot is a mutable copy, so painting that continues on the processor's effect
        // bitmap does not alter the record.
        Bitmap copy = effectBitmap.copy(effectBitmap.getConfig(),true);
        cacheRecord.setManualEffect(new BitmapHolder(copy));
        PaintMaskLayer paintMaskLayer2 = this.paintMaskLayer;
        Bitmap copy2 = null;
        if (paintMaskLayer2 != null) {
            Bitmap maskBitmap = paintMaskLayer2.getMaskBuffer().getBitmap();
            if (maskBitmap != null) {
                copy2 = maskBitmap.copy(maskBitmap.getConfig(),true);
            }
            // A holder is stored even when the buffer has no bitmap; only when there is no layer
            // does the manual mask stay unset, and applyState then skips the mask entirely.
            cacheRecord.setManualMask(new BitmapHolder(copy2, false));
        }
        ANRTrace.a(769);
        return cacheRecord;
    }

    @Override
    public void syncFbo(@NonNull FboEntity fboEntity) {
        ANRTrace.e(770);
        Intrinsics.checkNotNullParameter(fboEntity,"fboEntity");
        // The base class first copies the given framebuffer into the source framebuffer, and
        // initBitmaps then runs on that new source. The magnifier is repointed afterwards so that
        // it shows whatever effect bitmap the processor holds after initBitmaps.
        super.syncFbo(fboEntity);
        MaskedEffectProcessor<?> alphaPaint = cppPaintProcessor;
        alphaPaint.initBitmaps();
        MagnifyComponent magnifyComponent = this.magnifyComponent;
        if (magnifyComponent != null) {
            magnifyComponent.setMagnifyBitmap(alphaPaint.getEffectBitmap());
        }
        ANRTrace.a(770);
    }

    @Override
    public void restoreState(@NonNull CacheRecord autoManualState) {
        ANRTrace.e(771);
        Intrinsics.checkNotNullParameter(autoManualState,"autoManualState");
        // Reads the auto effect, not the manual entries: the automatic result becomes this
        // processor's source image, and initBitmaps runs on it. If the auto effect is absent or
        // cannot be restored, nothing changes, including the magnifier.
        BitmapHolder originBitmapHolder = autoManualState.getAutoEffect();
        if (originBitmapHolder != null) {
            Bitmap restoredBitmap = originBitmapHolder.restoreBitmap();
            if (restoredBitmap != null) {
                MaskedEffectProcessor<?> alphaPaint = cppPaintProcessor;
                TextureHelper.uploadBitmap(restoredBitmap, alphaPaint.getSrcFBOEntity());
                alphaPaint.initBitmaps();
                MagnifyComponent magnifyComponent2 = this.magnifyComponent;
                if (magnifyComponent2 != null) {
                    magnifyComponent2.setMagnifyBitmap(cppPaintProcessor.getEffectBitmap());
                }
            }
        }
        ANRTrace.a(771);
    }

    @Nullable
    public final MagnifyComponent getMagnifyComponent() {
        ANRTrace.e(775);
        MagnifyComponent magnifyComponent = this.magnifyComponent;
        ANRTrace.a(775);
        return magnifyComponent;
    }

    @Nullable
    public final PaintMaskLayer getPaintMaskLayer() {
        ANRTrace.e(773);
        PaintMaskLayer paintMaskLayer = this.paintMaskLayer;
        ANRTrace.a(773);
        return paintMaskLayer;
    }

    /**
     * Passing null makes every later restore and sync skip the magnifier update.
     */
    public final void setMagnifyComponent(@Nullable MagnifyComponent magnifyComponent) {
        ANRTrace.e(776);
        this.magnifyComponent = magnifyComponent;
        ANRTrace.a(776);
    }

    /**
     * Passing null makes captureState leave out the manual mask and makes applyState skip both
     * clearing and restoring the mask buffer.
     */
    public final void setPaintMaskLayer(@Nullable PaintMaskLayer paintMaskLayer) {
        ANRTrace.e(774);
        this.paintMaskLayer = paintMaskLayer;
        ANRTrace.a(774);
    }
}
