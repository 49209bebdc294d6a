/*
 * View holder that only inflates the doodle manager item layout and adds no binding of its own, so
 * bind comes from BaseViewHolder.
 */
package com.elrovio.studio.doodle;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.elrovio.widget.recycler.BaseViewHolder;
import com.res.provider.ResLAYOUT;

public final class DoodleManagerViewHolder extends BaseViewHolder<Integer> {

    public DoodleManagerViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_doodle_manager_layout);
    }

}
