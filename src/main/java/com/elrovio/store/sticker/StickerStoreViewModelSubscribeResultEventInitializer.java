/*
 * Supplies the Boolean subscribe result LiveData for the sticker store view model through Kotlin's
 * Function0. invoke calls createEvent to allocate it and returns it as Object; INSTANCE is built
 * once in the static block and shared.
 */
package com.elrovio.store.sticker;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory that the subscribeResultEvent Lazy runs once to build its Boolean LiveData.
 */
final class StickerStoreViewModelSubscribeResultEventInitializer extends Lambda implements Function0 {
    /**
     * Stateless, so one shared instance serves every view model.
     */
    public static final StickerStoreViewModelSubscribeResultEventInitializer INSTANCE;

    static {
        ANRTrace.e(28581);
        INSTANCE = new StickerStoreViewModelSubscribeResultEventInitializer();
        ANRTrace.a(28581);
    }

    StickerStoreViewModelSubscribeResultEventInitializer() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @NonNull
    public final MutableLiveData<Boolean> createEvent() {
        ANRTrace.e(28580);
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        ANRTrace.a(28580);
        return data;
    }

    /**
     * Entry point used by the Lazy; returns a new LiveData with no value, so observers get nothing
     * until the first post.
     */
    @Override // Function0
    public Object invoke() {
        ANRTrace.e(28579);
        MutableLiveData<Boolean> data = createEvent();
        ANRTrace.a(28579);
        return data;
    }
}
