/*
 * Supplies a Handler bound to the main looper through Kotlin's Function0, so a lazy property can
 * create it on first use. invoke delegates to createHandler, and each body is wrapped in a pair of
 * ANRTrace calls with its own id.
 */
package com.elrovio.camera.xcamera.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for ArPerformanceRecorder's Handler. It is a single shared stateless instance,
 * and each call to invoke builds a new Handler.
 */
final class ArPerformanceRecorderHandlerInitializer extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final ArPerformanceRecorderHandlerInitializer INSTANCE;

    ArPerformanceRecorderHandlerInitializer() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @NonNull
    public final Handler createHandler() {
        ANRTrace.e(28733);
        // Binding to the main looper means the report task and the sample list are accessed on the
        // main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        ANRTrace.a(28733);
        return handler;
    }

    @Override
    public Object invoke() {
        ANRTrace.e(28732);
        // The Handler goes back as Object because the erased Function0.invoke signature requires
        // it.
        Handler handler = createHandler();
        ANRTrace.a(28732);
        return handler;
    }

    static {
        ANRTrace.e(28734);
        INSTANCE = new ArPerformanceRecorderHandlerInitializer();
        ANRTrace.a(28734);
    }
}
