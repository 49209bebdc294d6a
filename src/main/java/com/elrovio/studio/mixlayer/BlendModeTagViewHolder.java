/*
 * Shows one blend mode as a text tag in a recycler list, with the tag's colors chosen by whether
 * the item is pinned. onBindViewHolder styles the tag and then asks the nested Companion for the
 * localized title of the item's blend type. Companion is one shared instance, created in the
 * static initializer when the class is first loaded, so it already exists before any holder binds.
 * Every method opens and closes its own ANRTrace section, and each return path closes it.
 */
package com.elrovio.studio.mixlayer;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.ItemMixmodeTagBinding;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.renvozo.mtpasterrender.MTPasterRenderFilter;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import java.util.List;

/**
 * @desc : blend mode tag item
 */
public final class BlendModeTagViewHolder extends BaseViewHolder<MTPasterRenderFilter.MtPsBlendType> {

    public static final Companion Companion;

    /**
     * Wraps itemView, the view inflated from item_mixmode_tag by the superclass constructor; it is
     * set once and reused on every rebind.
     */
    private final ItemMixmodeTagBinding binding;

    public BlendModeTagViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_mixmode_tag);
        binding = ItemMixmodeTagBinding.from(this.itemView);
        // Applies any pending data-binding work right away, so the views are up to date before the
        // first bind.
        binding.executePendingBindings();
    }

    /**
     * Both branches set the stroke, the background and the text color. A recycled holder therefore
     * never keeps the look of the item it showed before.
     */
    @Override
    public void onBindViewHolder(int position, @Nullable ItemWrapper<MTPasterRenderFilter.MtPsBlendType> item, @Nullable List<Object> payloads) {
        ANRTrace.begin(28762);
        super.onBindViewHolder(position, item, payloads);
        // A null wrapper or null data leaves the tag styled and labeled as it was from the
        // previous bind.
        if (item != null && item.getData() != null) {
            if (item.isPinned()) {
                ViewUtils.setBackgroundColor(binding.tag, ResourceUtil.getColor(ResCOLOR.white));
                // The 1dp stroke is converted to pixels on each bind, so its on-screen thickness
                // follows the device density.
                ViewUtils.setShapeStrokeColor(binding.tag, ViewUtils.dpToPx(1), ResourceUtil.getColor(ResCOLOR.Primary_A));
                binding.tag.setTextColor(ResourceUtil.getColor(ResCOLOR.Primary_A));
            } else {
                // Unpinned tags use the same color for stroke and background, so the border does
                // not stand out from the fill.
                ViewUtils.setShapeStrokeColor(binding.tag, ViewUtils.dpToPx(1), ResourceUtil.getColor(ResCOLOR.Gray_Background));
                ViewUtils.setBackgroundColor(binding.tag, ResourceUtil.getColor(ResCOLOR.Gray_Background));
                binding.tag.setTextColor(ResourceUtil.getColor(ResCOLOR.Gray_A));
            }
            MTPasterRenderFilter.MtPsBlendType type = item.getData();
            if (type != null)
                binding.tag.setText(Companion.getTitle(type));
        }
        ANRTrace.end(28762);
    }

    /**
     * Returns the binding created in the constructor; the method only reads it.
     */
    public final ItemMixmodeTagBinding getBinding() {
        ANRTrace.begin(28761);
        ItemMixmodeTagBinding binding = this.binding;
        ANRTrace.end(28761);
        return binding;
    }

    /**
     * Maps blend types to display strings and holds no state, so the single shared instance is
     * enough.
     */
    public static final class Companion {

        /**
         * Never returns null: a null type and any type without its own case both fall back to the
         * t_screen string. For example, MTPSBlend_Divide gives t_divide, while MTPSBlend_Screen,
         * which has no case, gives t_screen.
         */
        @NonNull
        public final String getTitle(@Nullable MTPasterRenderFilter.MtPsBlendType type) {
            ANRTrace.begin(7749);
            String result;
            if (type == null) {
                result = ResourceUtil.getString(ResSTRING.t_screen);
                ANRTrace.end(7749);
                return result;
            } else {
                switch (type) {
                    case MTPSBlend_Normal:
                        result = ResourceUtil.getString(ResSTRING.t_normal);
                        ANRTrace.end(7749);
                        return result;
                    case MTPSBlend_ColorDeep:
                        result = ResourceUtil.getString(ResSTRING.t_burn);
                        ANRTrace.end(7749);
                        return result;
                    case MTPSBlend_Overlay:
                        result = ResourceUtil.getString(ResSTRING.t_overlay);
                        ANRTrace.end(7749);
                        return result;
                    case MTPSBlend_Multiply:
                        result = ResourceUtil.getString(ResSTRING.t_multiply);
                        ANRTrace.end(7749);
                        return result;
                    case MTPSBlend_SoftLight:
                        result = ResourceUtil.getString(ResSTRING.t_soft);
                        ANRTrace.end(7749);
                        return result;
                    case MTPSBlend_HardLight:
                        result = ResourceUtil.getString(ResSTRING.t_hardLight);
                        ANRTrace.end(7749);
                        return result;
                    case MTPSBlend_Different:
                        result = ResourceUtil.getString(ResSTRING.t_different);
                        ANRTrace.end(7749);
                        return result;
                    case MTPSBlend_Divide:
                        result = ResourceUtil.getString(ResSTRING.t_divide);
                        ANRTrace.end(7749);
                        return result;
                    default:
                        result = ResourceUtil.getString(ResSTRING.t_screen);
                        ANRTrace.end(7749);
                        return result;
                }
            }
        }

        /**
         * The private constructor leaves the static initializer as the only place an instance is
         * made.
         */
        private Companion() {
        }

    }

    static {
        ANRTrace.begin(28763);
        Companion = new Companion();
        ANRTrace.end(28763);
    }
}
