/*
 * Recycler view holder for a single text tab, inflated from item_text_tab. bind first lets the
 * base holder bind, then marks the BoldTextView tvName as selected or not from the item's pinned
 * flag. It then sets the label from the Integer data, converted to text through
 * ViewUtils.getString.
 */
package com.elrovio.studio.function.background;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.ViewUtils;
import com.elrovio.widget.BoldTextView;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TextTabHolder extends BaseViewHolder<Integer> {
    public TextTabHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_text_tab);
    }

    @Override
    public void bind(int position, @Nullable ItemWrapper<Integer> item, @Nullable List<Object> payloads) {
        ANRTrace.enter(753);
        super.bind(position, item, payloads);
        // A null item or null data leaves the view as the base bind left it, with neither the
        // selection state nor the label changed.
        if (item != null) {
            Integer data = (Integer) item.getData();
            if (data != null) {
                int value = data;
                View itemView = this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                // Mask 6 leaves the two int arguments at their declared defaults, so only the
                // pinned flag is passed in.
                BoldTextView.setTabSelect$default((BoldTextView) itemView.findViewById(ResID.tvName), item.isPinned(), 0, 0, 6, null);
                itemView = this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                BoldTextView tvName = itemView.findViewById(ResID.tvName);
                Intrinsics.checkNotNullExpressionValue(tvName, "itemView.tvName");
                // The label comes from the integer the item carries, not from a string on the item
                // itself.
                tvName.setText(ViewUtils.getString(value));
            }
        }

        ANRTrace.exit(753);
    }
}
