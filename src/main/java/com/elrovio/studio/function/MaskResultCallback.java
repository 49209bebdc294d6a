/*
 * Receives each finished stroke from the paint mask layer as an eraser flag plus a mask bitmap. It
 * does not process the stroke inline; it schedules a MaskApplyAction on the fragment. The fragment
 * registers this callback in onCreateView.
 */
package com.elrovio.studio.function;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 手动涂抹的时候的回调
 */
final class MaskResultCallback extends Lambda<Unit> implements Function2<Boolean, Bitmap, Unit> {

    final RemoveWrinkleFragment fragment;

    MaskResultCallback(RemoveWrinkleFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean bool, Bitmap bitmap) {
        ANRTrace.enter(2621);
        // The boxed flag is unboxed here, so a null Boolean throws a NullPointerException.
        invoke(bool.booleanValue(), bitmap);
        Unit unit = Unit.INSTANCE;
        ANRTrace.exit(2621);
        return unit;
    }

    public final void invoke(boolean isEraser, @NonNull Bitmap maskBitmap) {
        ANRTrace.enter(2622);
        Intrinsics.checkNotNullParameter(maskBitmap, "maskBitmap");
        fragment.runAfterDelay(new MaskApplyAction(this, isEraser, maskBitmap));
        ANRTrace.exit(2622);
    }
}
