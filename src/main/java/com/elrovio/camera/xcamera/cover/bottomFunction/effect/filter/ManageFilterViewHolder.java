/*
 * Binds the item that uses layout item_camera_filter_manage, which carries Integer data. On each
 * bind it recolors the round icon's text and background, and the vTvManage label, using two
 * inputs. The first is whether getRatio() is 3, which selects a dark palette instead of a light
 * one. The second is whether the item is pinned. All colors are resource ids resolved through
 * ResourceUtil.getColor at the point of use.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elrovio.util.ResourceUtil;
import com.elrovio.widget.recycler.ItemWrapper;
import com.elrovio.widget.round.RoundIconfontTextView;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import java.util.List;

public final class ManageFilterViewHolder extends BaseFilterHolder<Integer> {

    public ManageFilterViewHolder(@androidx.annotation.NonNull Context context,
                                  @androidx.annotation.NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_camera_filter_manage);
    }

    @Override
    public void bindData(int position, @Nullable ItemWrapper<Integer> item, @Nullable List<Object> payloads) {
        ANRTrace.e(10581);
        // The base bind runs first, so its state is set even when the item is null and the method
        // returns early.
        super.bindData(position, item, payloads);
        if (item == null) {
            // Every exit path calls ANRTrace.a with the same id as the ANRTrace.e on entry. Keep
            // that pairing when adding returns.
            ANRTrace.a(10581);
            return;
        }
        int color_dark = ResCOLOR.Gray_A;
        int color_f8f8f8 = ResCOLOR.color_f8f8f8;
        int color_dbdbdb = ResCOLOR.color_dbdbdb;
        int color_5c5c5c = ResCOLOR.color_5c5c5c;
        int black9e = ResCOLOR.black;
        int white = ResCOLOR.white;
        // Ratio 3 uses white icon text in both states, with a 5c5c5c background when pinned and
        // Gray_A otherwise, and a white label. Every branch sets both the text color and the
        // background, so a recycled holder keeps none of its previous palette.
        if (getRatio() == 3) {
            if (item.isPinned()) {
                ((RoundIconfontTextView) itemView.findViewById(ResID.vIfvIcon)).setTextColor(ResourceUtil.getColor(white));
                ((RoundIconfontTextView) itemView.findViewById(ResID.vIfvIcon)).getDelegate().setBackgroundColor(ResourceUtil.getColor(color_5c5c5c));
            } else {
                ((RoundIconfontTextView) itemView.findViewById(ResID.vIfvIcon)).setTextColor(ResourceUtil.getColor(white));
                ((RoundIconfontTextView) itemView.findViewById(ResID.vIfvIcon)).getDelegate().setBackgroundColor(ResourceUtil.getColor(color_dark));
            }
            ((TextView) itemView.findViewById(ResID.vTvManage)).setTextColor(ResourceUtil.getColor(white));
        } else {
            // For every other ratio, a pinned item gets white text on dbdbdb and an unpinned item
            // gets black text on f8f8f8. The label is Gray_A in both cases.
            if (item.isPinned()) {
                ((RoundIconfontTextView) itemView.findViewById(ResID.vIfvIcon)).setTextColor(ResourceUtil.getColor(white));
                ((RoundIconfontTextView) itemView.findViewById(ResID.vIfvIcon)).getDelegate().setBackgroundColor(ResourceUtil.getColor(color_dbdbdb));
            } else {
                ((RoundIconfontTextView) itemView.findViewById(ResID.vIfvIcon)).setTextColor(ResourceUtil.getColor(black9e));
                ((RoundIconfontTextView) itemView.findViewById(ResID.vIfvIcon)).getDelegate().setBackgroundColor(ResourceUtil.getColor(color_f8f8f8));
            }
            ((TextView) itemView.findViewById(ResID.vTvManage)).setTextColor(ResourceUtil.getColor(color_dark));
        }
        ANRTrace.a(10581);
    }
}
