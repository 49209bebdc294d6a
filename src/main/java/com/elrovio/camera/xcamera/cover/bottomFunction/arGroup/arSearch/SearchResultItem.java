/*
 * View holder for one hot-word chip. It inflates the item layout, binds it once when constructed,
 * and on each bind writes the item's string into the word view.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elrovio.beautyplus.databinding.ItemArHotWordBinding;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.provider.ResLAYOUT;

import java.util.List;

/**
 * One suggested search word in the row under the AR search box; tapping it fills the box.
 */
public class SearchResultItem extends BaseViewHolder<String> {
    private final ItemArHotWordBinding binding;

    public SearchResultItem(Context context, ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_ar_hot_word);
        // The binding is made once per holder from the inflated item view and reused for every
        // later bind of recycled holders.
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(int position, ItemWrapper<String> item, List<Object> payloads) {
        super.bind(position, item, payloads);
        // The item's data is the word itself, shown as-is.
        binding.hotWordView.setText(item.getData());
    }
}
