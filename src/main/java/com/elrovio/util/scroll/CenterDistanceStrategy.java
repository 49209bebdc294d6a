/*
 * Scores how close a child rectangle's center lies to its parent's center along one axis, as a
 * VisibilityStrategy. The vertical flag picks the axis, and threshold picks the scale: zero means
 * half the parent's size, and any other value is a fixed cutoff distance.
 */
package com.elrovio.util.scroll;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import lib.recycler.scroll.item.visibility.strategy.VisibilityStrategy;

/**
 * item滚动到中心的距离
 *
 * 1. 中心点在Child中心
 * 2. 中心点在阈值内
 */
public final class CenterDistanceStrategy implements VisibilityStrategy {

    private final boolean vertical;
    private final float threshold;

    public CenterDistanceStrategy(boolean vertical, float threshold) {
        this.vertical = vertical;
        this.threshold = threshold;
    }

    @Override
    public float computeRatio(@NonNull Rect childRect, @NonNull Rect parentRect) {
        ANRTrace.begin(35738);
        Intrinsics.checkParameterIsNotNull(childRect, "childRect");
        Intrinsics.checkParameterIsNotNull(parentRect, "parentRect");
        float ratio;
        if (this.threshold == 0.0F) {
            if (this.vertical) {
                // The ratio is 1 at the exact center and drops in a straight line with distance.
                // For example, a parent with height 1000 has its center at 500, so a child
                // centered at 750 scores 1 - 250/500 = 0.5. The ratio goes below zero once the
                // centers are more than half the parent apart.
                ratio = 1 - Math.abs(childRect.exactCenterY() - parentRect.exactCenterY()) / ((float) parentRect.height() / 2);
            } else {
                ratio = 1 - Math.abs(childRect.exactCenterX() - parentRect.exactCenterX()) / ((float) parentRect.width() / 2);
            }
        } else {
            float childCenter = this.vertical ? childRect.exactCenterY() : childRect.exactCenterX();
            float  parentCenter= this.vertical ? parentRect.exactCenterY() : parentRect.exactCenterX();
            float dest = Math.abs(childCenter - parentCenter);
            // Children whose centers are farther than threshold from the parent's center score
            // zero.
            if (dest > this.threshold) {
                ANRTrace.end(35738);
                return 0.0F;
            }

            // Here dest is at most threshold, so this is (threshold - dest) / threshold. For
            // example, threshold 200 and dest 50 give 150/200 = 0.75, and a child exactly centered
            // scores 1.
            ratio = Math.abs(dest - this.threshold) / this.threshold;
        }
        ANRTrace.end(35738);

        return ratio;
    }

    public final float getThreshold() {
        ANRTrace.begin(35740);
        float threshold = this.threshold;
        ANRTrace.end(35740);
        return threshold;
    }

    public final boolean isVertical() {
        ANRTrace.begin(35739);
        boolean vertical = this.vertical;
        ANRTrace.end(35739);
        return vertical;
    }
}
