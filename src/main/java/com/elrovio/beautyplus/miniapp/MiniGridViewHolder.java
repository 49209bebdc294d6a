/*
 * Binds a mini app item to a square card that shows its name, icon, premium mask and download
 * overlay. The constructor sizes the card once per holder. onBind does a full bind when there are
 * no payloads, and otherwise refreshes only the overlay through updateDownloadState, which the
 * full bind also ends with. getItemRect reports the on-screen bounds of the whole item.
 */
package com.elrovio.beautyplus.miniapp;

import android.graphics.Rect;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.elrovio.beautyplus.databinding.LayoutMiniGridBinding;
import com.elrovio.camera.mvp.helper.XSpanUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;

import java.util.List;

public class MiniGridViewHolder extends BaseViewHolder<MiniAppItem> {

    private LayoutMiniGridBinding binding;

    public MiniGridViewHolder(Context context, ViewGroup group) {
        super(context, group, ResLAYOUT.layout_mini_grid);
        binding = DataBindingUtil.bind(itemView);
        // Scales a side of 162 against a reference width of 375, using the shorter screen side,
        // and truncates to int. A 750 px short side gives 750 / 375 * 162 = 324 px, and a 1080 px
        // side gives 466 px.
        int size = (int) (DeviceUtils.getMinScreenSide() / 375f * 162);
        ViewUtils2.setViewWidth(binding.card, size);
        ViewUtils2.setViewHeight(binding.card, size);
    }

    @Override
    public void onBind(int position, ItemWrapper<MiniAppItem> item, List<Object> inputPayloads) {
        ANRTrace.begin(17913);
        super.onBind(position, item, inputPayloads);
        MiniAppItem data = item.getData();
        // Any non-empty payload list means a partial refresh. Only the progress and cover state
        // are redrawn, and the text, icon and alignment from the last full bind stay as they are.
        if (inputPayloads != null && !inputPayloads.isEmpty()) {
            updateDownloadState(data);
        } else {
            ViewGroup.LayoutParams layoutParams = binding.card.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layoutParams;
                // Both rules are set on every full bind because a recycled holder keeps the rules
                // of its previous item. Even positions align to the right edge and odd ones to the
                // left, so position 4 aligns right and position 5 aligns left.
                if (position % 2 == 0) {
                    lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                } else {
                    lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                }
            }
            // If building the spanned title throws, the catch falls back to the plain title
            // without the tag icons.
            try {
                XSpanUtils xSpanUtils = new XSpanUtils().append(data.gridTitle);
                // Trial and badged tags each add a 3 dp gap followed by an inline image. An item
                // that is both gets the trial tag first, then the badged tag.
                if (data.isTrial()) {
                    xSpanUtils.appendSpace(DeviceUtils.dpToPxInt(3))
                            .appendImage(ResDRAWABLE.miniapp_icon_tag_ai, 2);
                }
                if (data.isBadged()) {
                    xSpanUtils.appendSpace(DeviceUtils.dpToPxInt(3))
                            .appendImage(ResDRAWABLE.miniapp_icon_tag_plus, 2);
                }
                binding.nameText.setText(xSpanUtils.create());
            } catch (Exception e) {
                binding.nameText.setText(data.gridTitle);
            }
            binding.iconImage.setImageResource(data.getIconRes());
            ViewUtils2.setVisible(binding.maskView, data.isPremium());
            updateDownloadState(data);
        }
        ANRTrace.end(17913);
    }

    public void updateDownloadState(MiniAppItem data) {
        ANRTrace.begin(17914);
        // Null data returns early, and the trace is closed first so begin and end stay paired.
        if (data == null) {
            ANRTrace.end(17914);
            return;
        }
        // A negative adapter position leaves the overlay exactly as it was.
        if (getAdapterPosition() >= 0) {
            // Progress shows only for a handover item that is not yet available and has a count
            // from 1 to 100. A count of 0 or 101 shows the cover image instead, and any other item
            // hides both.
            if (data.isHandover() && !data.isHandoverAvailable()) {
                if (data.getExposureCount() > 0 && data.getExposureCount() <= 100) {
                    ViewUtils2.setVisible(binding.progressView, true);
                    ViewUtils2.setVisible(binding.coverImage, false);
                    binding.progressView.setProgress(data.getExposureCount());
                } else {
                    ViewUtils2.setVisible(binding.progressView, false);
                    ViewUtils2.setVisible(binding.coverImage, true);
                }
            } else {
                ViewUtils2.setVisible(binding.progressView, false);
                ViewUtils2.setVisible(binding.coverImage, false);
            }
        }
        ANRTrace.end(17914);
    }

    /** Where the item is on screen, for the click animation to start from. */
    public Rect getItemRect() {
        Rect rect = new Rect();
        itemView.getGlobalVisibleRect(rect);
        return rect;
    }
}
