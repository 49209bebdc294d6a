package com.elrovio.camera.xcamera.cover.confirmbottomfunction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.AbstractIconNameBinding;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import java.util.List;

/**
 * One flare shape of the movie flare panel (ids 2 round, 3 triangle, 4 hexagon, 7 heart): its
 * name, the pro mark on the heart, and the selected state from the adapter's pin.
 */
public final class FlareItemViewHolder extends BaseViewHolder<Integer> {
    private final AbstractIconNameBinding binding;

    public FlareItemViewHolder(Context context, ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_movie_flare);
        binding = AbstractIconNameBinding.bind(itemView);
    }

    @Override
    public void onBindViewHolder(int position, ItemWrapper<Integer> item, @Nullable List<Object> payloads) {
        super.onBindViewHolder(position, item, payloads);
        // An empty wrapper or entity returns after the base bind, so the recycled row keeps
        // whatever it showed before.
        if (item == null || item.getEntity() == null) {
            return;
        }
        int id = item.getEntity();
        // Any id other than 3, 4 or 7, including 2 and unknown ids, is labelled round.
        int name = id == 3 ? ResSTRING.triangle : id == 4 ? ResSTRING.hexagon : id == 7 ? ResSTRING.heart : ResSTRING.round;
        binding.nameView.setText(name);
        // Set on every bind, so a recycled heart row never shows the mark on another shape.
        binding.imageView.setVisibility(id == 7 ? View.VISIBLE : View.GONE);
        itemView.setSelected(item.isPinned());
    }
}
