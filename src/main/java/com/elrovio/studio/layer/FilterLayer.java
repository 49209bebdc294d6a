/*
 * Turns horizontal flings on the canvas into filter changes on the BeautyFilterViewModel given at
 * construction. The layer's view is a bare View, and all the behaviour sits in the gesture
 * listener built by createGestureListener. A left-to-right fling selects the previous filter and a
 * right-to-left fling selects the next. Major scrolls, long presses and long-press releases return
 * true and do nothing. initOwners adds nothing beyond the superclass call.
 */
package com.elrovio.studio.layer;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.BeautyFilterViewModel;
import com.elrovio.studio.GestureDetectorPro;
import com.res.ANRTrace;

/**
 * 在画布上通过滑动切换滤镜
 */
public final class FilterLayer extends OwnerBoundLayer {

    /**
     * Context : 用于创建 View 的 Context
     */
    public FilterLayer(@NonNull Context context, @NonNull BeautyFilterViewModel filterViewModel) {
        super(context);
        this.filterViewModel = filterViewModel;
    }

    @NonNull
    @Override
    public View createLayerView() {
        ANRTrace.enter(2204);
        // The View has no content or drawing of its own; it only takes up the layer's place.
        View view = new View(getContext());
        ANRTrace.exit(2204);
        return view;
    }

    @NonNull
    @Override
    public GestureDetectorPro.GestureListenerGroup createGestureListener() {
        ANRTrace.enter(2206);
        // The anonymous listener keeps a reference to the outer layer and fetches the view model
        // through getFilterViewModel on each event.
        GestureDetectorPro.GestureListenerGroup listener = new GestureDetectorPro.GestureListenerGroup() {
            @Override
            public boolean onFlingFromLeftToRight(@Nullable MotionEvent downEvent, @Nullable MotionEvent moveEvent, float velocityX, float velocityY) {
                ANRTrace.enter(13300);
                // A finger moving left to right steps back through the filters; the opposite
                // direction steps forward.
                getFilterViewModel().selectPreviousFilter();
                ANRTrace.exit(13300);
                return true;
            }

            @Override
            public boolean onFlingFromRightToLeft(@Nullable MotionEvent downEvent, @Nullable MotionEvent moveEvent, float velocityX, float velocityY) {
                ANRTrace.enter(13301);
                getFilterViewModel().selectNextFilter();
                ANRTrace.exit(13301);
                return true;
            }

            @Override
            public boolean onMajorScroll(@NonNull MotionEvent downEvent, @NonNull MotionEvent moveEvent, float distanceX, float distanceY) {
                // Reports the scroll as handled without changing the filter; the same holds for
                // both long-press callbacks below.
                ANRTrace.enter(13302);
                ANRTrace.exit(13302);
                return true;
            }

            @Override
            public boolean onLongPress(@NonNull MotionEvent downEvent) {
                ANRTrace.enter(13303);
                ANRTrace.exit(13303);
                return true;
            }

            @Override
            public boolean onLongPressUp(@NonNull MotionEvent upEvent) {
                ANRTrace.enter(13304);
                ANRTrace.exit(13304);
                return true;
            }
        };
        ANRTrace.exit(2206);
        return listener;
    }

    /**
     * Set once in the constructor and never replaced.
     */
    @NonNull
    private final BeautyFilterViewModel filterViewModel;

    @NonNull
    public final BeautyFilterViewModel getFilterViewModel() {
        ANRTrace.enter(2207);
        ANRTrace.exit(2207);
        return this.filterViewModel;
    }

    @Override
    public void initOwners(@NonNull ViewModelStoreOwner storeOwner, @NonNull LifecycleOwner lifecycleOwner) {
        ANRTrace.enter(2205);
        super.initOwners(storeOwner, lifecycleOwner);
        ANRTrace.exit(2205);
    }
}
