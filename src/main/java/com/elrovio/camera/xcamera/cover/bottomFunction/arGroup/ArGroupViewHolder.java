/*
 * Binds one ArMaterialGroup entry into an item_ar_group row through its data binding. When
 * bindData gets no payloads it does a full rebind: it tags the row with the group number and picks
 * padding, icon or text views by group type. When payloads are present it skips that layout and
 * only refreshes the expanded-state styling and the red point, so it relies on an earlier full
 * bind of the same row. The red point shows only when getGroupRed() is exactly 1, and it also
 * shrinks the right padding.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup;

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
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;

import java.util.List;

public final class ArGroupViewHolder extends BaseViewHolder<ArMaterialGroup> {
    @NonNull
    private final ItemArGroupBinding binding;

    /**
     * Inflates item_ar_group through the base class, then binds it. A null binding throws at once,
     * so the binding field is never null afterwards.
     */
    public ArGroupViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_ar_group);

        ViewDataBinding viewBinding = DataBindingUtil.bind(itemView);
        if (viewBinding == null) {
            throw new NullPointerException();
        }

        binding = (ItemArGroupBinding) viewBinding;
    }

    @NonNull
    public final ItemArGroupBinding getBinding() {
        // Entry and exit trace markers bracket the read. Every return path in this class closes
        // with the same id it opened with.
        ANRTrace.e(25192);
        ItemArGroupBinding itemArGroupBinding = binding;
        ANRTrace.a(25192);
        return itemArGroupBinding;
    }

    @Override
    public void bindData(int index, @Nullable ItemWrapper<ArMaterialGroup> item,
                         @Nullable List<Object> payloads) {
        ANRTrace.e(25193);
        super.bindData(index, item, payloads);
        // A null item or null data returns after the base bind, so a recycled row keeps whatever
        // it showed before. The early exit still closes the trace.
        if (item == null || item.getData() == null) {
            ANRTrace.a(25193);
            return;
        }

        // Any getGroupRed() value other than 1, including 0 or 2, gives redFlag 0 and hides the
        // red point below.
        int redFlag;
        if (item.getData().getGroupRed() == 1) {
            redFlag = 1;
        } else {
            redFlag = 0;
        }

        // An empty or null payload list means a full bind. A non-empty list falls through to the
        // state styling only.
        if (payloads == null || payloads.isEmpty()) {
            itemView.setTag(item.getData().getNumber());

            int placeholder = ResDRAWABLE.selfie_ar_icon_theme_placeholder;
            // Group types -2 and 16 show either a remote icon or a literal title
            if (item.getData().getGroupType() == -2
                    || item.getData().getGroupType() == 16) {
                // Icon mode loads the remote icon URL into iv and pulls the red point 3dp left
                // with a 5dp top margin. Literal mode shows the text instead and uses a 12dp top
                // margin. With the red point shown, the right padding is 7dp in icon mode and 4dp
                // in literal mode. Without it, the right padding is 10dp.
                if (item.getData().isShowIcon()) {
                    binding.groupLayout.setPadding(DeviceUtils.dpToPxInt(10.0F), 0, redFlag == 1 ? ViewUtils.dpToPx(7) : ViewUtils.dpToPx(10), 0);
                    ViewUtils2.setLeftMargin(binding.redPointIv, -ViewUtils.dpToPx(3));
                    GlideProxy.createBuilder(mContext)
                            .setUrl(item.getData().getIcon())
                            .setPlaceholder(placeholder)
                            .into(binding.iv);
                    binding.iv.setVisibility(View.VISIBLE);
                    binding.tv.setVisibility(View.GONE);
                    ViewUtils2.setTopMargin(binding.redPointIv, ViewUtils.dpToPx(5));
                } else {
                    binding.groupLayout.setPadding(DeviceUtils.dpToPxInt(10.0F), 0, redFlag == 1 ? ViewUtils.dpToPx(4) : ViewUtils.dpToPx(10), 0);
                    ViewUtils2.setLeftMargin(binding.redPointIv, 0);
                    binding.tv.setText(item.getData().getLiteral());
                    binding.tv.setVisibility(View.VISIBLE);
                    binding.iv.setVisibility(View.GONE);
                    ViewUtils2.setTopMargin(binding.redPointIv, ViewUtils.dpToPx(12));
                }
                // Types -2 and 16 never use ifv, so it is hidden to clear state left from a
                // recycled row of another type.
                binding.ifv.setVisibility(View.GONE);
            } else if (item.getData().getGroupType() == 9) {
                // Type 9 loads a local drawable id through the same Glide builder and uses a
                // 12.5dp left inset. For example, with the red point shown the right padding is
                // 4dp, otherwise 9dp.
                binding.groupLayout.setPadding(DeviceUtils.dpToPxInt(12.5f), 0, redFlag == 1 ? ViewUtils.dpToPx(4) : ViewUtils.dpToPx(9), 0);
                ViewUtils2.setLeftMargin(binding.redPointIv, 0);
                GlideProxy
                        .createBuilder(mContext)
                        .setResId(item.getData().getGroupIconResource())
                        .setPlaceholder(placeholder)
                        .into(binding.iv);
                binding.iv.setVisibility(View.VISIBLE);
                binding.tv.setVisibility(View.GONE);
                binding.ifv.setVisibility(View.GONE);
            } else {
                // Every other type shows ifv plus a resolved name string in tv. Type 3 gets a 16dp
                // left inset and all remaining types get 10dp. With the red point shown the right
                // padding is 4dp in both cases, otherwise 10dp.
                if (item.getData().getGroupType() == 3) {
                    binding.groupLayout.setPadding(DeviceUtils.dpToPxInt(16.0F), 0, redFlag == 1 ? ViewUtils.dpToPx(4) : ViewUtils.dpToPx(10), 0);
                } else {
                    binding.groupLayout.setPadding(DeviceUtils.dpToPxInt(10.0F), 0, redFlag == 1 ? ViewUtils.dpToPx(4) : ViewUtils.dpToPx(10), 0);
                }

                ViewUtils2.setLeftMargin(binding.redPointIv, 0);
                binding.ifv.setText(item.getData().getGroupIconResource());
                binding.iv.setVisibility(View.GONE);
                binding.tv.setVisibility(View.VISIBLE);
                binding.tv.setText(ResourceUtil.getString3(item.getData().getGroupNameResource()));
                binding.ifv.setVisibility(View.VISIBLE);
            }
        }

        // Types -2, 9 and 16 mark selection on iv. This runs even when iv is GONE in literal mode.
        // Other types dim ifv instead. Expanded rows get full alpha and stroke 1, and collapsed
        // rows get alpha 0.5 and stroke 0.
        if (item.getData().getGroupType() == -2
                || item.getData().getGroupType() == 9
                || item.getData().getGroupType() == 16) {
            if (item.isExpanded()) {
                binding.iv.setSelectState(0);
                binding.tv.setAlpha(1);
                binding.tv.setStrokeWidth(1);
            } else {
                binding.iv.setSelectState(1);
                binding.tv.setStrokeWidth(0);
                binding.tv.setAlpha(0.5F);
            }
        } else {
            if (item.isExpanded()) {
                binding.ifv.setAlpha(1);
                binding.tv.setAlpha(1);
                binding.tv.setStrokeWidth(1);
            } else {
                binding.ifv.setAlpha(0.5F);
                binding.tv.setStrokeWidth(0);
                binding.tv.setAlpha(0.5F);
            }
        }

        // Applied on every bind, payload or not, so a red-flag change can be pushed with a payload
        // update.
        if (redFlag == 1) {
            binding.redPointIv.setVisibility(View.VISIBLE);
        } else {
            binding.redPointIv.setVisibility(View.GONE);
        }

        ANRTrace.a(25193);
    }
}
