/*
 * Renders the fixed "no skin color" entry of the skin-color list as one icon-font glyph whose look
 * depends only on whether the wrapper is pinned; the Integer payload itself is never read.
 */
package com.elrovio.studio.function.skincolor;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.ResourceUtil;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.elrovio.widget.round.RoundIconfontTextView;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NoneSkinColorViewHolder extends BaseViewHolder<Integer> {

	public NoneSkinColorViewHolder(@Nullable Context context, @Nullable ViewGroup parent) {
		super(context, parent, ResLAYOUT.item_none_skin_color);
	}

	@Override
	public void bindData(int position, @NonNull ItemWrapper<Integer> item, @Nullable List<Object> payloads) {
		ANRTrace.e(26631);
		Intrinsics.checkNotNullParameter(item, "item");
		super.bindData(position, item, payloads);
		// Both branches set the text, text color and background, so a recycled holder never keeps
		// the other state's look; pinned shows the select glyph in white on the darker grey fill.
		if (item.isPinned()) {
			RoundIconfontTextView vIfvIcon = itemView.findViewById(ResID.vIfvIcon);
			vIfvIcon.setText(ResSTRING.if_look_select);
			vIfvIcon.setTextColor(ResourceUtil.getColor(ResCOLOR.white));
			vIfvIcon.getDelegate().setBackgroundColor(ResourceUtil.getColor(ResCOLOR.color_dbdbdb));
		} else {
			// Unpinned falls back to the normal glyph, black on the lighter fill.
			RoundIconfontTextView vIfvIcon = itemView.findViewById(ResID.vIfvIcon);
			vIfvIcon.setText(ResSTRING.if_look_normal);
			vIfvIcon.setTextColor(ResourceUtil.getColor(ResCOLOR.black));
			vIfvIcon.getDelegate().setBackgroundColor(ResourceUtil.getColor(ResCOLOR.color_f8f8f8));
		}
		ANRTrace.a(26631);
	}

}
