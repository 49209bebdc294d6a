/*
 * Binds one body-shape option into a recycler row: the enum in the item data supplies the
 * icon-font glyph and the name string, while the item's pinned state, the data's disable flag and
 * its alpha value choose the colours and whether the small point view is shown. The view binding
 * is made once per holder from itemView. onBindItem rewrites every view it touches on each call,
 * so a recycled row keeps nothing from its previous item.
 */
package com.elrovio.studio.function.bodyshape;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.ItemStudioSubEffectBinding;
import com.elrovio.studio.effect.bodyshape.BodyShapeEnum;
import com.elrovio.studio.effect.bodyshape.BodyShapeValue;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResLAYOUT;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BodyShapeHolder extends BaseViewHolder<BodyShapeValue> {
    /**
     * Java runs this initializer after the superclass constructor, so it binds the itemView that
     * constructor set up from the item_studio_sub_effect layout id.
     */
    @NonNull
    private final ItemStudioSubEffectBinding binding = ItemStudioSubEffectBinding.bind(itemView);

    @NonNull
    public final ItemStudioSubEffectBinding getBinding() {
        ANRTrace.begin(41320);
        ItemStudioSubEffectBinding itemStudioSubEffectBinding = this.binding;
        ANRTrace.end(41320);
        return itemStudioSubEffectBinding;
    }

    public BodyShapeHolder(@NonNull Context ctx, @NonNull ViewGroup parent) {
        super(ctx, parent, ResLAYOUT.item_studio_sub_effect);
        Intrinsics.checkNotNullParameter(ctx, "context");
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

    @Override
    public void onBindItem(int i, @NonNull ItemWrapper<BodyShapeValue> item, @Nullable List<Object> payloads) {
        ANRTrace.begin(41321);
        Intrinsics.checkNotNullParameter(item, "item");
        super.onBindItem(i, item, payloads);
        BodyShapeEnum shapeEnum = item.getData().getShapeEnum();
        this.binding.effectIcon.setText(shapeEnum.getIconFontRes());
        // Disabled wins over pinned: a pinned item with the disable flag set falls through to the
        // second branch and gets the translucent resource colour. Only pinned, enabled items get
        // the highlight colour.
        if (item.isPinned() && !item.getData().isDisableFlag()) {
            this.binding.effectIcon.setTextColor(0xFFFB5986);
            this.binding.effectName.setTextColor(0xFFFB5986);
        } else if (item.getData().isDisableFlag()) {
            this.binding.effectIcon.setTextColor(ResourceUtil.getColor(ResCOLOR.color_4d333333));
            this.binding.effectName.setTextColor(ResourceUtil.getColor(ResCOLOR.color_4d333333));
        } else {
            this.binding.effectIcon.setTextColor(0xFF333333);
            this.binding.effectName.setTextColor(0xFF333333);
        }
        // The point is only shown for a non-zero value.
        if (item.getData().getAlphaValue() == 0.0f) {
            View view = this.binding.divider;
            Intrinsics.checkNotNullExpressionValue(view, "viewBinding.vPoint");
            ViewUtils.gone(view);
        } else {
            // The check above is an exact float comparison, so any value that is not exactly 0.0f
            // lands here, including 0.001f or a negative value.
            View view2 = this.binding.divider;
            Intrinsics.checkNotNullExpressionValue(view2, "viewBinding.vPoint");
            ViewUtils.visible(view2);
            // The point's colour looks only at pinned, not at the disable flag, so a pinned,
            // disabled item with alpha 0.5 shows a grey icon and name but a highlight-coloured
            // point.
            if (item.isPinned()) {
                View view3 = this.binding.divider;
                Intrinsics.checkNotNullExpressionValue(view3, "viewBinding.vPoint");
                ViewUtils.setBackgroundColor(view3, 0xFFFB5986);
            } else {
                View view4 = this.binding.divider;
                Intrinsics.checkNotNullExpressionValue(view4, "viewBinding.vPoint");
                ViewUtils.setBackgroundColor(view4, 0xFF333333);
            }
        }
        TextView textView = this.binding.effectName;
        Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.tvName");
        textView.setText(ResourceUtil.getString3(shapeEnum.getNameRes()));
        Intrinsics.checkNotNullExpressionValue(this.binding, "viewBinding");
        View root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
        // Clickable and focusable both take the disable flag's value: true for a disabled item,
        // false otherwise.
        root.setClickable(item.getData().isDisableFlag());
        Intrinsics.checkNotNullExpressionValue(this.binding, "viewBinding");
        View root2 = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root2, "viewBinding.root");
        root2.setFocusable(item.getData().isDisableFlag());
        ANRTrace.end(41321);
    }
}
