/*
 * Receives eye-enlarge parameters, defers the work through the fragment's delayed runner, then
 * applies the parameters with the fragment's auto processor. Only if the processor accepts them
 * does it confirm a manual effect on the auto/manual stack and show the processed bitmap in the
 * magnifier.
 */
package com.elrovio.studio.function;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.elrovio.studio.MagnifyComponent;
import com.elrovio.studio.function.automanual.AutoManualStackLogic;
import com.elrovio.studio.layer.EyeEnlargeLayer;
import com.elrovio.studio.processor.MaskedEffectProcessor;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 大眼参数更新
 */
final class EyeEnlargeEntityFunction extends Lambda implements Function1 {
    /**
     * Read only when the deferred task runs, so the task sees the fragment's processor and binding
     * at that moment.
     */
    final /* synthetic */ EyeEnlargeFragment fragment;

    EyeEnlargeEntityFunction(EyeEnlargeFragment eyeEnlargeFragment) {
        // Arity 1 marks this as a one-argument function.
        super(1);
        this.fragment = eyeEnlargeFragment;
    }

    /**
     * Casts its argument, so anything but EyeEnlargeParams throws ClassCastException.
     */
    @Override
    public /* bridge */ /* synthetic */ Object invoke(Object obj) {
        ANRTrace.begin(31708);
        invoke((EyeEnlargeLayer.EyeEnlargeParams) obj);
        Unit unit = Unit.INSTANCE;
        ANRTrace.end(31708);
        return unit;
    }

    public final void invoke(@NonNull final EyeEnlargeLayer.EyeEnlargeParams eyeEnlargeParams) {
        ANRTrace.begin(31708);
        // Null is rejected here, before anything is scheduled.
        Intrinsics.checkNotNullParameter(eyeEnlargeParams, "entity");
        this.fragment.runAfterDelay(new Function0() {
            @Override
            public /* bridge */ /* synthetic */ Object invoke() {
                ANRTrace.begin(22722);
                invoke_2();
                Unit unit = Unit.INSTANCE;
                ANRTrace.end(22722);
                return unit;
            }

            public final void invoke_2() {
                ANRTrace.begin(22723);
                MaskedEffectProcessor autoProcessor = fragment.getAutoProcessor();
                // When the processor is null or declines the parameters, nothing is confirmed or
                // redrawn.
                if (autoProcessor != null && autoProcessor.applyEffectWithParam(eyeEnlargeParams)) {
                    AutoManualStackLogic.onManualEffectConfirmWithDefaults(EyeEnlargeFragment.getAutoManualLogic(fragment), false, true, 1, null);
                    MagnifyComponent magnifyComponent = EyeEnlargeFragment.getViewBinding(fragment).magnifyComponent;
                    // The processor is fetched again, so if it is null by now the magnifier gets a
                    // null bitmap.
                    MaskedEffectProcessor effectProcessor = fragment.getAutoProcessor();
                    Bitmap effectBitmap = effectProcessor != null ? effectProcessor.getEffectBitmap() : null;
                    magnifyComponent.setMagnifyBitmap(effectBitmap);
                }
                ANRTrace.end(22723);
            }
        });
        ANRTrace.end(31708);
    }
}
