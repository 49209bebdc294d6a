/*
 * Binds one FormulaCategory into a list row whose root view is a TextView. The row shows the
 * category name, or a fixed localized "recommend" string when the category id is "-2". Text is
 * bold in color Gray_A when the wrapper is expanded, and regular in Gray_B otherwise. The category
 * id is stored as the view's tag. Rows with no data, or whose root view is not a TextView, are
 * left as the superclass bound them.
 */
package com.elrovio.studio.formula;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.ResourceUtil;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * description:排方素材分类Holder
 */
public final class FormulaCategoryHolder extends BaseViewHolder<FormulaCategory> {
    public FormulaCategoryHolder(@NonNull Context context, @NonNull ViewGroup viewGroup) {
        // The superclass inflates item_camera_filter_category as the row, and bindData expects
        // that layout's root to be a TextView.
        super(context, viewGroup, ResLAYOUT.item_camera_filter_category);
    }

    @Override
    public void bindData(int position, @Nullable ItemWrapper<FormulaCategory> itemWrapper, @Nullable List<Object> list) {
        ANRTrace.begin(40114);
        super.bindData(position, itemWrapper, list);
        FormulaCategory category = itemWrapper != null ? itemWrapper.getData() : null;
        // A null wrapper or null data skips all styling, so the previous row's text and tag stay
        // on a recycled view.
        if (category != null && this.itemView instanceof TextView) {
                // Typeface style 1 is Typeface.BOLD and 0 is NORMAL, so expansion drives both
                // weight and color together.
                Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
                ((TextView) this.itemView).setTypeface(Typeface.defaultFromStyle(itemWrapper.isExpanded() ? 1 : 0));
                ((TextView) this.itemView).setTextColor(itemWrapper.isExpanded() ? ResourceUtil.getColor(ResCOLOR.Gray_A) : ResourceUtil.getColor(ResCOLOR.Gray_B));
                // Id "-2" is a reserved category, so its name comes from the string resource
                // instead of the data.
                if (Intrinsics.areEqual(category.getCategoryId(), "-2")) {
                    Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
                    ((TextView) this.itemView).setText(ResourceUtil.getString(ResSTRING.filter_recommend));
                } else {
                    Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
                    ((TextView) this.itemView).setText(category.getCategoryName());
                }
                // The tag keeps the raw category id, including "-2", so code that holds only the
                // view can read which category it shows.
                Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
                ((TextView) this.itemView).setTag(category.getCategoryId());
        }
        ANRTrace.end(40114);
    }
}
