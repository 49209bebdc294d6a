/*
 * Binds one ColourResult into the sub-function item layout. The module comes from the result's
 * adjust effect and picks the icon and the name. The wrapper's pinned flag picks the colours and
 * the icon's selected state, and the result's alpha decides whether the divider shows. The colour,
 * divider and name steps set their views on every bind, so a reused holder shows nothing left over
 * from its previous item.
 */
package com.elrovio.studio.sub;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.ItemStudioSubFunctionBinding;
import com.elrovio.studio.effect.ColourResult;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EffectItemViewHolder extends BaseViewHolder<ColourResult> {

    /**
     * Views of the item layout, bound once from itemView in the constructor and reused on every
     * bind.
     */
    @NonNull
    private final ItemStudioSubFunctionBinding binding;

    public EffectItemViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_studio_sub_function);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemStudioSubFunctionBinding bind = ItemStudioSubFunctionBinding.bindFrom(itemView);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemStudioSubFunctionBinding.bind(itemView)");
        this.binding = bind;
    }

    @Override
    public void onBindViewHolder(int position, @NonNull ItemWrapper<ColourResult> item, @Nullable List<Object> payloads) {
        ANRTrace.e(6136);
        Intrinsics.checkNotNullParameter(item, "item");
        super.onBindViewHolder(position, item, payloads);
        SubModuleEnum module = item.getData().getAdjustEffect().getFunctionEnum();
        // Icon-font text wins over a drawable, and setting one clears the other so a recycled
        // holder never shows both. When both resources are 0, neither view is changed and the
        // previous icon stays.
        if (module.getIconFontRes() != 0) {
            ((TextView)this.binding.iconFront).setText(module.getIconFontRes());
            this.binding.leftIcon.setImageResource(0);
        } else if (module.getDrawableRes() != 0) {
            TextView textView = this.binding.iconFront;
            Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.ifvIcon");
            textView.setText(null);
            this.binding.leftIcon.setImageResource(module.getDrawableRes());
        }
        // Pinned items get one highlight colour on the icon font and label, plus the selected
        // state on the image icon. Unpinned ones get the neutral colour and are deselected.
        if (item.isPinned()) {
            TextView textView = this.binding.iconFront;
            int color = 0xFFFB5986;
            textView.setTextColor(color);
            this.binding.labelText.setTextColor(color);
            ImageView imageView = this.binding.leftIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "viewBinding.ivIcon");
            imageView.setSelected(true);
        } else {
            TextView textView = this.binding.iconFront;
            int color = 0xFF333333;
            textView.setTextColor(color);
            this.binding.labelText.setTextColor(color);
            ImageView imageView = this.binding.leftIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "viewBinding.ivIcon");
            imageView.setSelected(false);
        }
        // This is an exact float compare: only an alpha of exactly 0 hides the divider, and any
        // other value, such as 0.01, shows it. Invisible keeps the divider's space, so the row
        // does not shift.
        if (item.getData().getAlpha() == 0f) {
            View view = this.binding.divider;
            Intrinsics.checkNotNullExpressionValue(view, "viewBinding.vPoint");
            ViewUtils.invisible(view);
        } else {
            View view = this.binding.divider;
            Intrinsics.checkNotNullExpressionValue(view, "viewBinding.vPoint");
            ViewUtils.visible(view);
        }
        TextView textView = this.binding.labelText;
        Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.tvName");
        // The name is looked up from the module's string id on each bind.
        textView.setText(ViewUtils.getString(module.getModuleName()));
        ANRTrace.a(6136);
    }
    
    @NonNull
    public final ItemStudioSubFunctionBinding getBinding() {
        ANRTrace.e(6135);
        ItemStudioSubFunctionBinding binding = this.binding;
        ANRTrace.a(6135);
        return binding;
    }
}
