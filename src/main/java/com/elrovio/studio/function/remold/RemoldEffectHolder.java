/*
 * Binds one remold effect entity into a recycler row: the entity's type supplies an icon-font
 * glyph and a name, both are tinted by the wrapper's pinned state, and the divider is shown only
 * for a nonzero value. The binding is created once per holder and reused on every bind, so each
 * branch must set both states explicitly.
 */
package com.elrovio.studio.function.remold;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.ItemStudioSubEffectBinding;
import com.elrovio.studio.effect.remold.RemoldEntity;
import com.elrovio.studio.effect.remold.RemoldEnum;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import java.util.List;

public final class RemoldEffectHolder extends BaseViewHolder<RemoldEntity> {

    private final ItemStudioSubEffectBinding viewBinding;

    public RemoldEffectHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context,parent,ResLAYOUT.item_studio_sub_effect);
        // The base constructor has already inflated item_studio_sub_effect into itemView, so this
        // bind only works while that layout and this binding class match.
        viewBinding = ItemStudioSubEffectBinding.bind(itemView);
    }

    @Override
    public void onBindItem(int position, @NonNull ItemWrapper<RemoldEntity> item, @Nullable List<Object> payloads) {
        // Each e/a pair shares one number and brackets the whole body, so any early return added
        // here needs its own a call with the same number.
        ANRTrace.e(4739);
        super.onBindItem(position, item, payloads);
        RemoldEnum type = item.getData().getRemoldType();
        viewBinding.effectIcon.setText(type.getIconFontRes());
        // Rows are recycled, so both colors are reset in each branch; setting them only in the
        // pinned case would leave a recycled row pink.
        if(item.isPinned()){
            viewBinding.effectIcon.setTextColor(0xFFFB5986);
            viewBinding.effectName.setTextColor(0xFFFB5986);
        }else{
            viewBinding.effectIcon.setTextColor(0xFF333333);
            viewBinding.effectName.setTextColor(0xFF333333);

        }
        // Only exactly zero hides the divider; any other value, negative ones included, shows it.
        if(item.getData().getValue() == 0){
            ViewUtils.gone(viewBinding.divider);
        }else {
            ViewUtils.visible(viewBinding.divider);
        }
        viewBinding.effectName.setText(type.getNameRes());
        ANRTrace.a(4739);
    }

    public final ItemStudioSubEffectBinding getViewBinding() {
        ANRTrace.e(4738);
        ItemStudioSubEffectBinding binding = viewBinding;
        ANRTrace.a(4738);
        return binding;
    }

}
