/*
 * Measures how much of the parent a child rectangle covers along one axis. The result is the
 * length of the overlap divided by the parent's height (vertical) or width (horizontal), so a
 * child that spans the whole parent scores 1.
 */
package com.elrovio.util.scroll;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import lib.recycler.scroll.item.visibility.strategy.VisibilityStrategy;

/**
 * 父view和item重合区域占父view总长度的比例
 */
public final class OverlapStrategy implements VisibilityStrategy {

    private final boolean vertical;

    public OverlapStrategy(boolean vertical) {
        this.vertical = vertical;
    }

    @Override
    public float computeRatio(@NonNull Rect childRect, @NonNull Rect parentRect) {
        ANRTrace.begin(643);
        Intrinsics.checkParameterIsNotNull(childRect, "childRect");
        Intrinsics.checkParameterIsNotNull(parentRect, "parentRect");
        if (this.vertical) {
            float ratio;
            // Edges that only touch count as no overlap, so a child ending exactly at the parent's
            // top scores zero.
            if (childRect.bottom <= parentRect.top) {
                ratio = 0.0F;
            } else if (childRect.top >= parentRect.bottom) {
                ratio = 0.0F;
            } else {
                // Overlap of child and parent, as a fraction of the parent's height.
                ratio = (float) (Math.min(childRect.bottom, parentRect.bottom) - Math.max(childRect.top, parentRect.top)) / (float) parentRect.height();
            }
            ANRTrace.end(643);
            return ratio;
        } else {
            float ratio = 0.0F;
            // These strict comparisons are the same no-overlap tests as the vertical branch,
            // written as one positive condition.
            if (childRect.right > parentRect.left && childRect.left < parentRect.right) {
                // Same overlap measure horizontally, as a fraction of the parent's width.
                ratio = (float) (Math.min(childRect.right, parentRect.right) - Math.max(childRect.left, parentRect.left)) / (float) parentRect.width();
            }
            ANRTrace.end(643);
            return ratio;
        }
    }

    public final boolean isVertical() {
        ANRTrace.begin(644);
        boolean vertical = this.vertical;
        ANRTrace.end(644);
        return vertical;
    }
}
