/*
 * Builds the scroll handler that drives home banner videos. Each invoke creates a new
 * VideoScrollHandler bound to the activity's rvContent, with an OverlapStrategy built from true.
 * The factory passes itself to the handler so later callbacks can reach the activity.
 */
package com.elrovio.home;

import androidx.annotation.NonNull;

import com.elrovio.util.scroll.OverlapStrategy;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class VideoScrollListenerFactory extends Lambda implements Function0 {
    /**
     * The activity whose view binding supplies rvContent, both here and in every
     * VideoScrollHandler callback.
     */
    final NewHomeActivity activity;

    VideoScrollListenerFactory(NewHomeActivity newHomeActivity) {
        super(0);
        this.activity = newHomeActivity;
    }

    @NonNull
    public final VideoScrollHandler createScrollHandler() {
        ANRTrace.e(31030);
        OutterRecyclerView outterRecyclerView = NewHomeActivity.getViewBinding(this.activity).rvContent;
        Intrinsics.checkNotNullExpressionValue(outterRecyclerView, "mViewBinding.rvContent");
        VideoScrollHandler videoScrollHandler = new VideoScrollHandler(this, outterRecyclerView, new OverlapStrategy(true));
        ANRTrace.a(31030);
        return videoScrollHandler;
    }

    @Override
    public Object invoke() {
        ANRTrace.e(31029);
        VideoScrollHandler scrollHandler = createScrollHandler();
        ANRTrace.a(31029);
        return scrollHandler;
    }
}
