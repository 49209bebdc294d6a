/*
 * Lets a Kotlin five-argument function act as the brightness calculator. computeBrightness passes
 * its arguments to the function in the same order and turns the Number it returns into an int.
 */
package com.elrovio.camera.xcamera;

import android.graphics.RectF;

import com.renvozo.library.camera.focus.FaceFocusExposure;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;

// Adapts a five-argument function to the brightness callback.
final class FunctionCallbackAdapter implements FaceFocusExposure.BrightnessCalculator {
    private final Function5 function;

    FunctionCallbackAdapter(Function5 function) {
        this.function = function;
    }

    @Override
    public final int computeBrightness(byte[] result, int width, int height, int rotation, RectF faceRect) {
        ANRTrace.begin(20767);
        Object value = function.invoke(result, width, height, rotation, faceRect);
        // A null result throws here, and a result that is not a Number fails the cast; fractional
        // values are truncated, so 127.9 becomes 127.
        Intrinsics.checkNotNullExpressionValue(value, "invoke(...)");
        int brightness = ((Number) value).intValue();
        ANRTrace.end(20767);
        return brightness;
    }
}
