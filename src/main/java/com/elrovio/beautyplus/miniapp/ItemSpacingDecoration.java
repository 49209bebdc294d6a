/*
 * Spaces items in a two-column grid by adapter position parity: even positions get a 5dp right
 * gap, odd ones a 5dp left gap, and all get a 10dp bottom gap.
 */
package com.elrovio.beautyplus.miniapp;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

/**
 * Decoration for two-column grid item spacing.
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
        @NonNull RecyclerView.State state) {
        ANRTrace.e(41236);
        // Position 4 gives 0 and position 7 gives 1; a position of -1 gives -1 in Java, so it
        // takes the else branch.
        int columnIndex = parent.getChildAdapterPosition(view) % 2;
        if (columnIndex == 0) {
            outRect.set(0, 0, DeviceUtils.dpToPxInt(5.0F), DeviceUtils.dpToPxInt(10.0F));
        } else {
            outRect.set(DeviceUtils.dpToPxInt(5.0F), 0, 0, DeviceUtils.dpToPxInt(10.0F));
        }
        ANRTrace.a(41236);
    }
}
