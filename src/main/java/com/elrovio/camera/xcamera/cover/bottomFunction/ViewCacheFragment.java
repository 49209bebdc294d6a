/*
 * Base fragment that caches findViewById lookups by id for its current view and forwards
 * BaseFragment's user-visible and user-invisible callbacks to the onShow and onHide hooks. The
 * cache is created on the first lookup and emptied in onDestroyView, so views from a destroyed
 * hierarchy are not returned once the view is created again. runWhenActive and runWhenVisible run
 * their action immediately.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.base.BaseFragment;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public class ViewCacheFragment extends BaseFragment {

    /**
     * Raw map from a boxed view id to a View; it stays null until the first getCachedView call.
     */
    private HashMap viewCache;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ANRTrace.e(41780);
        try {
            Intrinsics.checkNotNullParameter(view, "view");
            super.onViewCreated(view, savedInstanceState);
        } finally {
            ANRTrace.a(41780);
        }
    }

    @Override
    public void onDestroyView() {
        ANRTrace.e(41785);
        try {
            super.onDestroyView();
            // Cleared after super, so the next view hierarchy starts with an empty cache.
            this.clearViewCache();
        } finally {
            ANRTrace.a(41785);
        }
    }

    /**
     * Called when the user starts seeing this fragment: shown by its panel, resumed, or its parent
     * shown. Panels override it to refresh what they display.
     */
    public void onShow() {
    }

    /**
     * Called when the user stops seeing this fragment.
     */
    public void onHide() {
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // super runs first, then the hook.
        onShow();
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        // super runs first, then the hook.
        onHide();
    }

    public void clearViewCache() {
        ANRTrace.e(41784);
        try {
            HashMap cache = this.viewCache;
            if (cache != null) {
                cache.clear();
            }
        } finally {
            ANRTrace.a(41784);
        }
    }

    @Nullable
    public View getCachedView(int viewId) {
        ANRTrace.e(41783);
        try {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            // A null entry and a missing key look the same, so an id not found in the view is
            // searched for again on every call.
            View cachedView = (View) this.viewCache.get(viewId);
            View view = cachedView;
            if (cachedView == null) {
                View root = this.getView();
                // Without a view there is nothing to search, and nothing is cached.
                if (root == null) {
                    return null;
                }
                view = root.findViewById(viewId);
                this.viewCache.put(viewId, view);
            }

            return view;
        } finally {
            ANRTrace.a(41783);
        }
    }

    public void runWhenActive(@NonNull Function0<Unit> action) {
        ANRTrace.e(41781);
        try {
            Intrinsics.checkNotNullParameter(action, "action");
            // Invokes the action at once on the calling thread, after the null check.
            action.invoke();
        } finally {
            ANRTrace.a(41781);
        }
    }

    public void runWhenVisible(@NonNull Function0<Unit> action) {
        ANRTrace.e(41782);
        try {
            Intrinsics.checkNotNullParameter(action, "action");
            // Like runWhenActive, this invokes the action at once after the null check.
            action.invoke();
        } finally {
            ANRTrace.a(41782);
        }
    }

    /** Kotlin's name for {@link #getCachedView}, which subclasses override. */
    @Nullable
    public View _$_findCachedViewById(int viewId) {
        return getCachedView(viewId);
    }

    /** Kotlin's name for {@link #clearViewCache}, which subclasses override. */
    public void _$_clearFindViewByIdCache() {
        clearViewCache();
    }
}
