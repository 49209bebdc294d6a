/*
 * Builds the Integer LiveData behind the sticker store view model's UI reply event through
 * Kotlin's Function0. invoke wraps createEvent, which allocates the holder, and returns it as
 * Object; the shared INSTANCE holds no fields.
 */
package com.elrovio.store.sticker;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory that the uiReplyEvent Lazy runs once to build its Integer LiveData.
 */
final class StickerStoreViewModelUiReplyEventInitializer extends Lambda implements Function0 {
    /**
     * Stateless, so one shared instance serves every view model.
     */
    public static final StickerStoreViewModelUiReplyEventInitializer INSTANCE;

    static {
        ANRTrace.e(18056);
        INSTANCE = new StickerStoreViewModelUiReplyEventInitializer();
        ANRTrace.a(18056);
    }

    StickerStoreViewModelUiReplyEventInitializer() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @NonNull
    public final MutableLiveData<Integer> createEvent() {
        ANRTrace.e(18055);
        // Built empty: observers hear nothing and getValue returns null until an Integer is set or
        // posted.
        MutableLiveData<Integer> data = new MutableLiveData<>();
        ANRTrace.a(18055);
        return data;
    }

    /**
     * Entry point used by the Lazy; returns a new LiveData with no value set.
     */
    @Override // Function0
    public Object invoke() {
        ANRTrace.e(18054);
        MutableLiveData<Integer> data = createEvent();
        ANRTrace.a(18054);
        return data;
    }
}
