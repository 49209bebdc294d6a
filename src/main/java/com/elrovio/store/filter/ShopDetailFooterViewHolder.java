/*
 * Binds the footer row of a shop detail list for one FilterGroup. It looks up the group's category
 * in NewBeautyFilterManager and shows the filter_shop_prompt string, prefixed with an asterisk,
 * with the quoted part of that prompt swapped for the category name. BaseViewHolder inflates the
 * layout, and the constructor creates the data binding once. onBindViewHolder then rewrites
 * footerText on each bind, falling back to the raw prompt when the substitution fails.
 */
package com.elrovio.store.filter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.beautyfilter.FilterCategoryEntity;
import com.elrovio.beautyplus.databinding.ItemShopDetailFooterBinding;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ResourceUtil;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.renvozo.template.bean.FilterGroup;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class ShopDetailFooterViewHolder extends BaseViewHolder<FilterGroup> {
    private final ItemShopDetailFooterBinding binding;

    public ShopDetailFooterViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup) {
        super(context, viewGroup, ResLAYOUT.item_shop_detail_footer);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Binds the already inflated itemView, so the base constructor must run first.
        // executePendingBindings applies any binding expressions right away.
        this.binding = ItemShopDetailFooterBinding.bind(this.itemView);
        ViewDataBinding viewDataBinding = this.binding;
        viewDataBinding.executePendingBindings();
    }

    @Override
    public void onBindViewHolder(int i, @NonNull ItemWrapper<FilterGroup> itemWrapper, @Nullable List<Object> list) {
        ANRTrace.begin(8099);
        Intrinsics.checkNotNullParameter(itemWrapper, "item");
        super.onBindViewHolder(i, itemWrapper, list);
        FilterGroup data = itemWrapper.getData();
        // With null data, footerText keeps whatever an earlier bind put there.
        if (data != null) {
            int stringId = ResSTRING.filter_shop_prompt;
            try {
                FilterCategoryEntity category = NewBeautyFilterManager.Companion.getInstance().getCategory(data.getCategoryId());
                String sourceText = ResourceUtil.getString(stringId);
                Intrinsics.checkNotNullExpressionValue(sourceText, "sourceText");
                // The placeholder is the text between the first and the last quote of the prompt
                String placeholder = sourceText.subSequence(StringsKt.indexOf(sourceText, "\"", 0, false) + 1, StringsKt.lastIndexOf(sourceText, "\"", StringsKt.getLastIndex(sourceText), false))
                        .toString();
                TextView textView = this.binding.footerText;
                Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.groupPrompt");
                StringBuilder sb = new StringBuilder();
                sb.append("*");
                String string = ResourceUtil.getString(stringId);
                Intrinsics.checkNotNullExpressionValue(string, "ResourcesUtils.getString…tring.filter_shop_prompt)");
                String categoryName;
                if (category != null) {
                    categoryName = category.getCategoryName();
                } else {
                    categoryName = null;
                }
                // Replace with ignoreCase false swaps every exact match of the placeholder.
                // Example: a prompt reading More in "Cat" gives placeholder Cat and shows *More in
                // "Warm" for a category named Warm. A null category becomes the empty default,
                // giving *More in "".
                sb.append(StringsKt.replace(string, placeholder, ViewUtils.orDefault(categoryName, ""), false));
                textView.setText(sb.toString());
            } catch (Exception e) {
                TextView textView = this.binding.footerText;
                Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.groupPrompt");
                StringBuilder sb = new StringBuilder();
                sb.append("*");
                sb.append(ResourceUtil.getString(stringId));
                textView.setText(sb.toString());
            }
        }
        ANRTrace.end(8099);
    }
}
