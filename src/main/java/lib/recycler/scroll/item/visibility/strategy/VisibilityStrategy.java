package lib.recycler.scroll.item.visibility.strategy;

import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * How much of a list item counts as visible: a ratio computed from the item's rect and the list's
 * visible rect (see CenterDistanceStrategy and OverlapStrategy).
 */
public interface VisibilityStrategy {

    /**
     * Both rects are non-null. The ratio's range is left to each strategy.
     */
    float computeRatio(@NonNull Rect childRect, @NonNull Rect parentRect);
}
