/*
 * Inflates the fixed sticker-manager item layout. Binding only delegates to BaseViewHolder, so the
 * Integer entity is never read here, and the nullable item is passed straight to super.
 */
package com.elrovio.studio.sticker;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import java.util.List;

public final class StickerManagerViewHolder extends BaseViewHolder<Integer> {

    public StickerManagerViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_sticker_manager_layout);
    }

    @Override
    public void onBindViewHolder(int position, @Nullable ItemWrapper<Integer> item, @Nullable List<Object> payloads) {
        ANRTrace.enter(27671);
        super.onBindViewHolder(position, item, payloads);
        ANRTrace.exit(27671);
    }
}
