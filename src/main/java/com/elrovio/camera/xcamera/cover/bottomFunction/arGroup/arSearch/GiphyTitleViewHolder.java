/*
 * Renders the header row above the Giphy stickers in the AR search list. It inflates the row
 * layout, binds it through data binding and loads a fixed logo image into it with Glide.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrovio.beautyplus.databinding.ItemArSearchGiphyTitleBinding;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.renvozo.library.device2.DeviceUtils;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;

import java.util.List;

public class GiphyTitleViewHolder extends BaseViewHolder<String> {
    /**
     * Shared by all holders: keeps memory caching enabled and sizes the image to 140 by 14 dp,
     * converted to pixels for the device.
     */
    private static RequestOptions requestOptions = new RequestOptions().skipMemoryCache(false).override(DeviceUtils.dpToPxInt(140.0F), DeviceUtils.dpToPxInt(14.0F));
    private ItemArSearchGiphyTitleBinding binding;

    public GiphyTitleViewHolder(Context context, ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_ar_search_giphy_title);
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(int position, ItemWrapper<String> item, List<Object> payloads) {
        super.bind(position, item, payloads);
        // The item's string is never read, so every header row shows the same logo drawable.
        Glide.with(context).load(ResDRAWABLE.selfie_giphy_icon_logo).apply(requestOptions).into(binding.image);
    }
}
