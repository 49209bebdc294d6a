/*
 * Binds one text-attribute tab: the label gets fixed horizontal padding and no margins, its
 * selected look follows the item's pinned flag, and its text is the attribute name resolved as a
 * string resource. A null item skips all of this after the base bind.
 */
package com.elrovio.studio.text;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.ViewUtils;
import com.elrovio.util.ResourceUtil;
import com.elrovio.widget.BoldTextView;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import java.util.List;

public final class TextTabViewHolder extends BaseViewHolder<TextConfig.TemplateAttrEnum> {

    public TextTabViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_text_tab);
    }

    @Override
    public void onBindViewHolder(int position, @Nullable ItemWrapper<TextConfig.TemplateAttrEnum> item, @Nullable List<Object> payloads) {
        ANRTrace.enter(22494);
        super.onBindViewHolder(position, item, payloads);
        if (item != null) {
            ((BoldTextView) itemView.findViewById(ResID.tvName)).setPadding(ViewUtils.dpToPx(8), 0, ViewUtils.dpToPx(8), 0);
            ViewUtils.setMargins(itemView.findViewById(ResID.tvName), 0, 0, 0, 0);
            // Kotlin default-argument form: only the selected flag is passed, the two int arguments keep their defaults
            BoldTextView.setTabSelect$default((BoldTextView) itemView.findViewById(ResID.tvName), item.isPinned(), 0, 0, 6, null);
            ((BoldTextView) itemView.findViewById(ResID.tvName)).setText(ResourceUtil.getString(item.getEntity().getAttName()));
        }
        ANRTrace.exit(22494);
    }
}
