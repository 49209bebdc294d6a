/*
 * Deferred step that runs after a manual brush stroke. It sends the stroke mask to the fragment's
 * manual processor and, only when the processor reports success, confirms the manual edit and
 * refreshes the magnifier. MaskResultCallback creates it with the eraser flag and the mask bitmap,
 * then passes it to the fragment's runAfterDelay.
 */
package com.elrovio.studio.function;

import android.graphics.Bitmap;

import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 打上蒙层
 */
final class MaskApplyAction extends Lambda<Unit> implements Function0<Unit> {

    final MaskResultCallback callback;
    final boolean isEraser;
    final Bitmap maskBitmap;

    MaskApplyAction(MaskResultCallback callback, boolean isEraser, Bitmap bitmap) {
        super(0);
        this.callback = callback;
        this.isEraser = isEraser;
        this.maskBitmap = bitmap;
    }

    @Override
    public Unit invoke() {
        ANRTrace.enter(36783);
        applyMask();
        Unit unit = Unit.INSTANCE;
        ANRTrace.exit(36783);
        return unit;
    }

    public final void applyMask() {
        ANRTrace.enter(36784);
        // Eraser strokes go to applyMaskEffect and paint strokes to applyEffectWithParam. While
        // the fragment has no manual processor, the result is null.
        Boolean applyMaskEffect = isEraser
                ? callback.fragment.getAutoManualProcessor() != null ? callback.fragment.getAutoManualProcessor().applyMaskEffect(maskBitmap)
                : null
                : callback.fragment.getAutoManualProcessor() != null ? callback.fragment.getAutoManualProcessor().applyEffectWithParam(maskBitmap)
                : null;
        // A null or false result skips both steps, so a stroke that was not processed is never
        // confirmed and the magnifier keeps its previous bitmap.
        if (Intrinsics.areEqual(applyMaskEffect, Boolean.TRUE)) {
            RemoveWrinkleFragment.getAutoManualLogicOf(callback.fragment).onManualEffectConfirm(isEraser, true);
            RemoveWrinkleFragment.getViewBinding(callback.fragment).magnifyComponent.setMagnifyBitmap(callback.fragment.getAutoManualProcessor() != null ? callback.fragment.getAutoManualProcessor().getEffectBitmap() : null);
        }
        ANRTrace.exit(36784);
    }
}
