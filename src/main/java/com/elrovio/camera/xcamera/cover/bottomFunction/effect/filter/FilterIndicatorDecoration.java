/*
 * Adds horizontal spacing between the items of a filter list and draws a small rounded bar in the
 * gap after certain adapter positions, which mark group boundaries. setHighlightPositions stores
 * those positions. getItemOffsets widens the right gap of those items, and onDraw paints the bar
 * inside that wider gap, so both depend on the same list. Until a non-null list is set, every item
 * gets the normal gap and no bar is drawn.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter;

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
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 滤镜列表的间距与分组指示条 decoration
 */
public final class FilterIndicatorDecoration extends RecyclerView.ItemDecoration {
    private boolean enabled;

    /**
     * Reused for every bar in onDraw, which overwrites its bounds for each highlighted child, so
     * the size set in the constructor is replaced at the first draw.
     */
    @NonNull
    private final RectF indicatorRect;
    @NonNull
    private final Paint indicatorPaint;

    private final int startOffset = DeviceUtils.dpToPxInt(12.0F);
    private final int normalOffset = DeviceUtils.dpToPxInt(0.0F);
    /**
     * Right gap after a highlighted item: 18dp holds the 2dp bar, whose centre onDraw places 12dp
     * past the item's right edge.
     */
    private final int highlightOffset = DeviceUtils.dpToPxInt(18.0F);

    /**
     * Adapter positions followed by a bar; null until setHighlightPositions receives a non-null
     * list.
     */
    private List<Integer> highlightPositions;

    public FilterIndicatorDecoration() {
        indicatorRect = new RectF();
        indicatorRect.set(0f, 0f, DeviceUtils.dpToPx(2.f), DeviceUtils.dpToPx(14.f));
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Translucent black fill for the bars.
        indicatorPaint.setColor(0x33000000);
    }

    public final boolean getEnabled() {
        ANRTrace.e(36612);
        boolean z = enabled;
        ANRTrace.a(36612);
        return z;
    }

    @NonNull
    public final Paint getIndicatorPaint() {
        ANRTrace.e(36615);
        Paint paint = indicatorPaint;
        ANRTrace.a(36615);
        return paint;
    }

    @NonNull
    public final RectF getIndicatorRect() {
        ANRTrace.e(36614);
        RectF rectF = indicatorRect;
        ANRTrace.a(36614);
        return rectF;
    }

    public final void setHighlightPositions(@Nullable List<Integer> list) {
        ANRTrace.e(36616);
        // A null list leaves the previous positions in place. The list is copied, then its last
        // entry is removed by index, so no bar follows the final group; for example [3, 7, 12]
        // becomes [3, 7]. An empty list stays empty.
        if (list != null) {
            List<Integer> arrayList = new ArrayList();
            arrayList.addAll(list);
            if (!arrayList.isEmpty()) {
                arrayList.remove(CollectionsKt.getLastIndex(list));
            }
            this.highlightPositions = arrayList;
        }
        ANRTrace.a(36616);
    }

    public final void setEnabled(boolean z) {
        ANRTrace.e(36613);
        this.enabled = z;
        ANRTrace.a(36613);
    }

    @Override
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        ANRTrace.e(36617);
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        List<Integer> list = this.highlightPositions;
        // Items in the highlight list get the 18dp right gap, and all others get the normal 0dp
        // gap.
        int offset = (list == null || !list.contains(Integer.valueOf(childAdapterPosition))) ? normalOffset : highlightOffset;
        // Position 0 is tested first, so a one-item list gets the first-item gaps: 12dp on the
        // left plus the chosen right gap. The last item always gets 6dp left and 16dp right,
        // whether or not it is highlighted.
        if (childAdapterPosition == 0) {
            rect.set(startOffset, 0, offset, 0);
        } else if (childAdapterPosition == itemCount - 1) {
            rect.set(DeviceUtils.dpToPxInt(6.0F), 0, DeviceUtils.dpToPxInt(16.0F), 0);
        } else {
            rect.set(0, 0, offset, 0);
        }
        ANRTrace.a(36617);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        ANRTrace.e(36618);
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.onDraw(canvas, recyclerView, state);
        // Only attached children are visited, so bars appear only beside highlighted items that
        // are currently laid out.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            int childAdapterPosition = recyclerView.getChildAdapterPosition(childAt);
            List<Integer> list = this.highlightPositions;
            if (list != null && list.contains(Integer.valueOf(childAdapterPosition))) {
                Intrinsics.checkNotNullExpressionValue(childAt, "child");
                // The bar's centre x is 12dp past the child's right edge, and its centre y is 9dp
                // above the child's vertical middle; for example, a child from top 0 to bottom
                // 100px at 1px per dp gives y = 50 - 9 = 41.
                int right = childAt.getRight() + DeviceUtils.dpToPxInt(12.0F);
                int bottom = ((childAt.getBottom() - childAt.getTop()) / 2) + childAt.getTop() - DeviceUtils.dpToPxInt(9.0F);
                // The bar extends 1dp either side of x and 7dp either side of y, which makes it
                // 2dp by 14dp, drawn with 2dp corner radii.
                this.indicatorRect.set(((float) right) - DeviceUtils.dpToPx(1.0f), ((float) bottom) - DeviceUtils.dpToPx(7.0f), ((float) right) + DeviceUtils.dpToPx(1.0f), ((float) bottom) + DeviceUtils.dpToPx(7.0f));
                canvas.drawRoundRect(this.indicatorRect, DeviceUtils.dpToPx(2.0f), DeviceUtils.dpToPx(2.0f), this.indicatorPaint);
            }
        }
        ANRTrace.a(36618);
    }
}
