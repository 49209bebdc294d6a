/*
 * Turns positions reported by a DispersionLayer into the dispersion effect's normalized center and
 * asks the fragment's render processor to redraw. A touch while the first-use guide mask is
 * visible also dismisses the guide early, using the same reset that the three-second timer calls.
 */
package com.elrovio.studio.function;

import android.view.View;

import androidx.annotation.NonNull;

import com.elrovio.studio.effectrender.DispersionEffect;
import com.elrovio.studio.layer.DispersionLayer;
import com.elrovio.studio.processor.BaseEffectProcessor;
import com.elrovio.studio.processor.RenderProxyProcessor;
import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DispersionPositionListener extends Lambda implements Function1 {

    final DispersionLayer layer;

    final DispersionFragment fragment;

    DispersionPositionListener(final DispersionLayer layer, final DispersionFragment fragment) {
        super(1);
        this.layer = layer;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(final Object position) {
        ANRTrace.e(33909);
        // The position arrives as an Object and is cast to float[]. Two elements are read, x first
        // and then y.
        invoke((float[]) position);
        final Unit unit = Unit.INSTANCE;
        ANRTrace.a(33909);
        return unit;
    }

    public final void invoke(@NonNull final float[] it) {
        ANRTrace.e(33910);
        Intrinsics.checkNotNullParameter(it, "it");
        final View vMask = DispersionFragment.getViewBinding(this.fragment).vMask;
        Intrinsics.checkNotNullExpressionValue(vMask, "mViewBinding.vMask");
        // The visible mask marks the guide as still showing, so the first touch hides it without
        // waiting for the timer.
        if (ViewUtils.isVisible(vMask)) {
            DispersionFragment.resetOnTimeout(this.fragment);
        }
        // The touch position is stored relative to the view port size.
        this.fragment.getDispersionEffect().getCenter()[0] = it[0] / this.layer.getViewPortWidth();
        // For example, y 960 on a viewport height of 1920 gives 0.5. Because this is float
        // division, a zero viewport size gives infinity or NaN instead of throwing.
        this.fragment.getDispersionEffect().getCenter()[1] = it[1] / this.layer.getViewPortHeight();
        final RenderProxyProcessor<DispersionEffect> renderProcessor = DispersionFragment.getProcessor(this.fragment);
        // The processor is null until onGlReady, so moves before then update the center without a
        // redraw.
        if (renderProcessor != null) {
            BaseEffectProcessor.requestRender$default(renderProcessor, false, null, 3, null);
        }
        ANRTrace.a(33910);
    }
}
