/*
 * Applies a brushed mask bitmap to the fragment's masked effect processor, either as a mask or as
 * the effect parameter, depending on the eraser flag. When the processor reports success, it
 * records the manual step with the fragment's stack logic and refreshes the magnifier image.
 * DarkCircleMaskCallback builds it with the flag and bitmap it received, and invoke wraps onInvoke
 * and returns Unit.
 */
package com.elrovio.studio.function;

import android.graphics.Bitmap;

import com.elrovio.studio.MagnifyComponent;
import com.elrovio.studio.processor.MaskedEffectProcessor;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DarkCircleMaskAction extends Lambda implements Function0 {

    final DarkCircleMaskCallback callback;

    final boolean isEraser;

    final Bitmap maskBitmap;

    DarkCircleMaskAction(final DarkCircleMaskCallback callback, final boolean isEraser, final Bitmap maskBitmap) {
        super(0);
        this.callback = callback;
        this.isEraser = isEraser;
        this.maskBitmap = maskBitmap;
    }

    @Override
    public Object invoke() {
        ANRTrace.e(12869);
        onInvoke();
        final Unit unit = Unit.INSTANCE;
        ANRTrace.a(12869);
        return unit;
    }

    public final void onInvoke() {
        ANRTrace.e(12870);
        Boolean success;
        // The eraser flag picks the processor call: applyMaskEffect when true,
        // applyEffectWithParam when false. In both branches a missing processor leaves success as
        // null.
        if (this.isEraser) {
            final MaskedEffectProcessor effectProcessor = DarkCircleFragment.getEffectProcessor(this.callback.fragment);
            if (effectProcessor != null) {
                success = effectProcessor.applyMaskEffect(this.maskBitmap);
            }
            else {
                success = null;
            }
        }
        else {
            final MaskedEffectProcessor effectProcessor = DarkCircleFragment.getEffectProcessor(this.callback.fragment);
            if (effectProcessor != null) {
                success = effectProcessor.applyEffectWithParam(this.maskBitmap);
            }
            else {
                success = null;
            }
        }
        // areEqual accepts null, so a null or FALSE result skips both the stack confirm and the
        // magnifier update.
        if (Intrinsics.areEqual(success, Boolean.TRUE)) {
            DarkCircleFragment.getStackLogic(this.callback.fragment).onManualEffectConfirm(this.isEraser, true);
            final MagnifyComponent magnifyComponent = DarkCircleFragment.getViewBinding(this.callback.fragment).magnifyComponent;
            // The processor is fetched again here, and if it is null the magnifier is given a null
            // bitmap.
            final MaskedEffectProcessor effectProcessor = DarkCircleFragment.getEffectProcessor(this.callback.fragment);
            magnifyComponent.setMagnifyBitmap(effectProcessor != null ? effectProcessor.getEffectBitmap() : null);
        }
        ANRTrace.a(12870);
    }
}
