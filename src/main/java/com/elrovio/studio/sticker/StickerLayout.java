/*
 * A CoordinatorLayout that decides on each press whether it will handle the rest of that gesture.
 * On ACTION_DOWN it compares the touch Y with downDrawY when expanded or upDrawY when collapsed,
 * and stores the outcome in consume. onTouchEvent then handles the gesture only if consume is
 * true. Callers must keep expanded and the two thresholds current through the setters. Nested
 * non-touch scrolls are dropped, and views found by id can be looked up through a lazily created
 * cache.
 */
package com.elrovio.studio.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.res.ANRTrace;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class StickerLayout extends CoordinatorLayout {
    @JvmOverloads
    public StickerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Default-argument constructor: bit 2 drops attrs, bit 4 resets defStyleAttr to 0.
    public StickerLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Created on the first findCachedViewById call. Maps boxed view ids to the views found for
     * them.
     */
    private HashMap viewCache;

    /**
     * Only empties the map, so the next lookup of each id calls findViewById again.
     */
    public void clearViewCache() {
        ANRTrace.e(12674);
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

        ANRTrace.a(12674);
    }

    public View findCachedViewById(int id) {
        ANRTrace.e(12673);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        Object cacheView;
        View view;
        // A stored null is treated the same as a missing key, so an id that findViewById cannot
        // resolve is searched for again on every call.
        if ((cacheView = (View) this.viewCache.get(id)) == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        } else {
            view = (View) cacheView;
        }

        ANRTrace.a(12673);
        return view;
    }

    /**
     * Selects which threshold the next ACTION_DOWN is compared with: downDrawY when true, upDrawY
     * when false.
     */
    private boolean expanded;
    private int downDrawY;
    private int upDrawY;

    /**
     * Set on every ACTION_DOWN and kept for the rest of that gesture, unless setConsume changes
     * it.
     */
    private boolean consume;

    public final boolean getExpanded() {
        ANRTrace.e(12662);
        boolean expanded = this.expanded;
        ANRTrace.a(12662);
        return expanded;
    }

    public final boolean getConsume() {
        ANRTrace.e(12668);
        boolean consume = this.consume;
        ANRTrace.a(12668);
        return consume;
    }

    public final int getDownDrawY() {
        ANRTrace.e(12666);
        int downDrawY = this.downDrawY;
        ANRTrace.a(12666);
        return downDrawY;
    }

    public final int getUpDrawY() {
        ANRTrace.e(12664);
        int upDrawY = this.upDrawY;
        ANRTrace.a(12664);
        return upDrawY;
    }

    // On ACTION_DOWN, remember whether the touch starts below the active draw line.
    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        ANRTrace.e(12670);
        Intrinsics.checkNotNullParameter(ev, "ev");
        float y;
        boolean result;
        boolean consumeEvent;
        // Example: expanded with downDrawY 200. A press at y 150 gives consume false, so
        // onTouchEvent returns false for the gesture.
        if (this.expanded) {
            y = ev.getY();
            if (ev.getAction() == 0) {
                consumeEvent = y > (float) this.downDrawY;
                this.consume = consumeEvent;
            }

            // Only consume is decided here. Whether to intercept is still left to
            // CoordinatorLayout.
            result = super.onInterceptTouchEvent(ev);
        } else {
            y = ev.getY();
            if (ev.getAction() == 0) {
                consumeEvent = y > (float) this.upDrawY;
                this.consume = consumeEvent;
            }

            result = super.onInterceptTouchEvent(ev);
        }

        ANRTrace.a(12670);
        return result;
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        ANRTrace.e(12672);
        Intrinsics.checkNotNullParameter(target, "target");
        // Type 1 is ViewCompat.TYPE_NON_TOUCH. Momentum scrolling after a fling is therefore not
        // passed to the child behaviors, while scrolling during touch still is.
        if (type == 1) {
            ANRTrace.a(12672);
        } else {
            super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
            ANRTrace.a(12672);
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent ev) {
        ANRTrace.e(12671);
        Intrinsics.checkNotNullParameter(ev, "ev");
        boolean handled;
        // Returning false for ACTION_DOWN tells the framework this layout does not want the
        // gesture, so the later events of that gesture are not sent here.
        if (this.consume) {
            handled = super.onTouchEvent(ev);
        } else {
            handled = false;
        }

        ANRTrace.a(12671);
        return handled;
    }

    /**
     * Overrides the stored decision only until the next ACTION_DOWN recomputes it.
     */
    public final void setConsume(boolean consume) {
        ANRTrace.e(12669);
        this.consume = consume;
        ANRTrace.a(12669);
    }

    public final void setDownDrawY(int downDrawY) {
        ANRTrace.e(12667);
        this.downDrawY = downDrawY;
        ANRTrace.a(12667);
    }

    public final void setExpanded(boolean expanded) {
        ANRTrace.e(12663);
        this.expanded = expanded;
        ANRTrace.a(12663);
    }

    public final void setUpDrawY(int upDrawY) {
        ANRTrace.e(12665);
        this.upDrawY = upDrawY;
        ANRTrace.a(12665);
    }

    @JvmOverloads
    public StickerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 keeps attrs but forces defStyleAttr to 0.
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    @JvmOverloads
    public StickerLayout(@NonNull Context context) {
        // Mask 6 sets both bits 2 and 4, so attrs becomes null and defStyleAttr 0.
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }
}
