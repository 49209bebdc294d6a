/*
 * Binds a mini app item into a row with an icon, title, subtitle and four flag views, then shows
 * one of three download states. As in the grid holder, a non-empty payload list triggers only
 * updateDownloadState. Here that method reads the holder's current item instead of taking it as an
 * argument, so it depends on an item already being bound.
 */
package com.elrovio.beautyplus.miniapp;

import android.graphics.Rect;
import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elrovio.beautyplus.databinding.MiniLinearBinding;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import java.util.List;

public class MiniLinearViewHolder extends BaseViewHolder<MiniAppItem> {

    MiniLinearBinding binding;

    public MiniLinearViewHolder(Context context, ViewGroup group) {
        super(context, group, ResLAYOUT.layout_mini_linear);
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void onBind(int position, ItemWrapper<MiniAppItem> item, List<Object> inputPayloads) {
        ANRTrace.begin(28078);
        super.onBind(position, item, inputPayloads);
        if (inputPayloads != null && !inputPayloads.isEmpty()) {
            updateDownloadState();
        } else {
            MiniAppItem data = item.getData();
            binding.thirdIcon.setImageResource(data.getIconRes());
            binding.subtitleText.setText(data.getContent());
            binding.titleText.setText(data.getTitle());
            // Each flag view is shown or hidden on every full bind, so a recycled row never keeps
            // a flag from a previous item.
            ViewUtils2.setVisible(binding.fifthIcon, data.isBadged());
            ViewUtils2.setVisible(binding.secondIcon, data.isTrial());
            ViewUtils2.setVisible(binding.fourthIcon, data.isFeatured());
            ViewUtils2.setVisible(binding.divider, data.isPremium());
            updateDownloadState();
        }
        ANRTrace.end(28078);
    }

    public void updateDownloadState() {
        ANRTrace.begin(28079);
        // Unlike the grid holder, there is no null guard here, so the holder must already have an
        // item bound before this runs.
        MiniAppItem data = getItem().getData();
        if (getAdapterPosition() >= 0) {
            // Whenever the position is valid, exactly one of the three views is visible. The
            // progress bar shows for an unavailable handover with a count of 1 to 100, the press
            // image for an unavailable handover outside that range, and firstIcon for everything
            // else.
            if (data.isHandover() && !data.isHandoverAvailable()) {
                if (data.getExposureCount() > 0 && data.getExposureCount() <= 100) {
                    ViewUtils2.setVisible(binding.firstIcon, false);
                    ViewUtils2.setVisible(binding.downloadProgress, true);
                    ViewUtils2.setVisible(binding.pressImage, false);
                    binding.downloadProgress.setProgress(data.getExposureCount());
                } else {
                    ViewUtils2.setVisible(binding.firstIcon, false);
                    ViewUtils2.setVisible(binding.downloadProgress, false);
                    ViewUtils2.setVisible(binding.pressImage, true);
                }
            } else {
                ViewUtils2.setVisible(binding.firstIcon, true);
                ViewUtils2.setVisible(binding.downloadProgress, false);
                ViewUtils2.setVisible(binding.pressImage, false);
            }
        }
        ANRTrace.end(28079);
    }

    /** Where the item is on screen, for the click animation to start from. */
    public Rect getItemRect() {
        Rect rect = new Rect();
        itemView.getGlobalVisibleRect(rect);
        return rect;
    }
}
