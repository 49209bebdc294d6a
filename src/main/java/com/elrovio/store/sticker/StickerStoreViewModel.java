/*
 * Keeps the sticker store screen's state, which is the tab type, the selected position, a loaded
 * flag and the selected group, together with several LiveData channels that the screen and its
 * parts share. Each event channel is built lazily by its own initializer singleton the first time
 * its getter runs, and that same MutableLiveData instance is returned for the rest of the
 * ViewModel's life. selectedGroup is created eagerly in the constructor instead. loadTagData fills
 * the tag channel from StickerManager's visible categories, and observers of getTagDataEvent
 * receive that list. Every accessor wraps its body in an ANRTrace.e and ANRTrace.a pair that uses
 * the same id.
 */
package com.elrovio.store.sticker;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.studio.sticker.StickerManager;
import com.renvozo.template.bean.StickerCategory;
import com.renvozo.template.bean.StickerGroup;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.List;

public final class StickerStoreViewModel extends AndroidViewModel {

    /**
     * tabType holds -6 until setTabType is called.
     */
    private int tabType = -6;
    /**
     * position holds -1 until setPosition is called.
     */
    private int position = -1;
    @NonNull
    private final Lazy tagDataEvent = LazyKt.lazy(StickerStoreViewModelTagDataEventInitializer.INSTANCE);
    @NonNull
    private final Lazy subscribeEvent = LazyKt.lazy(StickerStoreViewModelSubscribeEventInitializer.INSTANCE);
    @NonNull
    private final Lazy subscribeResultEvent = LazyKt.lazy(StickerStoreViewModelSubscribeResultEventInitializer.INSTANCE);
    @NonNull
    private final Lazy stickerThumbEvent = LazyKt.lazy(StickerStoreViewModelStickerThumbEventInitializer.INSTANCE);
    @NonNull
    private final Lazy uiReplyEvent = LazyKt.lazy(StickerStoreViewModelUiReplyEventInitializer.INSTANCE);
    @NonNull
    private final MutableLiveData<StickerGroup> selectedGroup;
    /**
     * Only setLoaded changes this flag, and loadTagData does not set it, so callers must mark
     * loading as done themselves.
     */
    private boolean loaded = false;

    public StickerStoreViewModel(@NonNull Application application) {
        super(application);
        selectedGroup = new MutableLiveData<>();
    }

    public final int getTabType() {
        ANRTrace.e(28262);
        int tabType = this.tabType;
        ANRTrace.a(28262);
        return tabType;
    }

    public final boolean isLoaded() {
        ANRTrace.e(28260);
        boolean loaded = this.loaded;
        ANRTrace.a(28260);
        return loaded;
    }

    public final void setLoaded(boolean value) {
        ANRTrace.e(28261);
        loaded = value;
        ANRTrace.a(28261);
    }

    public final void setPosition(int position) {
        ANRTrace.e(28265);
        this.position = position;
        ANRTrace.a(28265);
    }

    public final void setTabType(int type) {
        ANRTrace.e(28263);
        tabType = type;
        ANRTrace.a(28263);
    }

    @NonNull
    public final MutableLiveData<List<StickerCategory>> getTagDataEvent() {
        ANRTrace.e(28266);
        // The raw cast depends on the initializer producing a MutableLiveData, and the element
        // type List<StickerCategory> is not checked when the value is read.
        MutableLiveData value = (MutableLiveData) tagDataEvent.getValue();
        ANRTrace.a(28266);
        return value;
    }

    public final int getPosition() {
        ANRTrace.e(28264);
        int position = this.position;
        ANRTrace.a(28264);
        return position;
    }

    @NonNull
    public final MutableLiveData<StickerGroup> getSelectedGroup() {
        ANRTrace.e(28271);
        MutableLiveData<StickerGroup> selectedGroup = this.selectedGroup;
        ANRTrace.a(28271);
        return selectedGroup;
    }

    @NonNull
    public final MutableLiveData<Integer> getSubscribeEvent() {
        ANRTrace.e(28267);
        MutableLiveData value = (MutableLiveData) subscribeEvent.getValue();
        ANRTrace.a(28267);
        return value;
    }

    @NonNull
    public final MutableLiveData<Boolean> getSubscribeResultEvent() {
        ANRTrace.e(28268);
        MutableLiveData value = (MutableLiveData) subscribeResultEvent.getValue();
        ANRTrace.a(28268);
        return value;
    }

    @NonNull
    public final MutableLiveData<Boolean> getStickerThumbEvent() {
        ANRTrace.e(28269);
        MutableLiveData value = (MutableLiveData) stickerThumbEvent.getValue();
        ANRTrace.a(28269);
        return value;
    }

    @NonNull
    public final MutableLiveData<Integer> getUiReplyEvent() {
        ANRTrace.e(28270);
        MutableLiveData value = (MutableLiveData) uiReplyEvent.getValue();
        ANRTrace.a(28270);
        return value;
    }

    public final void loadTagData() {
        ANRTrace.e(28272);
        // Wrapping the categories in a new ArrayList gives each emission its own list instance.
        // LiveData.setValue must be called on the main thread, so loadTagData must be called there
        // too.
        getTagDataEvent().setValue(new ArrayList<>(StickerManager.INSTANCE.getVisibleCategories()));
        ANRTrace.a(28272);
    }
}
