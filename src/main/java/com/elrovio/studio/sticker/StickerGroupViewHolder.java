/*
 * Binds one sticker-group cell. It chooses the thumbnail source from the group id and loads it
 * through GlideProxy into ivThumb with a shared placeholder. It then tags itemView with the group
 * id and shows ivPayMark only for paid groups.
 */
package com.elrovio.studio.sticker;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.GlideProxy;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.renvozo.template.bean.StickerGroup;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import java.util.List;

/**
 * {@link StickerGroup} viewholder.
 */
public final class StickerGroupViewHolder extends BaseViewHolder<StickerGroup> {


    public StickerGroupViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_sticker_group_layout);
    }

    @Override
    public void onBindViewHolder(int position, @NonNull ItemWrapper<StickerGroup> item, @Nullable List<Object> payloads) {
        ANRTrace.enter(38135);
        super.onBindViewHolder(position, item, payloads);
        // The same placeholder is used by all three loads below.
        final int defaultDrawable = ResDRAWABLE.edit_sticker_default_icon;
        int groupId = item.getEntity().getGroupId();
        // -8 使用历史图标，-2 使用推荐图标，其余加载分组缩略图
        if (groupId == -8) {
            GlideProxy.createBuilder(context)
                    .setResId(ResDRAWABLE.edit_sticker_history_icon)
                    .setPlaceholder(defaultDrawable)
                    .into((ImageView) itemView.findViewById(ResID.ivThumb));
        } else if (groupId == -2) {
            GlideProxy.createBuilder(context)
                    .setResId(ResDRAWABLE.edit_sticker_rec_icon)
                    .setPlaceholder(defaultDrawable)
                    .into((ImageView) itemView.findViewById(ResID.ivThumb));
        } else {
            // Any id other than -8 and -2, including other negative ids, loads the group's
            // thumbnail URL.
            GlideProxy.createBuilder(context)
                    .setUrl(item.getEntity().getGroupThumbnail())
                    .setPlaceholder(defaultDrawable)
                    .into((ImageView) itemView.findViewById(ResID.ivThumb));
        }
        // The int is autoboxed, so readers of the tag get the group id back as an Integer.
        itemView.setTag(item.getEntity().getGroupId());

        // Both branches are needed because holders are recycled. Setting only the visible case
        // would leave the mark from an earlier paid group on a free one.
        if (item.getEntity().isPaidMaterial()) {
            ViewUtils.visible(itemView.findViewById(ResID.ivPayMark));
        } else {
            ViewUtils.gone(itemView.findViewById(ResID.ivPayMark));
        }
        ANRTrace.exit(38135);
    }

}
