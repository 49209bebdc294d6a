/*
 * Lays out a horizontal row of RecyclerView items and draws a small translucent bar in the gap
 * after each highlighted item. setHighlightPositions stores the adapter positions to mark.
 * getItemOffsets widens the right gap of those items, and onDraw, which runs before the children
 * are drawn, paints the bar inside that gap. Both callbacks read the same highlightPositions
 * field, and nothing here requests a redraw, so a new list shows only on the next layout and draw
 * pass.
 */
package com.elrovio.studio.formula;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class FormulaGroupDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * All sizes are in pixels, converted once from dp when the decoration is created.
     */
    private final int edgePadding = DeviceUtils.dpToPxInt(15);

    private final int itemGap = DeviceUtils.dpToPxInt(8);

    private final int itemWidth = DeviceUtils.dpToPxInt(28);

    @NonNull
    private final RectF indicatorRect;

    @NonNull
    private final Paint indicatorPaint2;

    /**
     * Null until setHighlightPositions receives a list; while it is null, no item gets extra space
     * or an indicator.
     */
    private List<Integer> highlightPositions;

    public FormulaGroupDividerDecoration() {
        indicatorRect = new RectF();
        // This is only the initial size. onDraw repositions the rect for each highlighted child
        // before drawing.
        indicatorRect.set(0, 0, DeviceUtils.dpToPx(2),
                DeviceUtils.dpToPx(14));
        indicatorPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint2.setColor(0x33000000);
    }

    @NonNull
    public final Paint getIndicatorPaint() {
        ANRTrace.enter(25482);
        // This is the paint onDraw uses, not a copy, so changing it, its colour for instance,
        // changes every indicator drawn afterwards.
        Paint paint = indicatorPaint2;
        ANRTrace.exit(25482);
        return paint;
    }

    @NonNull
    public final RectF getIndicatorRect() {
        ANRTrace.enter(25481);
        // This is the same rect onDraw reuses; it overwrites the bounds for each indicator, so
        // values a caller sets last only until the next draw.
        RectF rect = indicatorRect;
        ANRTrace.exit(25481);
        return rect;
    }

    public final void setHighlightPositions(@Nullable List<Integer> highlightPositions) {
        ANRTrace.enter(25483);
        // A null argument is ignored and the previous positions are kept. Otherwise the input is
        // copied, so later changes by the caller do not affect this decoration.
        if (highlightPositions != null) {
            List<Integer> newList = new ArrayList<>();
            newList.addAll(highlightPositions);
            // The last position, a group's end, gets no indicator; an empty list has none to drop.
            if (!newList.isEmpty()) {
                // remove gets an int here, so it removes by index, not by value: positions [2, 5,
                // 9] become [2, 5]. The index comes from the input list, which is the same size as
                // the copy.
                newList.remove(CollectionsKt.getLastIndex(highlightPositions));
            }
            this.highlightPositions = newList;
        }
        ANRTrace.exit(25483);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        ANRTrace.enter(25484);
        int pos = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Without an adapter itemCount is 0, so the last-item check compares the position against
        // -1.
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        int extraRight;
        List<Integer> highlightPositions = this.highlightPositions;
        if (highlightPositions != null
                && highlightPositions.contains(pos)) {
            // The extra right space is 28dp - 8dp = 20dp. It leaves room for the indicator drawn
            // after a highlighted item.
            extraRight = itemWidth - itemGap;
        } else {
            extraRight = 0;
        }
        // With one item, pos 0 wins, so it gets only the left edge padding. The last item always
        // gets the 15dp right edge and never the extra highlight space. NO_POSITION (-1) falls
        // through to the middle case.
        if (pos == 0) {
            // 第一个，左 15dp
            outRect.set(edgePadding, 0, extraRight, 0);
        } else if (pos == itemCount - 1) {
            // 最后一个，右 15dp;
            outRect.set(itemGap, 0, edgePadding, 0);
        } else {
            // Example with 5 items and positions [2]: item 0 gets 15dp on the left, and item 2
            // gets 8dp left and 20dp right. Item 4 gets 8dp left and 15dp right, and items 1 and 3
            // get 8dp on the left only.
            outRect.set(itemGap, 0, extraRight, 0);
        }
        ANRTrace.exit(25484);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        ANRTrace.enter(25485);
        super.onDraw(c, parent, state);

        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            List<Integer> highlightPositions = this.highlightPositions;
            if (highlightPositions != null &&
                    highlightPositions.contains(pos)) {
                // The indicator sits 13dp right of the child, inside the extra space. It is 2x14dp
                // and vertically centred on the child's height: with height 60px at density 3, top
                // = 30 - 21 = 9px. The height is halved with integer division.
                float left = child.getRight() + DeviceUtils.dpToPx(13);
                // The top is measured from the parent's top edge, not from child.getTop(), so the
                // centring assumes a child laid out at the top of the list.
                float top = ((child.getBottom() - child.getTop()) / 2) - DeviceUtils.dpToPx(7);
                indicatorRect.set(
                        left,
                        top,
                        left + DeviceUtils.dpToPx(2),
                        top + DeviceUtils.dpToPx(14)
                );
                // Drawn with 2dp corner radii and a translucent black paint.
                c.drawRoundRect(indicatorRect, DeviceUtils.dpToPx(2),
                        DeviceUtils.dpToPx(2), indicatorPaint2);
            }
        }
        ANRTrace.exit(25485);
    }
}
