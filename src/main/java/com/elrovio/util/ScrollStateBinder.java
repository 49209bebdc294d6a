/*
 * Scroll listener that reports to one Kotlin callback whether a RecyclerView is at rest: true when
 * scrolling turns idle, false while it settles or while it is dragged with room to scroll both up
 * and down. attachTo registers the listener and returns it for chaining, and setCallback replaces
 * any earlier callback. Until a callback is set, events are dropped.
 */
package com.elrovio.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.OnScrollListener;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ScrollStateBinder extends OnScrollListener {
    /**
     * Null until setCallback runs; it is read into a local before being invoked.
     */
    private Function1<? super Boolean, Unit> callback;

    @NonNull
    public final ScrollStateBinder attachTo(@NonNull RecyclerView recyclerView) {
        ANRTrace.e(39698);
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        recyclerView.addOnScrollListener(this);
        ANRTrace.a(39698);
        return this;
    }

    public final void setCallback(@NonNull Function1<? super Boolean, Unit> func) {
        ANRTrace.e(39697);
        Intrinsics.checkNotNullParameter(func, "func");
        this.callback = func;
        ANRTrace.a(39697);
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        ANRTrace.e(39699);
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Fires once for each transition to idle, passing true.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Function1 local;
            local = callback;
            if (local != null) {
                local.invoke(true);
            }
        }
        ANRTrace.a(39699);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        ANRTrace.e(39700);
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        int state = recyclerView.getScrollState();
        // Dragging at the top or bottom edge, where one canScrollVertically check fails, reports
        // nothing, while settling always reports false; this runs for every scroll delta, so false
        // can be sent many times in a row.
        if ((state == RecyclerView.SCROLL_STATE_DRAGGING
            && recyclerView.canScrollVertically(1)
            && recyclerView.canScrollVertically(-1))
            || state == RecyclerView.SCROLL_STATE_SETTLING) {
            Function1 local;
            local = callback;
            if (local != null) {
                local.invoke(false);
            }
        }
        ANRTrace.a(39700);
    }
}
