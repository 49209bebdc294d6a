/*
 * Binds one style group as a text tab: it clears the name label's margins, sets its text from the
 * group's name used as a string resource name, and applies tab-selected styling from the pinned
 * flag. The label is looked up by id on each step rather than cached.
 */
package com.elrovio.studio.function.style;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.BaseFilterHolder;
import com.elrovio.studio.bean.StylizeGroup;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.BoldTextView;
import com.elrovio.widget.recycler.ItemWrapper;
import com.renvozo.library.app.util.ResUtils;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import java.util.List;

public final class StyleCategoryHolder extends BaseFilterHolder<StylizeGroup> {

    public StyleCategoryHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_text_tab);
    }

    @Override
    public void onBindItem(int position, @Nullable ItemWrapper<StylizeGroup> item, @Nullable List<Object> payloads) {
        ANRTrace.e(24382);
        // The item and its data are dereferenced below with no checks, so a null wrapper or a null
        // group throws here even though the parameter is marked nullable.
        super.onBindItem(position, item, payloads);
        {
            // Margins are reset on every bind so a recycled row never keeps margins applied
            // elsewhere.
            ViewUtils.setMargins(itemView.findViewById(ResID.tvName), 0, 0, 0, 0);
            ((TextView) itemView.findViewById(ResID.tvName)).setText(ResUtils.getIdentifier(item.getData().getName(), "string", "com.elrovio.beautyplus"));
        }

        {
            // The same label is found again and cast to BoldTextView, so the layout's tvName must
            // be a BoldTextView or this cast fails.
            BoldTextView tvName = (BoldTextView) itemView.findViewById(ResID.tvName);
            BoldTextView.setTabSelect$default(tvName, item.isPinned(), 0, 0, 6, null);
        }
        ANRTrace.a(24382);
    }
}
