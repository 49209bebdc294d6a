/*
 * Gives the horizontal tab list its gaps. The gap size is read once from the panel's view model
 * when the decoration is built. Each call to getItemOffsets then picks a left, and sometimes
 * right, inset from the item's adapter position.
 */
package com.elrovio.studio.text;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import androidx.recyclerview.widget.RecyclerView.State;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

public final class SpacingDecoration extends ItemDecoration {
    final RecyclerView $recyclerView;
    final TextStylePanel this$0;

    private final int spacing;

    public final int getSpacing() {
        ANRTrace.enter(22612);
        int spacing = this.spacing;
        ANRTrace.exit(22612);
        return spacing;
    }

    SpacingDecoration(RecyclerView recyclerView, TextStylePanel panel) {
        this.$recyclerView = recyclerView;
        this.this$0 = panel;
        // Read only here, so a later change to the view model's spacing value does not reach an
        // existing decoration.
        this.spacing = TextStylePanel.viewModelOf(panel).calcAttrSpacing();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
        ANRTrace.enter(22613);
        // A view with no adapter position yields RecyclerView.NO_POSITION (-1), which falls into
        // the middle branch and gets the normal spacing.
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.set(DeviceUtils.dpToPxInt(5.0f), 0, 0, 0);
        } else if (position != 5) {
            outRect.set(this.spacing, 0, 0, 0);
        } else {
            // Position 5 keeps the usual left gap and also gets a 5dp right inset.
            outRect.set(this.spacing, 0, DeviceUtils.dpToPxInt(5.0f), 0);
        }
        ANRTrace.exit(22613);
    }
}
