/*
 * Builds a new MakeupPresetItemDecoration on every call, either directly through createDecoration
 * or through Function0.invoke, from one shared instance.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 预设项 ItemDecoration
 */
final class MakeupChildFragmentPresetItemDecorationInitializer extends Lambda implements Function0 {
    /**
     * A single shared factory; the decoration it builds is created per call, not cached here.
     */
    public static final MakeupChildFragmentPresetItemDecorationInitializer INSTANCE;

    static {
        ANRTrace.e(38845);
        // Static initialization runs once per class load and is thread-safe, so every caller sees
        // the same INSTANCE.
        INSTANCE = new MakeupChildFragmentPresetItemDecorationInitializer();
        ANRTrace.a(38845);
    }

    MakeupChildFragmentPresetItemDecorationInitializer() {
        // Arity 0 tells Lambda that this function takes no arguments, as Function0 requires.
        super(0);
    }

    /**
     * Returns a new decoration each time it is called.
     */
    @NonNull
    public final MakeupPresetItemDecoration createDecoration() {
        ANRTrace.e(38844);
        // Nothing is cached, so every RecyclerView that receives a result gets its own decoration
        // object.
        MakeupPresetItemDecoration makeupPresetItemDecoration = new MakeupPresetItemDecoration();
        ANRTrace.a(38844);
        return makeupPresetItemDecoration;
    }

    /**
     * The entry point used when this is the initializer of a lazy value; it just forwards to
     * createDecoration.
     */
    @Override
    public Object invoke() {
        ANRTrace.e(38844);
        MakeupPresetItemDecoration decoration = createDecoration();
        ANRTrace.a(38844);
        return decoration;
    }
}
