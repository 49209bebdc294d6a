/*
 * Computes horizontal insets for a RecyclerView row of makeup group titles. setGroups measures
 * every title at 13dp and compares their total width plus edge spacing with the screen's shorter
 * side. It stores whether the leftover width should be spread between titles, along with the
 * per-gap width and the item count. getItemOffsets reads that state for each child, so setGroups
 * (or the setters) must run before layout for the offsets to match the current groups. The edge
 * spacing is a static value fixed once from the screen size.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup;

import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.repository.child.makeup.MakeupGroup;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.app.util.ResUtils;
import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class MakeupGroupSpacingDecoration extends RecyclerView.ItemDecoration {
    public static final Companion Companion;
    /**
     * Scaled to the screen as 20 px per 375 px of the shorter side, then truncated to int.
     */
    private static final int itemSpacing;

    /**
     * When true, titles are separated by itemGap; when false, they get the fixed itemSpacing and
     * the row may exceed the screen.
     */
    private boolean centered;

    /**
     * Kept as a float but truncated to int when written into an offset, so fractional pixels are
     * dropped per gap.
     */
    private float itemGap;

    /**
     * Only used to recognise the last adapter position in centered mode.
     */
    private int itemCount;

    public static final int getItemSpacing() {
        ANRTrace.e(2727);
        int spacing = itemSpacing;
        ANRTrace.a(2727);
        return spacing;
    }

    public final void setGroups(@NonNull List<MakeupGroup> groups) {
        ANRTrace.e(2724);
        Intrinsics.checkNotNullParameter(groups, "groups");
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so the measurement uses antialiased text.
        TextPaint textPaint = new TextPaint(1);
        textPaint.setTextSize(DeviceUtils.dpToPx(13.0f));
        int minScreenSide = DeviceUtils.getMinScreenSide();
        float totalTextWidth = 0.0f;
        Iterator it = groups.iterator();
        while (it.hasNext()) {
            // getPosition() is passed to ResUtils.getString as the title's string resource id.
            totalTextWidth += textPaint.measureText(ResUtils.getString(((MakeupGroup) it.next()).getPosition()));
        }
        // Spread the remaining width between items when all titles fit on the screen
        this.centered = minScreenSide - ((groups.size() + 1) * itemSpacing) >= totalTextWidth;
        // With those numbers this is 750 - 80 - 550 = 120. It can be negative when not centered,
        // but getItemOffsets only reads it in centered mode.
        this.itemGap = (minScreenSide - (itemSpacing * 2)) - totalTextWidth;
        // Splits the leftover across the gaps between titles, so 120 over 4 groups gives 120 / 3 =
        // 40 each. With one group the leftover is kept whole as that item's right inset.
        // With no groups the divisor is -1.
        if (groups.size() != 1) {
            this.itemGap /= groups.size() - 1.0f;
        }
        this.itemCount = groups.size();
        ANRTrace.a(2724);
    }

    public final int getItemCount() {
        ANRTrace.e(2722);
        int count = this.itemCount;
        ANRTrace.a(2722);
        return count;
    }

    public final float getItemGap() {
        ANRTrace.e(2720);
        float gap = this.itemGap;
        ANRTrace.a(2720);
        return gap;
    }

    public final boolean isCentered() {
        ANRTrace.e(2718);
        boolean isCentered = this.centered;
        ANRTrace.a(2718);
        return isCentered;
    }

    public final void setItemCount(int itemCount) {
        ANRTrace.e(2723);
        this.itemCount = itemCount;
        ANRTrace.a(2723);
    }

    public final void setItemGap(float itemGap) {
        ANRTrace.e(2721);
        this.itemGap = itemGap;
        ANRTrace.a(2721);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        ANRTrace.e(2725);
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        // Both centered and fixed modes leave the left inset at zero except for position 0, so
        // each gap comes only from the preceding item's right inset.
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // First left spacing + (n - 1) gaps + last right spacing + titles adds up to the screen's
        // shorter side.
        if (this.centered) {
            // A lone item matches this branch before the last-item check, so it gets the whole
            // leftover on its right.
            if (childAdapterPosition == 0) {
                outRect.left = itemSpacing;
                outRect.right = (int) this.itemGap;
            } else if (childAdapterPosition == this.itemCount - 1) {
                outRect.right = itemSpacing;
            } else {
                outRect.right = (int) this.itemGap;
            }
        } else if (childAdapterPosition == 0) {
            outRect.left = itemSpacing;
            outRect.right = itemSpacing;
        } else {
            outRect.right = itemSpacing;
        }
        ANRTrace.a(2725);
    }

    public final void setCentered(boolean centered) {
        ANRTrace.e(2719);
        this.centered = centered;
        ANRTrace.a(2719);
    }

    static {
        ANRTrace.e(2726);
        Companion = new Companion(null);
        // For example, a 750 px shorter side gives (750 * 20) / 375 = 40.
        itemSpacing = (int) ((DeviceUtils.getMinScreenSide() * 20.0f) / 375);
        ANRTrace.a(2726);
    }

    /**
     * Lets callers read the static spacing through Companion; it delegates to the static getter.
     */
    public static final class Companion {
        private Companion() {
        }

        public final int getItemSpacing() {
            ANRTrace.e(23557);
            int itemSpacing = MakeupGroupSpacingDecoration.getItemSpacing();
            ANRTrace.a(23557);
            return itemSpacing;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
