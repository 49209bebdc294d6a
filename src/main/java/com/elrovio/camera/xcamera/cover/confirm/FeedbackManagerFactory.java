/*
 * Zero-argument Kotlin function whose invoke returns a new AdCapture on every call. The single
 * static INSTANCE can be handed out wherever such a supplier is expected.
 */
package com.elrovio.camera.xcamera.cover.confirm;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.adfilter.AdCapture;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FeedbackManagerFactory extends Lambda implements Function0 {
    public static final FeedbackManagerFactory INSTANCE;

    static {
        ANRTrace.e(34972);
        INSTANCE = new FeedbackManagerFactory();
        ANRTrace.a(34972);
    }

    FeedbackManagerFactory() {
        // Passing 0 declares the Kotlin lambda's arity as zero arguments.
        super(0);
    }

    @NonNull
    public final AdCapture invoke() {
        ANRTrace.e(34971);
        AdCapture adCapture = new AdCapture();
        ANRTrace.a(34971);
        return adCapture;
    }
}
