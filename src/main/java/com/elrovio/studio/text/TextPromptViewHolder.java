/*
 * Holds a prompt row inflated from item_text_prompt_layout. Binding only runs the base class bind
 * between the trace enter and exit calls, so this holder sets no child views itself and shows
 * whatever the layout and base class provide.
 */
package com.elrovio.studio.text;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import java.util.List;

public class TextPromptViewHolder extends BaseViewHolder<TextFontMaterial> {

    public TextPromptViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_text_prompt_layout);
    }

    @Override
    public void onBindViewHolder(int position, @NonNull ItemWrapper<TextFontMaterial> item, @Nullable List<Object> payloads) {
        ANRTrace.enter(9931);
        super.onBindViewHolder(position, item, payloads);
        ANRTrace.exit(9931);
    }
}
