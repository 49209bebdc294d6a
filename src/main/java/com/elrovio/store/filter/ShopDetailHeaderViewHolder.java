/*
 * Binds the header row of a shop detail list for one FilterGroup. onBindViewHolder pads the root
 * by the top padding from CameraConfigViewModel and hands the group to the data binding as its
 * template. It then builds two span texts: a description with the group name and filter count, and
 * a free or premium label. The paid state also sets the label's colour and start margin and the
 * visibility of the icon image. The binding is created once in the constructor from the view that
 * BaseViewHolder inflates.
 */
package com.elrovio.store.filter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.databinding.ItemShopDetailHeaderBinding;
import com.elrovio.camera.mvp.helper.XSpanUtils;
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.renvozo.template.bean.FilterGroup;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class ShopDetailHeaderViewHolder extends BaseViewHolder<FilterGroup> {
    private final ItemShopDetailHeaderBinding binding;

    public ShopDetailHeaderViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup) {
        super(context, viewGroup, ResLAYOUT.item_shop_detail_header);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        this.binding = ItemShopDetailHeaderBinding.bind(this.itemView);
        ViewDataBinding viewDataBinding = this.binding;
        viewDataBinding.executePendingBindings();
    }

    @Override
    public void onBindViewHolder(int i, @NonNull ItemWrapper<FilterGroup> itemWrapper, @Nullable List<Object> list) {
        ANRTrace.begin(41974);
        Intrinsics.checkNotNullParameter(itemWrapper, "item");
        super.onBindViewHolder(i, itemWrapper, list);
        FilterGroup data = itemWrapper.getData();
        // Null data skips all binding and leaves the views as the previous bind left them.
        if (data != null) {
            ViewDataBinding viewDataBinding = this.binding;
            Intrinsics.checkNotNullExpressionValue(viewDataBinding, "viewBinding");
            // Padding is read from CameraConfigViewModel on every bind, so a changed top padding
            // reaches each header that gets rebound.
            viewDataBinding.getRoot().setPadding(0, CameraConfigViewModel.Companion.getTopPadding(), 0, 0);
            ItemShopDetailHeaderBinding itemShopDetailHeaderBinding = this.binding;
            Intrinsics.checkNotNullExpressionValue(itemShopDetailHeaderBinding, "viewBinding");
            itemShopDetailHeaderBinding.setTemplate(data);
            TextView textView = this.binding.descText;
            XSpanUtils spanUtils = new XSpanUtils();
            String groupName = data.getGroupName();
            if (groupName == null) {
                groupName = "";
            }
            // The name at size 26 and the count at size 12 are two spans in one TextView, and a
            // null name becomes an empty span. Example: a group named Retro with 12 filters shows
            // Retro, then " ‧ " and the filter_count text with each n replaced by 12.
            XSpanUtils titleSpan = spanUtils.append(groupName).setFontSize(26, true);
            StringBuilder sb = new StringBuilder();
            sb.append(" ‧ ");
            String countText = ViewUtils.getString(ResSTRING.filter_count);
            List filterList = data.getFilterList();
            // A null filter list is passed as null with 0 as the orDefault fallback.
            sb.append(StringsKt.replace(countText, "n", String.valueOf(ViewUtils.orDefault(filterList != null ? Integer.valueOf(filterList.size()) : null, 0)), false));
            textView.setText(titleSpan.append(sb.toString()).setFontSize(12, true).create());
            // Paid state 0 is treated as free and any other value as premium. Both branches set
            // visibility and margin explicitly, so a holder rebound from a premium group to a free
            // one does not keep the icon or the wider 44 dp margin.
            if (data.getGroupPaidState() == 0) {
                ImageView imageView = this.binding.iconImage;
                Intrinsics.checkNotNullExpressionValue(imageView, "viewBinding.ivPro");
                ViewUtils.gone(imageView);
                TextView textView3 = this.binding.nameText;
                Intrinsics.checkNotNullExpressionValue(textView3, "viewBinding.freeIndicator");
                ViewUtils.setMargins(textView3, ViewUtils.dpToPx(24));
            } else {
                ImageView imageView2 = this.binding.iconImage;
                Intrinsics.checkNotNullExpressionValue(imageView2, "viewBinding.ivPro");
                ViewUtils.visible(imageView2);
                TextView textView4 = this.binding.nameText;
                Intrinsics.checkNotNullExpressionValue(textView4, "viewBinding.freeIndicator");
                ViewUtils.setMargins(textView4, ViewUtils.dpToPx(44));
            }
            TextView textView5 = this.binding.nameText;
            // Checks the paid state again for the label: free in Gray_B or premium in black,
            // matching the branch above.
            XSpanUtils stateSpan = new XSpanUtils().append(ViewUtils.getString(data.getGroupPaidState() == 0 ? ResSTRING.free : ResSTRING.premium)).setForegroundColor(ViewUtils.getColor(data.getGroupPaidState() == 0 ? ResCOLOR.Gray_B : ResCOLOR.black));
            textView5.setText(stateSpan.create());
        }
        ANRTrace.end(41974);
    }
}
