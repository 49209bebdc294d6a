/*
 * Takes tip requests from the camera cover and republishes them through observable streams, one
 * per kind of tip: a single text, a filter name, a text pair, a title with a list, and a timed
 * text. It also publishes a visibility flag and a mode index, both fed by render-state callbacks.
 * Each show method first drops null required input. Where it takes them, it then stores the
 * stream's duration and pending flag. Last, it publishes the value with setValue on the main
 * thread, or with postValue from any other thread. The overloads that omit a duration reuse the
 * duration the stream already holds.
 */
package com.elrovio.camera.xcamera.cover.tips;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.camera.mvp.f.RenderStateListener;
import com.elrovio.camera.xcamera.cover.PendingDurationLiveData;
import com.elrovio.util.MainThread2;
import com.renvozo.template.bean.Filter;

import kotlin.Pair;

public final class TipsViewModel extends AndroidViewModel implements RenderStateListener { //Tip状态

    @NonNull
    private final PendingDurationLiveData<String> tipsSignal;
    @NonNull
    private final PendingDurationLiveData<String> tipsData = new PendingDurationLiveData<>();
    @NonNull
    private final PendingDurationLiveData<Pair<String, String>> multiTipsData = new PendingDurationLiveData<>();
    @NonNull
    private final PendingDurationLiveData<Pair<Filter, String>> filterTipsData = new PendingDurationLiveData<>();
    @NonNull
    private final PendingDurationLiveData<Pair<String, String>> pairTipsData = new PendingDurationLiveData<>();

    /**
     * Unlike the pending streams, this one carries its duration inside each pair, so every value
     * brings its own time instead of a setting stored on the stream.
     */
    @NonNull
    private final MutableLiveData<Pair<String, Long>> durationTips = new MutableLiveData<>();

    /**
     * Written only by onToggled; indexState below is written only by onModeChanged.
     */
    @NonNull
    private final MutableLiveData<Boolean> visibleState = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Integer> indexState = new MutableLiveData<>();

    public TipsViewModel(@NonNull Application application) {
        super(application);
        tipsSignal = new PendingDurationLiveData<>();
    }

    @NonNull
    public final PendingDurationLiveData<String> getTipsSignal() {
        return tipsSignal;
    }

    @NonNull
    public final PendingDurationLiveData<Pair<Filter, String>> getFilterTipsData() {
        return filterTipsData;
    }

    @NonNull
    public final PendingDurationLiveData<String> getTipsData() {
        return tipsData;
    }

    @NonNull
    public final PendingDurationLiveData<Pair<String, String>> getPairTipsData() {
        return pairTipsData;
    }

    @NonNull
    public final PendingDurationLiveData<Pair<String, String>> getMultiTipsData() {
        return multiTipsData;
    }

    @NonNull
    public final MutableLiveData<Integer> getIndexState() {
        return indexState;
    }

    @NonNull
    public final MutableLiveData<Boolean> getVisibleState() {
        return visibleState;
    }

    @NonNull
    public final MutableLiveData<Pair<String, Long>> getDurationTips() {
        return durationTips;
    }

    public final void showTipSignal(@Nullable String content, long duration, boolean pending) {
        // A null content returns early, so the stream keeps its previous value and settings
        // untouched.
        if (content == null) {
            return;
        }
        PendingDurationLiveData<String> tipsSignal = this.tipsSignal;
        // Duration and pending are stored before the value is published, so an observer that
        // reacts to this value reads this call's settings.
        tipsSignal.setDuration(duration);
        tipsSignal.setPending(pending);
        // LiveData.setValue may only be called on the main thread; postValue hands the value over
        // to it later, and several posts made before that run collapse to the last one.
        if (MainThread2.isMainThread()) {
            tipsSignal.setValue(content);
        } else {
            tipsSignal.postValue(content);
        }
    }

    //滤镜名称 name
    public final void showFilterTip(@Nullable Filter filter, @Nullable String name, long duration, boolean pending) {
        if (filter == null || name == null) {
            return;
        }
        // Filter id 0 produces no tip at all, and the id checked below gets an empty text; any
        // other name is wrapped in dashes, e.g. name "Mono" becomes "- Mono -".
        if (filter.getFilterId() == 0) {
            return;
        }
        // this filter id shows an empty tip
        String content = filter.getFilterId() == -17111 ? "" : "- " + name + " -";
        PendingDurationLiveData<Pair<Filter, String>> filterTipsData = this.filterTipsData;
        filterTipsData.setDuration(duration);
        filterTipsData.setPending(pending);
        if (MainThread2.isMainThread()) {
            // The Filter travels in the same pair as its text.
            filterTipsData.setValue(new Pair<>(filter, content));
        } else {
            filterTipsData.postValue(new Pair<>(filter, content));
        }
    }

    public final void showTipData(@Nullable String tip, long duration, boolean pending) {
        if (tip != null) {
            PendingDurationLiveData<String> tipsData = this.tipsData;
            tipsData.setDuration(duration);
            tipsData.setPending(pending);
            if (MainThread2.isMainThread()) {
                tipsData.setValue(tip);
            } else {
                tipsData.postValue(tip);
            }
        }
    }

    /** A tip shown for the given time at once, not held back. */
    public final void showTipData(@Nullable String tip, long duration) {
        showTipData(tip, duration, false);
    }

    /**
     * A tip that keeps the stream's current duration; fromLeft tells the cover which side it
     * slides in from.
     */
    public final void showTipData(@Nullable String tip, boolean fromLeft) {
        // Reuses whatever duration the stream currently holds, and passes the boolean on as the
        // pending argument of the three-argument overload.
        showTipData(tip, tipsData.getDuration(), fromLeft);
    }

    public final void showPairTip(@Nullable String content1, @Nullable String content2, boolean pending) {
        if (content1 == null) {
            return;
        }
        PendingDurationLiveData<Pair<String, String>> pairTipsData = this.pairTipsData;
        // Unlike the other show methods this one never sets a duration, so the pair stream keeps
        // whatever duration it last had.
        pairTipsData.setPending(pending);
        if (MainThread2.isMainThread()) {
            // A null second text becomes "", e.g. ("Flash", null) publishes ("Flash", "").
            pairTipsData.setValue(new Pair<>(content1, content2 == null ? "" : content2));
        } else {
            pairTipsData.postValue(new Pair<>(content1, content2 == null ? "" : content2));
        }
    }

    public final void showMultiTip(@Nullable String title, @NonNull String multiTips, long duration, boolean pending) {
        // Only the title is null-checked; multiTips is published as given.
        if (title == null) {
            return;
        }
        PendingDurationLiveData<Pair<String, String>> multiTipsData = this.multiTipsData;
        multiTipsData.setDuration(duration);
        multiTipsData.setPending(pending);
        if (MainThread2.isMainThread()) {
            multiTipsData.setValue(new Pair<>(title, multiTips));
        } else {
            multiTipsData.postValue(new Pair<>(title, multiTips));
        }
    }

    public final void showMultiTip(@Nullable String title, @NonNull String multiTips, boolean fromLeft) {
        // Reuses multiTipsData's current duration and forwards the boolean as the pending flag.
        showMultiTip(title, multiTips, multiTipsData.getDuration(), fromLeft);
    }

    public final void showDurationTip(@NonNull String tips, long duration) {
        MutableLiveData<Pair<String, Long>> durationTips = this.durationTips;
        // No null check and no pending flag here; the duration goes out inside the pair.
        if (MainThread2.isMainThread()) {
            durationTips.setValue(new Pair<>(tips, duration));
        } else {
            durationTips.postValue(new Pair<>(tips, duration));
        }
    }

    @Override
    public void onToggled(boolean visibleState) {
        // postValue is used on every thread, so observers receive the value on a later main-thread
        // pass even when this is called from the main thread.
        this.visibleState.postValue(visibleState);
    }

    @Override
    public void onModeChanged(int modeState) {
        // The mode integer is posted unchanged to indexState, with the same deferred delivery as
        // onToggled.
        indexState.postValue(modeState);
    }

    @Override
    public void onLevelChanged(int currentLevel) {

    }

}
