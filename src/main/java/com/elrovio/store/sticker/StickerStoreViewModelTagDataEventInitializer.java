/*
 * Builds the LiveData that holds the sticker store's category list, a List of StickerCategory,
 * through Kotlin's Function0. invoke delegates to createEvent and returns the holder untyped, and
 * the static INSTANCE is created once when the class loads.
 */
package com.elrovio.store.sticker;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renvozo.template.bean.StickerCategory;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Factory that the tagDataEvent Lazy runs once to build the LiveData holding the category list.
 */
final class StickerStoreViewModelTagDataEventInitializer extends Lambda implements Function0 {
    /**
     * Stateless, so one shared instance serves every view model.
     */
    public static final StickerStoreViewModelTagDataEventInitializer INSTANCE;

    static {
        ANRTrace.e(20022);
        INSTANCE = new StickerStoreViewModelTagDataEventInitializer();
        ANRTrace.a(20022);
    }

    StickerStoreViewModelTagDataEventInitializer() {
        // Arity 0 matches the argument-free invoke of Function0.
        super(0);
    }

    @NonNull
    public final MutableLiveData<List<StickerCategory>> createEvent() {
        ANRTrace.e(20021);
        MutableLiveData<List<StickerCategory>> data = new MutableLiveData<>();
        ANRTrace.a(20021);
        return data;
    }

    /**
     * Entry point used by the Lazy; the new LiveData stays empty until loadTagData sets a value.
     */
    @Override // Function0
    public Object invoke() {
        ANRTrace.e(20020);
        MutableLiveData<List<StickerCategory>> data = createEvent();
        ANRTrace.a(20020);
        return data;
    }
}
