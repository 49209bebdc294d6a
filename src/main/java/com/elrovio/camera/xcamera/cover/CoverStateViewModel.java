/*
 * Holds observable state for a cover as AndroidX MutableLiveData: visible, enabled, selected and
 * loading flags plus a list of video segments. Every holder is created without a value, so
 * observers receive nothing until something is set. The getters hand out the mutable holders
 * themselves, so any caller can both observe and write them. As an AndroidViewModel it is kept by
 * whichever ViewModel store created it, not by a single view.
 */
package com.elrovio.camera.xcamera.cover;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.camera.VideoSegmentManager;
import com.res.ANRTrace;

import java.util.List;

public final class CoverStateViewModel extends AndroidViewModel {

    /**
     * List of VideoSegmentManager.Segment items; a holder built with the no-argument constructor
     * returns null from getValue until a value is set.
     */
    @NonNull
    private final MutableLiveData<List<VideoSegmentManager.Segment>> filterItems = new MutableLiveData<>();

    public CoverStateViewModel(@NonNull Application application) {
        super(application);

    }

    @NonNull
    private final MutableLiveData<Boolean> visible = new MutableLiveData<>();

    /**
     * Returns the same holder instance on every call, so an observer registered through one call
     * sees values set through another.
     */
    @NonNull
    public final MutableLiveData<Boolean> getEnabledLiveData() {
        ANRTrace.begin(30702);
        MutableLiveData<Boolean> enabled = this.enabled;
        ANRTrace.end(30702);
        return enabled;
    }

    @NonNull
    public final MutableLiveData<Boolean> getSelectedLiveData() {
        ANRTrace.begin(30704);
        MutableLiveData<Boolean> selected = this.selected;
        ANRTrace.end(30704);
        return selected;
    }

    @NonNull
    private final MutableLiveData<Boolean> enabled = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    @NonNull
    public final MutableLiveData<Boolean> getLoadingLiveData() {
        ANRTrace.begin(30703);
        MutableLiveData<Boolean> loading = this.loading;
        ANRTrace.end(30703);
        return loading;
    }

    @NonNull
    private final MutableLiveData<Boolean> selected = new MutableLiveData<>();

    @NonNull
    public final MutableLiveData<List<VideoSegmentManager.Segment>> getFilterItemsLiveData() {
        ANRTrace.begin(30700);
        MutableLiveData<List<VideoSegmentManager.Segment>> filterItems = this.filterItems;
        ANRTrace.end(30700);
        return filterItems;
    }

    @NonNull
    public final MutableLiveData<Boolean> getVisibleLiveData() {
        ANRTrace.begin(30701);
        MutableLiveData<Boolean> visible = this.visible;
        ANRTrace.end(30701);
        return visible;
    }
}
