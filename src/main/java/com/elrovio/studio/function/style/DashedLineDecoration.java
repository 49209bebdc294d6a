/*
 * Adds horizontal gaps between the items of a RecyclerView. It also draws a small rounded vertical
 * bar in the gap after each item whose adapter position is in dividerPositions. getItemOffsets and
 * onDraw both read that list, and setDividerPositions replaces it. Until the list is set, no bar
 * is drawn and inner items get the zero-width normal gap. The first and last items get a 16 dp
 * outer margin on their outer side.
 */
package com.elrovio.studio.function.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.util.ResourceUtil;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class DashedLineDecoration extends RecyclerView.ItemDecoration {
    /**
     * Outer margin on the left of the first item and on the right of the last item.
     */
    private final int edgePadding = DeviceUtils.dpToPxInt(16.0F);
    private final int normalPadding = DeviceUtils.dpToPxInt(0.0F);
    /**
     * Gap to the right of an item listed in dividerPositions; the bar drawn 12 dp right of the
     * item falls inside it.
     */
    private final int dividerSpacing = DeviceUtils.dpToPxInt(18.0F);
    @NonNull
    private final RectF dividerRect = new RectF();
    @NonNull
    private final Paint dividerPaint;

    public DashedLineDecoration() {
        // Initial 2 x 14 dp size; onDraw overwrites these bounds for each bar it draws.
        this.dividerRect.set(0, 0, DeviceUtils.dpToPx(2.0F), DeviceUtils.dpToPx(14.0F));
        this.dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dividerPaint.setColor(ResourceUtil.getColor(ResCOLOR.Gray_Dashline));
    }

    /**
     * Returns the live paint, so changing its colour changes every bar drawn afterwards.
     */
    @NonNull
    public final Paint getDividerPaint() {
        ANRTrace.enter(1787);
        Paint dividerPaint = this.dividerPaint;
        ANRTrace.exit(1787);
        return dividerPaint;
    }

    @NonNull
    public final RectF getDividerRect() {
        ANRTrace.enter(1786);
        RectF dividerRect = this.dividerRect;
        ANRTrace.exit(1786);
        return dividerRect;
    }

    private List<Integer> dividerPositions;

    /**
     * A null argument keeps the current positions; otherwise the list is copied, so later changes
     * to the caller's list do not affect layout or drawing.
     */
    public final void setDividerPositions(@Nullable List<Integer> list) {
        ANRTrace.enter(1788);
        if (list != null) {
            List<Integer> newList = new ArrayList<Integer>();
            newList.addAll(list);
            // Removes the first element equal to the last value of the source list, so no divider
            // follows the final group; an empty input list skips this call.
            if (!newList.isEmpty()) {
                // getLastIndex returns a primitive int, so this calls remove(int) and drops the
                // element at the final index; an input of [2, 5, 9] is stored as [2, 5].
                newList.remove(CollectionsKt.getLastIndex(list));
            }
            dividerPositions = newList;
        }
        ANRTrace.exit(1788);
    }

    @Override
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        ANRTrace.enter(1789);
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int itemCount = 0;
        if (adapter != null) {
            itemCount = adapter.getItemCount();
        }
        // normalPadding is 0 dp, so items not in dividerPositions sit flush against the next one.
        int spacing = normalPadding;
        if (dividerPositions != null && dividerPositions.contains(position)) {
            spacing = dividerSpacing;
        }
        // With a single item, position 0 matches here first, so its right offset is the divider
        // spacing rather than the edge margin.
        if (position == 0) {
            rect.set(edgePadding, 0, spacing, 0);
        } else if (position == itemCount - 1) {
            rect.set(0, 0, edgePadding, 0);
        } else {
            rect.set(0, 0, spacing, 0);
        }
        ANRTrace.exit(1789);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        ANRTrace.enter(1790);
        super.onDraw(c, parent, state);
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Children without an adapter position report -1 and draw nothing unless -1 is in the
            // list.
            if (dividerPositions != null && dividerPositions.contains(position)) {
                // Example in dp: a child with right edge 200, top 0 and bottom 60 gives x = 212
                // and y = 30 - 9 = 21, so the bar spans 211 to 213 across and 14 to 28 down.
                int x = child.getRight() + (DeviceUtils.dpToPxInt(12.0F));
                int y = child.getTop() + (child.getBottom() - child.getTop()) / 2 - DeviceUtils.dpToPxInt(9.0F);
                dividerRect.set(x - DeviceUtils.dpToPx(1.0F), y - DeviceUtils.dpToPx(7.0F), x + DeviceUtils.dpToPx(1.0F), y + DeviceUtils.dpToPx(7.0F));
                c.drawRoundRect(dividerRect, DeviceUtils.dpToPx(2.0F), DeviceUtils.dpToPx(2.0F), dividerPaint);
            }
        }
        ANRTrace.exit(1790);
    }
}
