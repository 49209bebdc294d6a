/*
 * Binds a SoftFocusEntity into the defocus item layout. It shows a selection view and a
 * highlighted name when the item is pinned, a Glide-loaded preview image, the effect name, and a
 * download indicator chosen from the entity's downloadState and downloadProgress. TAG and the
 * Companion instance carry no behaviour used in this class.
 */
package com.elrovio.studio.function.defocus;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautymain.data.SoftFocusEntity;
import com.elrovio.beautyplus.databinding.ItemDefocusBinding;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;

import java.util.List;

public final class SoftFocusViewHolder extends BaseViewHolder<SoftFocusEntity> {

    private final ItemDefocusBinding viewBinding=ItemDefocusBinding.bind(itemView);

    @NonNull
    public static final String TAG = "DeFocusViewHolder";

    /**
     * Companion's constructor is private, and the static block below creates the single instance
     * held here.
     */
    public static final Companion Companion;

    static {
        ANRTrace.e(18628);
        Companion = new Companion();
        ANRTrace.a(18628);
    }

    public SoftFocusViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_defocus);
    }

    @Override
    public void onBindItem(int position, @NonNull ItemWrapper<SoftFocusEntity> item, @Nullable List<Object> payloads) {
        ANRTrace.e(18627);
        super.onBindItem(position, item, payloads);
        // When pinned, rlBeautyDefocusSelected is made visible and the name gets the highlight
        // colour. Otherwise the view is set to gone and the name returns to 0xFF333333, which
        // clears any state left by a previous binding.
        if(item.isPinned()){
            ViewUtils.visible(viewBinding.rlBeautyDefocusSelected);
            viewBinding.tvName.setTextColor((int) 0xFFFB5986);
        }else{
            ViewUtils.gone(viewBinding.rlBeautyDefocusSelected);
            viewBinding.tvName.setTextColor((int) 0xFF333333);
        }
        // The request uses the name view's Context, and placeholder_stickers_45 shows in
        // circleImage until mPreviewRes has loaded.
        GlideProxy.createBuilder(viewBinding.tvName.getContext())
                .load(item.getEntity().mPreviewRes)
                .placeholder(ResDRAWABLE.placeholder_stickers_45)
                .into(viewBinding.circleImage);
        viewBinding.tvName.setText(item.getEntity().getEffectName());

        // Both indicators are hidden first, so each downloadState starts from the same state
        // before the switch.
        viewBinding.downloadProgress.setVisibility(View.GONE);
        viewBinding.downloadSign.setVisibility(View.GONE);
        // State 2 shows the progress bar filled to downloadProgress, state 1 shows only the
        // download sign, and any other value, including 0, hides both.
        switch (item.getEntity().downloadState) {
            case 2:
                viewBinding.downloadProgress.setProgress(item.getEntity().downloadProgress);
                viewBinding.downloadProgress.setVisibility(View.VISIBLE);
                viewBinding.downloadSign.setVisibility(View.GONE);
                break;
            case 1:
                viewBinding.downloadProgress.setVisibility(View.GONE);
                viewBinding.downloadSign.setVisibility(View.VISIBLE);
                break;
            default:
                viewBinding.downloadSign.setVisibility(View.GONE);
                viewBinding.downloadProgress.setVisibility(View.GONE);
                break;
        }
        ANRTrace.a(18627);
    }

    public final ItemDefocusBinding getBinding() {
        ANRTrace.e(18626);
        ItemDefocusBinding viewBinding = this.viewBinding;
        ANRTrace.a(18626);
        return viewBinding;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
