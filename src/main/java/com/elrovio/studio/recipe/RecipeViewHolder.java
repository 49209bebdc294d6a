/*
 * Recycler row for a RecipeEntity, built on the item_studio_recipe layout. The binding is made
 * once in the constructor, and onBind draws one of two looks. The id "0" gets a fixed label, a
 * fixed background colour and the close icon. Any other id shows its id text over a position-based
 * gradient colour with no image.
 */
package com.elrovio.studio.recipe;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.ItemStudioRecipeBinding;
import com.elrovio.home.HomeItemStyle;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RecipeViewHolder extends BaseViewHolder<RecipeEntity> {

    @NonNull
    private final ItemStudioRecipeBinding binding;

    public RecipeViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup) {
        super(context, viewGroup, ResLAYOUT.item_studio_recipe);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The binding is created from the already inflated itemView and pending bindings run at
        // once, so the views are ready before the first onBind.
        ItemStudioRecipeBinding bind = ItemStudioRecipeBinding.bind(this.itemView);
        bind.executePendingBindings();
        Intrinsics.checkNotNullExpressionValue(bind, "ItemStudioRecipeBinding.\u2026tePendingBindings()\n    }");
        this.binding = bind;
    }

    @Override
    public void onBind(int position, @NonNull ItemWrapper<RecipeEntity> item, @Nullable List<Object> payloads) {
        ANRTrace.enter(22927);
        Intrinsics.checkNotNullParameter(item, "item");
        super.onBind(position, item, payloads);
        // Compares by value, so only the exact string "0" takes this branch; "00" or " 0" show as
        // ordinary ids.
        if (Intrinsics.areEqual(item.getData().getRecipeId(), "0")) {
            TextView textView = this.binding.tvName;
            Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.tvName");
            textView.setText("新增配方");
            ImageView imageView = this.binding.iconImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "viewBinding.ivIcon");
            ViewUtils.setBackgroundColor(imageView, -7829368);
            this.binding.iconImage.setImageResource(ResDRAWABLE.common_close_icon_white);
        } else {
            TextView textView2 = this.binding.tvName;
            Intrinsics.checkNotNullExpressionValue(textView2, "viewBinding.tvName");
            textView2.setText(String.valueOf(item.getData().getRecipeId()));
            ImageView imageView2 = this.binding.iconImage;
            Intrinsics.checkNotNullExpressionValue(imageView2, "viewBinding.ivIcon");
            // The colour depends on adapter position, so the same recipe can get a different
            // colour after the list shifts.
            ViewUtils.setBackgroundColor(imageView2, HomeItemStyle.INSTANCE.getGradientColor(position));
            // Clearing the drawable matters because holders are recycled; a row that last showed
            // the close icon would otherwise keep it.
            this.binding.iconImage.setImageDrawable(null);
        }
        ANRTrace.exit(22927);
    }

    @NonNull
    public final ItemStudioRecipeBinding getBinding() {
        ANRTrace.enter(22926);
        ItemStudioRecipeBinding itemStudioRecipeBinding = this.binding;
        ANRTrace.exit(22926);
        return itemStudioRecipeBinding;
    }
}
