/*
 * Binds one Filter into a list item made of a thumbnail, a check overlay and a name bar. A full
 * bind, with no payloads, either loads the thumbnail or leaves it alone for filter id 0, and sets
 * the text colour. Every bind, full or partial, refreshes the name, the check visibility and both
 * backgrounds, which are tinted from the filter's theme colour.
 */
package com.elrovio.easyeditor.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.elrovio.beautyplus.databinding.ItemEeFilterBinding;
import com.elrovio.easyeditor.faceedit.FaceEffectUtils;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.ResourceUtil;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.Filter;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;

import java.util.List;

public class FilterViewHolder extends BaseViewHolder<Filter> {
    private ItemEeFilterBinding binding;
    /**
     * This counter is static, so it counts holders created across all instances; it is only
     * incremented and logged in the constructor.
     */
    private static int instanceCount = 0;

    /**
     * These backgrounds are created lazily and mutated once per holder, so setColor tints only
     * this holder's copy and not the drawable shared from resources.
     */
    private GradientDrawable topBackground;
    private GradientDrawable bottomBackground;

    public FilterViewHolder(Context context, ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_ee_filter);
        Debug.warn("dev", "EEFilterViewHolder:" +
                ++instanceCount);
        binding = ItemEeFilterBinding.bindView(itemView);
    }

    private void applyTopBackground(int color) {
        if (topBackground == null) {
            topBackground = (GradientDrawable) ResourceUtil.getDrawable(ResDRAWABLE.shape_top_r6).mutate();
        }
        topBackground.setColor(color);
        binding.checkImage.setBackground(topBackground);
    }

    private void applyBottomBackground(int color) {
        if (bottomBackground == null) {
            bottomBackground = (GradientDrawable) ResourceUtil.getDrawable(ResDRAWABLE.shape_bottom_r6).mutate();
        }
        bottomBackground.setColor(color);
        binding.nameText.setBackground(bottomBackground);
    }

    @Override
    public void onBindViewHolder(int position, ItemWrapper<Filter> data, List<Object> payloads) {
        super.onBindViewHolder(position, data, payloads);
        // Payloads mean a partial rebind, so the thumbnail load and the text colour are skipped
        // and only the state below is refreshed.
        if (payloads == null || payloads.isEmpty()) {
            // Filter id 0 loads no thumbnail and takes a fixed drawable below. Other filters load
            // through GlideProxy, and the cast there requires the holder's context to be an
            // Activity.
            if (data.getData().getFilterId() == 0) {
                binding.nameText.setTextColor(0xFF000000);
            } else {
                // 滤镜
                GlideProxy.createBuilder((Activity) context)
                        .load(FaceEffectUtils.getFilterThumbUrl(data.getData()))
                        .into(binding.circleImage);
                binding.nameText.setTextColor(0xFFFFFFFF);
            }
        }

        binding.nameText.setText(data.getData().getFilterName(true));
        if (data.getData().getFilterId() == 0) {
            binding.checkImage.setVisibility(View.GONE);
            // The id-0 item shows its pinned state by swapping the drawable, not through the check
            // overlay.
            binding.circleImage.setImageResource(data.isPinned() ? ResDRAWABLE.ic_ee_filter_default_select : ResDRAWABLE.ic_ee_filter_default);
        } else {
            binding.checkImage.setVisibility(data.isPinned() ? View.VISIBLE : View.GONE);
        }

        // ANDing with 0xC8FFFFFF keeps the RGB bits and masks the alpha byte with 0xC8. An opaque
        // theme colour such as 0xFF336699 becomes 0xC8336699 behind the check overlay, while the
        // name bar gets the colour unchanged.
        applyTopBackground(data.getData().getThemeColor() & 0xC8FFFFFF);
        applyBottomBackground(data.getData().getThemeColor());
    }
}
