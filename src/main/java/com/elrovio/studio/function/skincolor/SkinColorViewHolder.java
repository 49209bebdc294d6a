/*
 * Binds one SkinColorItem into a list row: a thumbnail loaded from app assets, the item name, a
 * side image shown only for enabled items and an icon overlay shown only when the wrapper is
 * pinned. The view binding is created once per holder in the constructor and reused for every
 * bind.
 */
package com.elrovio.studio.function.skincolor;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.ItemNewSkinColorBinding;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.elrovio.widget.round.RoundIconfontTextView;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SkinColorViewHolder extends BaseViewHolder<SkinColorItem> {

    @NonNull
    private final ItemNewSkinColorBinding binding;

    public SkinColorViewHolder(@Nullable Context context, @Nullable ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_new_skin_color);
        // The binding is attached to itemView eagerly and pending bindings run at once, so
        // bindData can touch the child views on its first call.
        binding = ItemNewSkinColorBinding.bindView(itemView);
        binding.executePendingBindings();
    }

    @Override
    public void bindData(int position, @NonNull ItemWrapper<SkinColorItem> item, @Nullable List<Object> payloads) {
        ANRTrace.e(20525);
        Intrinsics.checkNotNullParameter(item, "item");
        super.bindData(position, item, payloads);
        SkinColorItem data = item.getData();
        GlideProxy.createBuilder(context).setPlaceholder(ResDRAWABLE.placeholder_stickers_45)
                .setUrl("file:///android_asset/" + "studio/skincolor/" + data.getId() + ".jpg")
                .into(binding.avatarImage);

        // Each visibility toggle sets visible or gone explicitly in both branches, because holders
        // are recycled and would otherwise keep the previous item's state.
        if (data.isEnabled()) {
            ImageView ivRight = binding.imageView;
            Intrinsics.checkNotNullExpressionValue(ivRight, "viewBinding.ivRight");
            ViewUtils.visible(ivRight);
        } else {
            ImageView ivRight = binding.imageView;
            Intrinsics.checkNotNullExpressionValue(ivRight, "viewBinding.ivRight");
            ViewUtils.gone(ivRight);
        }
        TextView tvName = binding.nameText;
        Intrinsics.checkNotNullExpressionValue(tvName, "viewBinding.tvName");
        tvName.setText(data.getName());

        // The overlay follows the wrapper's pinned flag, not any field of SkinColorItem.
        if (item.isPinned()) {
            RoundIconfontTextView ivMask = binding.iconText;
            Intrinsics.checkNotNullExpressionValue(ivMask, "viewBinding.vIvCoverMask");
            ViewUtils.visible(ivMask);
        } else {
            RoundIconfontTextView ivMask = binding.iconText;
            Intrinsics.checkNotNullExpressionValue(ivMask, "viewBinding.vIvCoverMask");
            ViewUtils.gone(ivMask);
        }
        ANRTrace.a(20525);
    }

    @NonNull
    public final ItemNewSkinColorBinding getBinding() {
        ANRTrace.e(20524);
        ItemNewSkinColorBinding itemNewSkinColorBinding = binding;
        ANRTrace.a(20524);
        return itemNewSkinColorBinding;
    }

}
