/*
 * Holds state for a doodle store screen: a selected index, a search keyword and four LiveData
 * channels. Each channel is built by its initializer on first access through a Kotlin lazy and
 * then reused, so observers and posters always get the same instance. Of the four, this class
 * writes only to tagDataEvent, in loadTags; the other three are just exposed for outside code to
 * post to or observe.
 */
package com.elrovio.store.doodle;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.studio.doodle.DoodleCategory;
import com.elrovio.studio.doodle.NewDoodleRepository;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.List;

public final class DoodleStoreViewModel extends AndroidViewModel {

    /**
     * Keeps -6 until setSelectedIndex is called. Any int is accepted, with no range check.
     */
    private int selectedIndex = -6;

    @Nullable
    private String keyword;

    @NonNull
    private final Lazy tagDataEvent = LazyKt.lazy(DoodleStoreViewModelTagDataEventInitializer.INSTANCE);

    @NonNull
    private final Lazy subscribeEvent = LazyKt.lazy(DoodleStoreViewModelSubscribeEventInitializer.INSTANCE);

    @NonNull
    private final Lazy subscribeResultEvent = LazyKt.lazy(DoodleStoreViewModelSubscribeResultEventInitializer.INSTANCE);

    @NonNull
    private final Lazy uiReplyEvent = LazyKt.lazy(DoodleStoreViewModelUiReplyEventInitializer.INSTANCE);

    public DoodleStoreViewModel(@NonNull Application application) {
        super(application);
    }

    @NonNull
    public final MutableLiveData<Integer> getSubscribeEvent() {
        ANRTrace.begin(16864);
        // Lazy returns an untyped value, so it is cast here; the element type depends on what the
        // initializer creates.
        MutableLiveData<Integer> mutableLiveData = (MutableLiveData) subscribeEvent.getValue();
        ANRTrace.end(16864);
        return mutableLiveData;
    }

    @NonNull
    public final MutableLiveData<Boolean> getSubscribeResultEvent() {
        ANRTrace.begin(16865);
        MutableLiveData<Boolean> mutableLiveData = (MutableLiveData) subscribeResultEvent.getValue();
        ANRTrace.end(16865);
        return mutableLiveData;
    }

    @NonNull
    public final MutableLiveData<List<DoodleCategory>> getTagDataEvent() {
        ANRTrace.begin(16863);
        MutableLiveData<List<DoodleCategory>> mutableLiveData = (MutableLiveData) tagDataEvent.getValue();
        ANRTrace.end(16863);
        return mutableLiveData;
    }

    @NonNull
    public final MutableLiveData<String> getUiReplyEvent() {
        ANRTrace.begin(16866);
        MutableLiveData<String> mutableLiveData = (MutableLiveData) uiReplyEvent.getValue();
        ANRTrace.end(16866);
        return mutableLiveData;
    }

    public final void loadTags() {
        ANRTrace.begin(16867);
        // Copies the visible categories into a new ArrayList, so later changes to the repository's
        // list do not reach observers. setValue must be called on the main thread, so loadTags
        // must be called there too.
        getTagDataEvent().setValue(new ArrayList(NewDoodleRepository.INSTANCE.getVisibleCategories()));
        ANRTrace.end(16867);
    }

    public final void setKeyword(@Nullable String str) {
        ANRTrace.begin(16862);
        this.keyword = str;
        ANRTrace.end(16862);
    }

    public final void setSelectedIndex(int i) {
        ANRTrace.begin(16860);
        this.selectedIndex = i;
        ANRTrace.end(16860);
    }

    @Nullable
    public final String getKeyword() {
        ANRTrace.begin(16861);
        String str = this.keyword;
        ANRTrace.end(16861);
        return str;
    }

    public final int getSelectedIndex() {
        ANRTrace.begin(16859);
        int i = this.selectedIndex;
        ANRTrace.end(16859);
        return i;
    }
}
