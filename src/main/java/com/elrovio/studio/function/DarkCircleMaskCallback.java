/*
 * Receives an eraser flag and a mask bitmap as a two-argument Kotlin function and unboxes them. It
 * then hands them to a new DarkCircleMaskAction, which it schedules through the fragment's
 * runAfterDelay.
 */
package com.elrovio.studio.function;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DarkCircleMaskCallback extends Lambda implements Function2 {

    final DarkCircleFragment fragment;

    DarkCircleMaskCallback(final DarkCircleFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(final Object isEraser, final Object maskBitmap) {
        ANRTrace.e(21806);
        // The generic arguments are cast directly, so a value of the wrong type fails here with
        // ClassCastException.
        invoke(((Boolean) isEraser).booleanValue(), (Bitmap) maskBitmap);
        final Unit unit = Unit.INSTANCE;
        ANRTrace.a(21806);
        return unit;
    }

    public final void invoke(final boolean isEraser, @NonNull final Bitmap maskBitmap) {
        ANRTrace.e(21807);
        // A null bitmap throws here before anything is scheduled, so the deferred action always
        // receives a non-null bitmap.
        Intrinsics.checkNotNullParameter(maskBitmap, "maskBitmap");
        ((BaseSubFragment) this.fragment).runAfterDelay(new DarkCircleMaskAction(this, isEraser, maskBitmap));
        ANRTrace.a(21807);
    }
}
