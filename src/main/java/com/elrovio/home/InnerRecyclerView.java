/*
 * A RecyclerView meant to sit inside another scrolling list. While it is being dragged, it asks
 * its parents not to intercept touches so the outer list does not take the gesture. It also
 * reports how much of itself is on screen and caches findViewById results by id.
 */
package com.elrovio.home;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * 使用内嵌式 RecyclerView + onScrollStateChanged 实现双向 RecyclerView 的滑动
 */
public final class InnerRecyclerView extends RecyclerView {
    /**
     * Created on first findCachedView; keys are the boxed view ids.
     */
    private HashMap viewCache;

    public InnerRecyclerView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    public InnerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InnerRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // State 1 is dragging; when idle or settling, interception is allowed again so the outer
        // list can scroll.
        if (state == 1) {
            this.requestDisallowInterceptTouchEvent(true);
        } else {
            this.requestDisallowInterceptTouchEvent(false);
        }

    }

    /**
     * How much of the list is on screen, in the exposure states: 2 whole, 1 in part, 0 not at all.
     */
    public int getVisibleCount() {
        Rect rect = new Rect();
        if (!isShown() || !getGlobalVisibleRect(rect)) {
            return 0;
        }
        // A visible rect 300 px tall on a 600 px view gives 1; full height gives 2.
        return rect.height() >= getHeight() ? 2 : 1;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Nullable
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The first lookup for an id calls findViewById and stores the result; later calls return
        // it until clearViewCache.
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
