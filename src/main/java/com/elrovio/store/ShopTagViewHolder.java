/*
 * Binds a ShopTag into the item_filter_shop_tag row through data binding. bind writes the tag
 * name, then picks padding and icons by tag id: "-5" shows the pro image, "-6" shows the hot icon,
 * and any other id shows neither. It then sets the rounded background and text style from the
 * item's pinned state, with getStateColor supplying the background color. The binding object is
 * created once in the constructor and reused on every bind.
 */
package com.elrovio.store;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.ItemFilterShopTagBinding;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.BoldTextView;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import kotlin.jvm.internal.Intrinsics;

import com.elrovio.util.ShapeDrawables;

import java.util.List;

public final class ShopTagViewHolder extends BaseViewHolder<ShopTag> {
    @NonNull
    private final Context context;

    private ItemFilterShopTagBinding binding;

    public ShopTagViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_filter_shop_tag);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.context = context;
        binding = ItemFilterShopTagBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemFilterShopTagBinding.bind(itemView)");
        // Flushes pending binding updates at once, so the views hold their initial state before
        // the first bind.
        binding.executePendingBindings();
    }

    @Override
    public void bind(int position, @NonNull ItemWrapper<ShopTag> item, @Nullable List<Object> payloads) {
        Drawable drawable;
        ANRTrace.begin(16778);
        Intrinsics.checkNotNullParameter(item, "item");
        super.bind(position, item, payloads);
        // The holder itself is handed to the layout's shopTag variable.
        binding.setShopTag(this);
        ShopTag shopTagData = item.getData();
        // With null data, the name, padding and icons keep whatever a previous bind left.
        // Background and text color are still refreshed below.
        if (shopTagData != null) {
            BoldTextView textView = itemView.findViewById(ResID.categoryName);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.categoryName");
            textView.setText(shopTagData.getTagName());
            // Id comparison is by string value. For "-5", the right padding is 11dp and any
            // drawables left from an earlier "-6" bind are cleared.
            if (Intrinsics.areEqual(shopTagData.getTagId(), "-5")) {
                // Tag shown with the pro badge
                binding.nameText.setPadding(0, 0, ViewUtils.dpToPx(11), 0);
                ImageView ivPro = binding.ivPro;
                Intrinsics.checkNotNullExpressionValue(ivPro, "viewBinding.ivPro");
                ViewUtils.visible(ivPro);
                ((BoldTextView) itemView.findViewById(ResID.categoryName)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if (Intrinsics.areEqual(shopTagData.getTagId(), "-6")) {
                // Tag shown with the hot icon on the left
                binding.nameText.setPadding(ViewUtils.dpToPx(4), 0, ViewUtils.dpToPx(11), 0);
                // The hot drawable goes on the left at its intrinsic size, and the pro image is
                // hidden.
                drawable = ResourceUtil.getDrawable(ResDRAWABLE.all_icon_hot);
                ImageView ivPro = binding.ivPro;
                Intrinsics.checkNotNullExpressionValue(ivPro, "viewBinding.ivPro");
                ViewUtils.gone(ivPro);
                ((BoldTextView) itemView.findViewById(ResID.categoryName)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                ImageView ivPro = binding.ivPro;
                Intrinsics.checkNotNullExpressionValue(ivPro, "viewBinding.ivPro");
                ViewUtils.gone(ivPro);
                // Ordinary tags get 15dp on both sides, and compound drawables are cleared so a
                // recycled "-6" row loses its icon.
                binding.nameText.setPadding(ViewUtils.dpToPx(15), 0, ViewUtils.dpToPx(15), 0);
                ((BoldTextView) itemView.findViewById(ResID.categoryName)).setCompoundDrawables(null, null, null, null);
            }
        }
        // The background drawable is rebuilt on every bind from getStateColor and a 15dp value.
        binding.tagLayout.setBackgroundDrawable(ShapeDrawables.INSTANCE.createSolid(getStateColor(), ViewUtils.dpToPxF(15)));
        // Both branches set the stroke and the color, so a recycled row never keeps the other
        // state's styling.
        if (item.isPinned()) {
            binding.nameText.setStrokeWidth(0.8f);
            ((BoldTextView) itemView.findViewById(ResID.categoryName)).setTextColor(ViewUtils.getColor(ResCOLOR.Primary_A));
        } else {
            binding.nameText.setStrokeWidth(0.0f);
            ((BoldTextView) itemView.findViewById(ResID.categoryName)).setTextColor(ViewUtils.getColor(ResCOLOR.Gray_B));
        }
        ANRTrace.end(16778);
    }

    /**
     * Returns Primary_C for a pinned item and Gray_Background otherwise. It reads the current item
     * through getItem, and bind calls it only after super.bind.
     */
    public final int getStateColor() {
        int color;
        ANRTrace.begin(16779);
        ItemWrapper<ShopTag> item = getItem();
        Intrinsics.checkNotNullExpressionValue(item, "item");
        if (item.isPinned()) {
            color = ViewUtils.getColor(ResCOLOR.Primary_C);
        } else {
            color = ViewUtils.getColor(ResCOLOR.Gray_Background);
        }
        ANRTrace.end(16779);
        return color;
    }

    @NonNull
    public final Context getContext() {
        ANRTrace.begin(16780);
        Context context = this.context;
        ANRTrace.end(16780);
        return context;
    }
}
