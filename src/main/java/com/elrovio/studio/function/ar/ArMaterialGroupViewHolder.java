/*
 * Binds an ArMaterialGroup to one recycler row whose layout the base class inflates from
 * item_ar_group and whose views are reached through a data binding. A full bind (no payloads)
 * chooses the row's look from the group type: types -2 and 16 show a loaded icon or a text label,
 * type 9 shows a resource image, and every other type shows a font icon with a name. The pinned
 * colors and the red point are refreshed on every bind, including partial payload updates.
 */
package com.elrovio.studio.function.ar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.databinding.ItemArGroupBinding;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.template.bean.ArMaterialGroup;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;

import java.util.List;

public final class ArMaterialGroupViewHolder extends BaseViewHolder<ArMaterialGroup> {

    /**
     * Cast from the binding over itemView in the constructor; every view change in bind goes
     * through it.
     */
    @NonNull
    private final ItemArGroupBinding binding;

    /**
     * Creates an instance of {@link ArMaterialGroupViewHolder}.
     */
    public ArMaterialGroupViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_ar_group);
        ViewDataBinding viewDataBinding = DataBindingUtil.bind(itemView);
        // The item layout must always yield a binding.
        if (viewDataBinding == null) {
            throw new NullPointerException();
        }
        // The cast assumes the layout's binding class is ItemArGroupBinding; any other class would
        // throw ClassCastException here.
        this.binding = (ItemArGroupBinding) viewDataBinding;
    }

    @Override
    public void bind(int position, @Nullable ItemWrapper<ArMaterialGroup> item, @Nullable List<Object> payloads) {
        // The matching end call sits outside every branch and there is no early return, so it runs
        // even when item or its data is null.
        ANRTrace.begin(4757);
        super.bind(position, item, payloads);
        if (item != null && item.getData() != null) {
            int padding = 10;
            // A non-empty payload list skips the content setup below and only restyles the views
            // an earlier full bind already filled.
            boolean needReset = (payloads == null || payloads.isEmpty());
            // Only a value of exactly 1 shows the red point; any other value hides it and keeps
            // the full right padding.
            boolean showRedFlag = item.getData().getGroupRed() == 1;
            if (needReset) {
                itemView.setTag(item.getData().getNumber());
                if (item.getData().getGroupType() == -2 || item.getData().getGroupType() == 16) {
                    if (item.getData().isShowIcon()) {
                        // The right padding shrinks to make room for the red point, so with the
                        // point shown it is dpToPx(7) here and dpToPx(4) in the text case below.
                        binding.container.setPadding(DeviceUtils.dip2px(10), 0, ViewUtils.dpToPx(showRedFlag ? 10 - 3 : 10), 0);
                        // Each branch sets both red-point margins because rows are recycled, and a
                        // margin left from another group type would otherwise carry over.
                        ViewUtils2.setTopMargin(binding.redPointIv, -ViewUtils.dpToPx(3));
                        GlideProxy.with(context).setUrl(item.getData().getIcon())
                                .setPlaceholder(ResDRAWABLE.selfie_ar_icon_theme_placeholder)
                                .into(binding.iv);
                        binding.iv.setVisibility(View.VISIBLE);
                        binding.tv.setVisibility(View.GONE);
                        ViewUtils2.setLeftMargin(binding.redPointIv, ViewUtils.dpToPx(5));
                    } else {
                        binding.container.setPadding(DeviceUtils.dip2px(10), 0, ViewUtils.dpToPx(showRedFlag ? 10 - 6 : 10), 0);
                        ViewUtils2.setTopMargin(binding.redPointIv, 0);
                        binding.tv.setText(item.getData().getLiteral());
                        binding.tv.setVisibility(View.VISIBLE);
                        binding.iv.setVisibility(View.GONE);
                        ViewUtils2.setLeftMargin(binding.redPointIv, ViewUtils.dpToPx(12));
                    }
                    binding.ifv.setVisibility(View.GONE);

                } else if (item.getData().getGroupType() == 9) {
                    // Left padding is 12.5dp for this type; the right padding is dpToPx(4) with
                    // the red point and dpToPx(9) without it.
                    binding.container.setPadding(DeviceUtils.dip2px(12.5f), 0, ViewUtils.dpToPx(showRedFlag ? 10 - 6 : 10 - 1), 0);
                    ViewUtils2.setTopMargin(binding.redPointIv, 0);

                    GlideProxy.with(context).setResId(item.getData().getGroupIconResource())
                            .setPlaceholder(ResDRAWABLE.selfie_ar_icon_theme_placeholder)
                            .into(binding.iv);
                    binding.iv.setVisibility(View.VISIBLE);
                    binding.tv.setVisibility(View.GONE);
                    binding.ifv.setVisibility(View.GONE);
                } else {
                    //素材群组的图标是用字体图标的
                    binding.container.setPadding(DeviceUtils.dip2px(padding), 0, ViewUtils.dpToPx(showRedFlag ? padding - 6 : padding), 0);
                    ViewUtils2.setTopMargin(binding.redPointIv, 0);
                    binding.ifv.setText(item.getData().getGroupIconResource());
                    binding.iv.setVisibility(View.GONE);
                    binding.tv.setVisibility(View.VISIBLE);
                    binding.tv.setText(ResourceUtil.getString(item.getData().getGroupNameResource()));
                    binding.ifv.setVisibility(View.VISIBLE);
                }

            }

            // Type 9 takes the same styling as -2 and 16 because those rows use iv, whose select
            // state is set here; the other types color ifv instead. tv is colored even when it is
            // hidden.
            if (item.getData().getGroupType() == -2 || item.getData().getGroupType() == 9
                    || item.getData().getGroupType() == 16) {
                if (item.isPinned()) {
                    binding.tv.setStrokeWidth(1.2f);
                    // A pinned row gets select state 0 and an unpinned row gets 1.
                    binding.iv.setSelectState(0);
                    binding.tv.setTextColor(ViewUtils.getColor(ResCOLOR.Gray_A));
                } else {
                    binding.tv.setStrokeWidth(0);
                    binding.iv.setSelectState(1);
                    binding.tv.setTextColor(ViewUtils.getColor(ResCOLOR.Gray_B));
                }

            } else {
                if (item.isPinned()) {
                    binding.tv.setStrokeWidth(1.2f);
                    binding.ifv.setTextColor(ViewUtils.getColor(ResCOLOR.Gray_A));
                    binding.tv.setTextColor(ViewUtils.getColor(ResCOLOR.Gray_A));
                } else {
                    binding.tv.setStrokeWidth(0f);
                    binding.ifv.setTextColor(ViewUtils.getColor(ResCOLOR.Gray_B));
                    binding.tv.setTextColor(ViewUtils.getColor(ResCOLOR.Gray_B));
                }
            }
            //显示小红点的代码
            if (showRedFlag) {
                binding.redPointIv.setVisibility(View.VISIBLE);
            } else {
                binding.redPointIv.setVisibility(View.GONE);
            }
        }
        ANRTrace.end(4757);
    }

    /**
     * Returns the binding created in the constructor, with the same paired trace calls used in
     * bind.
     */
    @NonNull
    public final ItemArGroupBinding getBinding() {
        ANRTrace.begin(4756);
        ItemArGroupBinding itemArGroupBinding = this.binding;
        ANRTrace.end(4756);
        return itemArGroupBinding;
    }
}
