/*
 * Function0 singleton that returns a new MakeupGroupSpacingDecoration each time it is invoked.
 */
package com.elrovio.studio.function.makeup;

import androidx.annotation.NonNull;

import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupGroupSpacingDecoration;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer that builds the spacing decoration for the makeup group list; a single shared
 * instance is enough because it holds no state.
 */
final class StudioMakeupFragmentItemDecorationInitializer extends Lambda implements Function0 {
    /**
     * Created once in the static initializer; callers reuse it rather than constructing their own.
     */
    public static final StudioMakeupFragmentItemDecorationInitializer INSTANCE;

    static {
        ANRTrace.e(23240);
        INSTANCE = new StudioMakeupFragmentItemDecorationInitializer();
        ANRTrace.a(23240);
    }

    StudioMakeupFragmentItemDecorationInitializer() {
        super(0);
    }

    /**
     * Each call returns a new decoration, so every caller gets its own instance.
     */
    @NonNull
    public final MakeupGroupSpacingDecoration createDecoration() {
        ANRTrace.e(23239);
        MakeupGroupSpacingDecoration $this$apply = new MakeupGroupSpacingDecoration();
        ANRTrace.a(23239);
        return $this$apply;
    }

    /**
     * Returns the decoration typed as Object to satisfy Function0, so callers cast it back.
     */
    @Override
    public Object invoke() {
        ANRTrace.e(23238);
        Object object = createDecoration();
        ANRTrace.a(23238);
        return object;
    }
}
