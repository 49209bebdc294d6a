/*
 * Creates a SharedPrefStore named "MAKEUP_CONFIG" on the application context, either through
 * createSpConfig or through Function0.invoke, from one shared instance.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup;

import androidx.annotation.NonNull;

import com.elrovio.util.common.SharedPrefStore;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.core.context.AppContext;

/**
 * Lazy initializer for MakeupConfig's preference store, bound to the application context.
 */
final class MakeupConfigSpConfigInitializer extends Lambda implements Function0 {
    /**
     * Built once by the static initializer below and shared by every caller.
     */
    public static final MakeupConfigSpConfigInitializer INSTANCE;

    static {
        ANRTrace.e(21230);
        INSTANCE = new MakeupConfigSpConfigInitializer();
        ANRTrace.a(21230);
    }

    MakeupConfigSpConfigInitializer() {
        // Arity 0 for Lambda, matching the no-argument Function0.
        super(0);
    }

    @NonNull
    public final SharedPrefStore createSpConfig() {
        // Every call builds a new SharedPrefStore object; nothing is cached here.
        ANRTrace.e(21229);
        // Uses the application context, so the store does not hold on to any screen.
        SharedPrefStore sharedPrefStore = new SharedPrefStore(AppContext.getContext(), "MAKEUP_CONFIG");
        ANRTrace.a(21229);
        return sharedPrefStore;
    }

    @Override
    public Object invoke() {
        // Forwards to createSpConfig, so a lazy delegate using this instance gets the same store
        // setup as a direct call.
        ANRTrace.e(21228);
        SharedPrefStore sharedPrefStore = createSpConfig();
        ANRTrace.a(21228);
        return sharedPrefStore;
    }
}
