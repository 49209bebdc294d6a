/*
 * Marks one item of a horizontal RecyclerView with a small dot drawn in a gap to its left.
 * getItemOffsets opens a left inset of leftOffset only for the child at the fixed adapter
 * position. onDrawOver then paints a circle centred in that inset after the children are drawn.
 * Both sizes and the paint are set once in the constructor and reused on every layout and draw
 * pass.
 */
package com.elrovio.studio.sub;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class DotIndicatorDecoration extends RecyclerView.ItemDecoration {
    private final float leftOffset ;
    private final float radius;
    
    private final Paint paint;

    /**
     * Adapter position of the marked item; both callbacks compare it with adapter positions, not
     * with child indices.
     */
    private final int position;

    public final int getPosition() {
        ANRTrace.e(39735);
        int position = this.position;
        ANRTrace.a(39735);
        return position;
    }

    public DotIndicatorDecoration(int position) {
        this.position = position;
        this.leftOffset = DeviceUtils.dpToPx(13.0F);
        this.radius = DeviceUtils.dpToPx(1.5f);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF333333);
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        ANRTrace.e(39734);
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        
        
        // 目标 item 向右偏移 leftOffset，为圆点留出位置
        if (parent.getChildAdapterPosition(view) == position) {
            // The float inset is truncated to whole pixels here, while the dot centre below uses
            // the float value.
            outRect.left = (int) leftOffset;
        } else {
            // Other children get no inset, so only the marked item is shifted right.
            outRect.left = 0;
        }
        ANRTrace.a(39734);
    }
    
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        ANRTrace.e(39733);
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.onDrawOver(c, parent, state);

        // 在目标 item 左侧画出圆点
        RecyclerView.ViewHolder it = parent.findViewHolderForAdapterPosition(position);
        if (it != null) {
            View itemView = it.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "it.itemView");
            // The centre x is half the inset left of the item: an item left of 200 with a
            // leftOffset of 39 gives 180.5. The y is half the canvas height, not the item's. When
            // the item is scrolled off and has no holder, nothing is drawn.
            c.drawCircle(itemView.getLeft() - leftOffset / 2, c.getHeight() / 2F, radius, paint);
        }
        ANRTrace.a(39733);
    }
    
    
}
