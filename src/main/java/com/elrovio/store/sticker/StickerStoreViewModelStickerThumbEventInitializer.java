/*
 * Builds the Boolean LiveData behind the sticker store view model's thumbnail event through
 * Kotlin's Function0. invoke wraps createEvent, the typed call that allocates the holder, and
 * returns it as Object.
 */
package com.elrovio.store.sticker;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory that the tagless stickerThumbEvent Lazy runs once to build its Boolean LiveData.
 */
final class StickerStoreViewModelStickerThumbEventInitializer extends Lambda implements Function0 {
    /**
     * Stateless, so one shared instance serves every view model.
     */
    public static final StickerStoreViewModelStickerThumbEventInitializer INSTANCE;

    static {
        ANRTrace.e(4379);
        INSTANCE = new StickerStoreViewModelStickerThumbEventInitializer();
        ANRTrace.a(4379);
    }

    StickerStoreViewModelStickerThumbEventInitializer() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @NonNull
    public final MutableLiveData<Boolean> createEvent() {
        ANRTrace.e(4378);
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        ANRTrace.a(4378);
        return data;
    }

    /**
     * Entry point used by the Lazy; returns a new LiveData with no value set.
     */
    @Override // Function0
    public Object invoke() {
        ANRTrace.e(4377);
        MutableLiveData<Boolean> data = createEvent();
        ANRTrace.a(4377);
        return data;
    }
}
