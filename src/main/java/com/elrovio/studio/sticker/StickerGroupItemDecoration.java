/*
 * Draws one short vertical line over a RecyclerView, just inside the left edge of the item at
 * adapter position 0. The paint comes from PaintInitializer through a Lazy, so it is built once
 * per decoration on first draw and reused for every later frame.
 */
package com.elrovio.studio.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class StickerGroupItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * LazyKt.lazy defaults to synchronized mode, so the initializer runs at most once even if
     * getPaint is reached from several threads.
     */
    @NonNull
    private final Lazy paintLazy = LazyKt.lazy(PaintInitializer.INSTANCE);

    /**
     * Obtain the paint.
     */
    @NonNull
    public final Paint getPaint() {
        ANRTrace.e(13529);
        Paint value = (Paint) this.paintLazy.getValue();
        ANRTrace.a(13529);
        return value;
    }

    /**
     * onDrawOver runs after the children are drawn, so the line sits on top of the items rather
     * than under them.
     */
    @Override
    public void onDrawOver(@NonNull Canvas c,
                           @NonNull RecyclerView parent,
                           @NonNull RecyclerView.State state) {
        ANRTrace.e(13530);
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.onDrawOver(c, parent, state);
        RecyclerView.ViewHolder viewHolder;
        // findViewHolderForAdapterPosition returns null when position 0 is not laid out, for
        // example when it has scrolled off screen or the adapter is empty, and then nothing is
        // drawn.
        if ((viewHolder = parent.findViewHolderForAdapterPosition(0)) != null) {
            View itemView = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "viewholder.itemView");
            // startX and stopX come from the same formula, so the line is always vertical, 1 dp
            // right of the first item's left edge.
            float startX = itemView.getLeft() + com.renvozo.library.device2.DeviceUtils.dpToPx(1.0f);
            float startY = com.renvozo.library.device2.DeviceUtils.dpToPx(13.0f);
            float stopX;
            View itemView1 = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView1, "viewholder.itemView");
            stopX = itemView1.getLeft() + com.renvozo.library.device2.DeviceUtils.dpToPx(1.0f);
            // Both Y values are fixed offsets from the top of the RecyclerView canvas, not from
            // the item's top, so the line does not move with vertical scrolling.
            float stopY = com.renvozo.library.device2.DeviceUtils.dpToPx(30.78f);
            c.drawLine(startX, startY, stopX, stopY, this.getPaint());
        }
        ANRTrace.a(13530);
    }

}
