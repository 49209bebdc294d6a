/*
 * Binds one crop-ratio option into a recycler row: the CropEnum held by the item supplies the
 * icon-font glyph and the name resource, and the item's pinned state picks either a highlight
 * colour or a dark grey for both texts.
 */
package com.elrovio.studio.function.composition;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.ItemStudioBackgroundCropSelectBinding;
import com.elrovio.easyeditor.entity.CropEnum;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CropEnumHolder extends BaseViewHolder<CropEnum> {
    @NonNull
    private final ItemStudioBackgroundCropSelectBinding binding = ItemStudioBackgroundCropSelectBinding.bind(this.itemView);

    @NonNull
    public final ItemStudioBackgroundCropSelectBinding getBinding() {
        ANRTrace.begin(15187);
        ItemStudioBackgroundCropSelectBinding itemBinding = this.binding;
        ANRTrace.end(15187);
        return itemBinding;
    }

    public CropEnumHolder(@NonNull Context ctx, @NonNull ViewGroup parent) {
        super(ctx, parent, ResLAYOUT.item_studio_background_crop_select);
        Intrinsics.checkNotNullParameter(ctx, "context");
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

    @Override
    public void onBindItem(int i, @NonNull ItemWrapper<CropEnum> item, @Nullable List<Object> list) {
        ANRTrace.begin(15188);
        Intrinsics.checkNotNullParameter(item, "item");
        super.onBindItem(i, item, list);
        ItemStudioBackgroundCropSelectBinding itemBinding = this.binding;
        TextView textView = itemBinding.tvIcon;
        Object data = item.getData();
        Intrinsics.checkNotNullExpressionValue(data, "item.entity");
        textView.setText(((CropEnum) data).getIconFontRes());
        if (item.isPinned()) {
            itemBinding.tvIcon.setTextColor(0xFFFB5986);
            itemBinding.tvName.setTextColor(0xFFFB5986);
        } else {
            itemBinding.tvIcon.setTextColor(0xFF333333);
            itemBinding.tvName.setTextColor(0xFF333333);
        }
        TextView textView2 = itemBinding.tvName;
        Object data2 = item.getData();
        Intrinsics.checkNotNullExpressionValue(data2, "item.entity");
        // TextView.setText with an int treats it as a string resource id, so getNameRes must
        // return one.
        textView2.setText(((CropEnum) data2).getNameRes());
        ANRTrace.end(15188);
    }
}
