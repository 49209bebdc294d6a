/*
 * Supplies the Handler for GaldaRixLoadingCover's lazy holder: invoke delegates to newHandler,
 * which builds a Handler bound to the calling thread's Looper.
 */
package com.elrovio.camera.xcamera.cover.confirmbottomfunction;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class GaldaRixLoadingCoverPostDelayedHandlerInitializer extends Lambda implements Function0 {
    /**
     * Has no fields, so one shared instance serves every lazy holder.
     */
    public static final GaldaRixLoadingCoverPostDelayedHandlerInitializer INSTANCE;

    static {
        ANRTrace.e(18841);
        // Created once, when the class is first initialized.
        INSTANCE = new GaldaRixLoadingCoverPostDelayedHandlerInitializer();
        ANRTrace.a(18841);
    }

    GaldaRixLoadingCoverPostDelayedHandlerInitializer() {
        // Arity 0 matches Function0.
        super(0);
    }

    @NonNull
    public final Handler newHandler() {
        ANRTrace.e(18840);
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, or it throws.
        Handler handler = new Handler();
        ANRTrace.a(18840);
        return handler;
    }

    @Override
    public Object invoke() {
        ANRTrace.e(18839);
        // Every call builds a fresh Handler; nothing here caches it.
        Handler handler = newHandler();
        ANRTrace.a(18839);
        return handler;
    }
}
