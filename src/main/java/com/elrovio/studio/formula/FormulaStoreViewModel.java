/*
 * Holds the formula store's state as four lazily created LiveData streams: the category list,
 * subscribe events, subscribe results and the chosen formula id. FormulaStoreActivity and its
 * observers subscribe to these streams, and loadCategories feeds the category stream from
 * FormulaRepo.
 */
package com.elrovio.studio.formula;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.List;

public final class FormulaStoreViewModel extends AndroidViewModel {
    private int selectedCategoryIndex = -6;

    public final void setSelectedCategoryIndex(int index) {
        ANRTrace.begin(17366);
        selectedCategoryIndex = index;
        ANRTrace.end(17366);
    }

    public final int getSelectedCategoryIndex() {
        ANRTrace.begin(17365);
        int index = selectedCategoryIndex;
        ANRTrace.end(17365);
        return index;
    }

    /**
     * Each stream is created on the first call to its getter, and that same instance is returned
     * afterwards, so emitters and observers always share it.
     */
    @NonNull
    private final Lazy tagDataEvent = LazyKt.lazy(FormulaStoreViewModelTagDataEventInitializer.INSTANCE);

    @NonNull
    public final MutableLiveData<List<FormulaCategory>> getTagDataEvent() {
        ANRTrace.begin(17367);
        final MutableLiveData data = (MutableLiveData) tagDataEvent.getValue();
        ANRTrace.end(17367);
        return data;
    }

    @NonNull
    private final Lazy subscribeEvent = LazyKt.lazy(FormulaStoreViewModel$subscribeEvent$2.INSTANCE);

    @NonNull
    public final MutableLiveData<Integer> getSubscribeEvent() {
        ANRTrace.begin(17368);
        final MutableLiveData data = (MutableLiveData) subscribeEvent.getValue();
        ANRTrace.end(17368);
        return data;
    }

    @NonNull
    private final Lazy subscribeResultEvent = LazyKt.lazy(
            FormulaStoreViewModel$subscribeResultEvent$2.INSTANCE
    );

    @NonNull
    public final MutableLiveData<Boolean> getSubscribeResultEvent() {
        ANRTrace.begin(17369);
        final MutableLiveData data = (MutableLiveData) subscribeResultEvent.getValue();
        ANRTrace.end(17369);
        return data;
    }

    @NonNull
    private final Lazy uiReplyEvent = LazyKt.lazy(FormulaStoreViewModelUiReplyEventInitializer.INSTANCE);

    @NonNull
    public final MutableLiveData<String> getUiReplyEvent() {
        ANRTrace.begin(17370);
        final MutableLiveData data = (MutableLiveData) uiReplyEvent.getValue();
        ANRTrace.end(17370);
        return data;
    }

    public final void loadCategories() {
        ANRTrace.begin(17371);
        // Copies the repository's visible categories into a new ArrayList on each call, so every
        // call emits a distinct list. setValue must run on the main thread, and it triggers
        // CategoriesObserver to rebuild the tags and pages.
        getTagDataEvent().setValue(new ArrayList(FormulaRepo.INSTANCE.getVisibleCategories()));
        ANRTrace.end(17371);
    }

    public FormulaStoreViewModel(@NonNull Application application) {
        super(application);
    }
}
