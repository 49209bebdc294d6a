/*
 * Builds a three-stop LinearGradient from CameraCaptureView's outer radius and hands it out
 * through Function0 for lazy creation. invoke delegates to createGradient, and the static block
 * makes the single INSTANCE when the class loads.
 */
package com.elrovio.camera.xcamera.widget;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for the diagonal LinearGradient shared by the capture view.
 */
final class CameraCaptureViewGradientInitializer extends Lambda implements Function0 {
    public static final CameraCaptureViewGradientInitializer INSTANCE;

    static {
        ANRTrace.enter(9892);
        INSTANCE = new CameraCaptureViewGradientInitializer();
        ANRTrace.exit(9892);
    }

    CameraCaptureViewGradientInitializer() {
        super(0);
    }

    @NonNull
    public final LinearGradient createGradient() {
        ANRTrace.enter(9891);
        // The radius is read once, at creation, and a LinearGradient's points and colors can't be
        // changed afterwards, so a different radius needs a new gradient.
        CameraCaptureView.Dimens dimens = CameraCaptureView.companion;
        float gradientRadius = dimens.getOuterRadius();
        float gradientRadius2 = -dimens.getOuterRadius();
        float gradientRadius3 = -dimens.getOuterRadius();
        // Runs corner to corner from (r, -r) to (-r, r) around the origin, so drawing must
        // translate to the center. For example, r = 10 gives (10, -10) to (-10, 10). Each long
        // literal is above Integer.MAX_VALUE, so the int cast keeps its low 32 bits as an ARGB
        // value.
        LinearGradient linearGradient = new LinearGradient(gradientRadius, gradientRadius2, gradientRadius3, dimens.getOuterRadius(), new int[]{(int) 4294920369L, (int) 4294857599L, (int) 4294793820L}, new float[]{0.0f, 0.59f, 1.0f}, Shader.TileMode.CLAMP);
        ANRTrace.exit(9891);
        return linearGradient;
    }

    @Override
    public Object invoke() {
        ANRTrace.enter(9890);
        LinearGradient linearGradient = createGradient();
        ANRTrace.exit(9890);
        return linearGradient;
    }
}
