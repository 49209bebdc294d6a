/*
 * Binds the entry that applies no style: the label always reads the fixed text None, the icon
 * shows a selected or normal glyph depending on the pinned flag, and icon text and background
 * colors switch with it. The label color is set after the branch, so it is the same in both
 * states.
 */
package com.elrovio.studio.function.style;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.studio.bean.StylizeItem;
import com.elrovio.util.ResourceUtil;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.elrovio.widget.round.RoundIconfontTextView;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import java.util.List;

public final class StyleOriginalHolder extends BaseViewHolder<StylizeItem> {

    public StyleOriginalHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_camera_filter_original);
    }

    @Override
    public void onBindItem(int position, @Nullable ItemWrapper<StylizeItem> item, @Nullable List<Object> payloads) {
        ANRTrace.e(11198);
        // A null wrapper or null data skips every update, leaving the recycled row as it was.
        super.onBindItem(position, item, payloads);
        // 状态变换
        if (item != null && item.getData() != null) {
            TextView vTextView = itemView.findViewById(ResID.vTvOriName);
            // The label text is a fixed literal and never comes from the bound item.
            vTextView.setText("None");
            // Each branch sets glyph, text color and background together, so a recycled row never
            // mixes the selected and normal looks.
            if (item.isPinned()) {
                RoundIconfontTextView viewById = itemView.findViewById(ResID.vIfvIcon);
                viewById.setText(ResSTRING.if_look_select);
                ((RoundIconfontTextView) itemView.findViewById(ResID.vIfvIcon)).setTextColor(ResourceUtil.getColor(ResCOLOR.white));
                ((RoundIconfontTextView) itemView.findViewById(ResID.vIfvIcon)).getDelegate().setBackgroundColor(ResourceUtil.getColor(ResCOLOR.color_dbdbdb));
            } else {
                RoundIconfontTextView viewById = itemView.findViewById(ResID.vIfvIcon);
                viewById.setText(ResSTRING.if_look_normal);
                ((RoundIconfontTextView) itemView.findViewById(ResID.vIfvIcon)).setTextColor(ResourceUtil.getColor(ResCOLOR.black));
                ((RoundIconfontTextView) itemView.findViewById(ResID.vIfvIcon)).getDelegate().setBackgroundColor(ResourceUtil.getColor(ResCOLOR.color_f8f8f8));
            }
            // This is the same view as vTextView above, looked up again; its gray color does not
            // depend on the pinned flag.
            TextView vTvOriName = itemView.findViewById(ResID.vTvOriName);
            vTvOriName.setTextColor(ResourceUtil.getColor(ResCOLOR.Gray_A));
        }
        ANRTrace.a(11198);
    }

}
