/*
 * Builds the Integer LiveData for the sticker store view model's subscribe event through Kotlin's
 * Function0. invoke forwards to createEvent, which allocates the holder, and returns it untyped;
 * the static INSTANCE is created once when the class loads.
 */
package com.elrovio.store.sticker;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory that the subscribeEvent Lazy runs once to build its Integer LiveData.
 */
final class StickerStoreViewModelSubscribeEventInitializer extends Lambda implements Function0 {
    /**
     * Stateless, so one shared instance serves every view model.
     */
    public static final StickerStoreViewModelSubscribeEventInitializer INSTANCE;

    static {
        ANRTrace.e(40017);
        INSTANCE = new StickerStoreViewModelSubscribeEventInitializer();
        ANRTrace.a(40017);
    }

    StickerStoreViewModelSubscribeEventInitializer() {
        // Arity 0 matches the argument-free invoke of Function0.
        super(0);
    }

    @NonNull
    public final MutableLiveData<Integer> createEvent() {
        ANRTrace.e(40016);
        // No initial value is given, so getValue returns null and observers stay silent until an
        // Integer is set or posted.
        MutableLiveData<Integer> data = new MutableLiveData<>();
        ANRTrace.a(40016);
        return data;
    }

    /**
     * Entry point used by the Lazy; returns a new LiveData with no value set.
     */
    @Override // Function0
    public Object invoke() {
        ANRTrace.e(40015);
        MutableLiveData<Integer> data = createEvent();
        ANRTrace.a(40015);
        return data;
    }
}
