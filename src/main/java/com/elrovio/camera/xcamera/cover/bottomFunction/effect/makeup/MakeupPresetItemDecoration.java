/*
 * Draws a small rounded highlight bar beside the item at adapter position 1 of a RecyclerView
 * while the highlighted flag is set. getItemOffsets opens an 18dp gap to the right of that item,
 * and onDraw places the bar 9dp past its right edge, centred across the gap. The bar rectangle and
 * its Paint are kept as fields and reused on each draw; the Paint comes from a Lazy created on
 * first use.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class MakeupPresetItemDecoration extends RecyclerView.ItemDecoration {

    @NonNull
    private final RectF highlightRect;

    @NonNull
    private final Lazy highlightPaint$delegate;
    /**
     * Read by both getItemOffsets and onDraw; setHighlighted only stores it and does not itself
     * request a relayout or redraw.
     */
    private boolean highlighted;

    public MakeupPresetItemDecoration() {
        RectF rectF = new RectF();
        // Initial size 2dp by 14dp; onDraw overwrites the coordinates before each draw while
        // keeping that size.
        rectF.set(0.0f, 0.0f, DeviceUtils.dpToPx(2.0f), DeviceUtils.dpToPx(14.0f));
        this.highlightRect = rectF;
        this.highlightPaint$delegate = LazyKt.lazy(MakeupPresetItemDecorationHighlightPaintInitializer.INSTANCE);
    }

    public final boolean isHighlighted() {
        ANRTrace.e(25172);
        boolean isHighlighted = this.highlighted;
        ANRTrace.a(25172);
        return isHighlighted;
    }

    @NonNull
    public final Paint getHighlightPaint() {
        ANRTrace.e(25175);
        Paint paint = (Paint) this.highlightPaint$delegate.getValue();
        ANRTrace.a(25175);
        return paint;
    }

    @NonNull
    public final RectF getHighlightRect() {
        ANRTrace.e(25174);
        RectF rectF = this.highlightRect;
        ANRTrace.a(25174);
        return rectF;
    }

    public final void setHighlighted(boolean isHighlighted) {
        ANRTrace.e(25173);
        this.highlighted = isHighlighted;
        ANRTrace.a(25173);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        ANRTrace.e(25176);
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        // Only position 1 gets a gap, and only while highlighted; every other case gets zero
        // offsets.
        if (!this.highlighted) {
            rect.set(0, 0, 0, 0);
        } else if (recyclerView.getChildAdapterPosition(view) == 1) {
            rect.set(0, 0, DeviceUtils.dpToPxInt(18.0f), 0);
        } else {
            rect.set(0, 0, 0, 0);
        }
        ANRTrace.a(25176);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        ANRTrace.e(25177);
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.onDraw(canvas, recyclerView, state);
        if (this.highlighted) {
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = recyclerView.getChildAt(i);
                if (recyclerView.getChildAdapterPosition(childAt) == 1) {
                    float dpToPxInt = (float) (childAt.getRight() + DeviceUtils.dpToPxInt(9.0f));
                    // Bar centre line: the child's top plus half its height, halved by integer
                    // division, minus 7dp. The rect below spans 7dp either side of it, so the bar
                    // ends at the child's vertical middle; e.g. at 3px per dp a child from 30 to
                    // 130 gives 80 - 21 = 59 and a bar from 38 to 80.
                    float dpToPxInt2 = (((float) ((childAt.getBottom() - childAt.getTop()) / 2)) + ((float) childAt.getTop())) - ((float) DeviceUtils.dpToPxInt(7.0f));
                    this.highlightRect.set(dpToPxInt - DeviceUtils.dpToPx(1.0f), dpToPxInt2 - DeviceUtils.dpToPx(7.0f), DeviceUtils.dpToPx(1.0f) + dpToPxInt, DeviceUtils.dpToPx(7.0f) + dpToPxInt2);
                    canvas.drawRoundRect(this.highlightRect, DeviceUtils.dpToPx(2.0f), DeviceUtils.dpToPx(2.0f), getHighlightPaint());
                    // Only the first attached child at position 1 is drawn; the loop stops there.
                    ANRTrace.a(25177);
                    return;
                }
            }
            ANRTrace.a(25177);
        } else {
            ANRTrace.a(25177);
        }
    }
}
