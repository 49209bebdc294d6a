/*
 * Shows one waypoint name as a recycler row: the constructor inflates the nearby item layout
 * through the base class and attaches a data binding, and bindItem writes the wrapped string into
 * the name text view.
 */
package com.elrovio.beautyplus.location;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elrovio.beautyplus.databinding.NearbyItemBinding;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.provider.ResLAYOUT;

import java.util.List;

public class NearbyViewHolder extends BaseViewHolder<String> {

    private final NearbyItemBinding binding;

    public NearbyViewHolder(Context context, ViewGroup parent) {
        super(context, parent, ResLAYOUT.nearby_item);
        // bind attaches the generated binding to the already inflated itemView, so the layout must
        // be a data-binding layout.
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bindItem(int position, ItemWrapper<String> itemWrapper, List<Object> payloads) {
        super.bindItem(position, itemWrapper, payloads);
        // Runs after the base class binding, so the name text shows the current item's data.
        binding.nameText.setText(itemWrapper.getData());
    }
}
