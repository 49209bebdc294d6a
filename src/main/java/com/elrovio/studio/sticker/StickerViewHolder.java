/*
 * Binds one sticker grid cell. A full bind loads the thumbnail, sets the pay mark from
 * StickerManager's lock state and updates the download indicator. A bind with payloads refreshes
 * only the download indicator. Both paths then apply the owning group's background colour and
 * colour ring, and tag itemView with the sticker id.
 */
package com.elrovio.studio.sticker;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.ItemStickerLayoutBinding;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.renvozo.template.bean.Sticker;
import com.renvozo.template.bean.StickerGroup;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import java.util.List;

public class StickerViewHolder extends BaseViewHolder<Sticker> {

    public StickerViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_sticker_layout);
        ItemStickerLayoutBinding binding = ItemStickerLayoutBinding.bind(itemView);
        binding.executePendingBindings();

        // Sized once per holder, because the item width is fixed once computed.
        ViewUtils2.setViewWidth(itemView.findViewById(ResID.flRoot), StickerItemDecoration.Companion.getItemWidth());
        ViewUtils2.setViewHeight(itemView.findViewById(ResID.flRoot), StickerItemDecoration.Companion.getItemWidth());
    }

    /**
     * 根据下载状态切换加载动画和下载图标。
     *
     * @see #onBindViewHolder(int, ItemWrapper, List)
     */
    private void updateDownloadState(Sticker sticker) {
        ANRTrace.enter(19144);
        // Checked before needDownload, so a sticker reporting both shows the progress view rather
        // than the download icon.
        if (sticker.isDownloading()) {
            ViewUtils.visible(itemView.findViewById(ResID.rlv));
            ViewUtils.gone(itemView.findViewById(ResID.ivDownload));
        } else if (sticker.needDownload()) {
            ViewUtils.gone(itemView.findViewById(ResID.rlv));
            ViewUtils.visible(itemView.findViewById(ResID.ivDownload));
        } else {
            // Neither downloading nor needing download: both views are hidden, which also clears
            // state left over from a recycled holder.
            ViewUtils.gone(itemView.findViewById(ResID.rlv));
            ViewUtils.gone(itemView.findViewById(ResID.ivDownload));
        }
        ANRTrace.exit(19144);
    }

    @Override
    public void onBindViewHolder(final int position, @NonNull ItemWrapper<Sticker> item, @Nullable List<Object> payloads) {
        ANRTrace.enter(19143);
        super.onBindViewHolder(position, item, payloads);

        // Any non-empty payload list counts as a partial refresh, and its contents are not
        // inspected. The thumbnail and pay mark keep what the last full bind set.
        if (payloads != null && !payloads.isEmpty()) {
            // 局部刷新
            updateDownloadState(item.getEntity());
        } else {
            // 显示图片
            GlideProxy.createBuilder(context)
                    .setUrl(item.getEntity().getStickerThumbnail())
                    .setPlaceholder(ResDRAWABLE.placeholder_stickers_45)
                    .into((ImageView) itemView.findViewById(ResID.ivThumb));

            // pay logo

            ImageView ivPayMark = itemView.findViewById(ResID.ivPayMark);
            // Visibility follows StickerManager's lock check for this sticker.
            ViewUtils2.setVisible(ivPayMark, StickerManager.INSTANCE.isLocked(item.getEntity()));

            // 进度
            updateDownloadState(item.getEntity());
        }

        // 背景
        StickerGroup group = StickerManager.INSTANCE.getGroup(item.getEntity().getGroupId());
        // When no group is found, the background and ring keep whatever state they already had.
        if (group != null) {
            // stickerBg must be a string that Color.parseColor accepts, such as #RRGGBB. A null or
            // empty value falls back to the Gray_Background colour.
            if (!TextUtils.isEmpty(group.getStickerBg())) {
                ViewUtils.setBackgroundColor((FrameLayout) itemView.findViewById(ResID.flRoot),
                        Color.parseColor(group.getStickerBg()));
            } else {
                ViewUtils.setBackgroundColor((FrameLayout) itemView.findViewById(ResID.flRoot),
                        ResourceUtil.getColor(ResCOLOR.Gray_Background));
            }
            //描边
            ViewUtils2.setVisible(itemView.findViewById(ResID.ivColorRing), group.getEnableTint() == 1);
        }
        // Set on every bind, partial ones included.
        itemView.setTag(item.getEntity().getStickerId());
        ANRTrace.exit(19143);
    }
}
