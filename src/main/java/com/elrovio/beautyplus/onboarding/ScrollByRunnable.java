/*
 * Holds an activity and a pixel distance. When run, it scrolls that activity's infinite page
 * RecyclerView horizontally by the distance and leaves the vertical position unchanged.
 */
package com.elrovio.beautyplus.onboarding;

import androidx.recyclerview.widget.RecyclerView;

import com.res.ANRTrace;

final class ScrollByRunnable implements Runnable {
    final NewOnBoardingActivity activity;
    final int scrollDistance;

    ScrollByRunnable(NewOnBoardingActivity newOnBoardingActivity, int i) {
        this.activity = newOnBoardingActivity;
        this.scrollDistance = i;
    }

    /**
     * RecyclerView滚动
     */
    @Override
    public final void run() {
        ANRTrace.begin(41513);
        RecyclerView recyclerView = (RecyclerView) NewOnBoardingActivity.getBinding(this.activity).infinitePageRecyclerView;
        // Positive distances move the content toward later items, and negative ones toward earlier
        // items.
        recyclerView.scrollBy(this.scrollDistance, 0);
        ANRTrace.end(41513);
    }
}
