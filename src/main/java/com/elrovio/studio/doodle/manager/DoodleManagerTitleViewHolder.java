/*
 * Renders the title row of the doodle manager list. The constructor passes the
 * item_doodle_manager_title layout id to BaseViewHolder and attaches a data binding to the
 * resulting itemView. Each bind writes the wrapped DoodleSelection's category name into the title
 * text, and the context given at construction stays available through getContext.
 */
package com.elrovio.studio.doodle.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.ItemDoodleManagerTitleBinding;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DoodleManagerTitleViewHolder extends BaseViewHolder<DoodleSelection> {

    private final ItemDoodleManagerTitleBinding binding;

    @NonNull
    private final Context context;


    public DoodleManagerTitleViewHolder(@NonNull Context context,
                                        @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_doodle_manager_title);
        this.context = context;
        // The binding is attached to itemView, so it must come after super has set that view, and
        // executePendingBindings flushes pending binding work at once.
        ItemDoodleManagerTitleBinding viewBound = ItemDoodleManagerTitleBinding.from(this.itemView);
        binding = viewBound;
        viewBound.executePendingBindings();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindItem(int adapterPosition, @NonNull ItemWrapper<DoodleSelection> item,
                           @Nullable List<Object> payloads) {
        ANRTrace.e(16908);
        super.onBindItem(adapterPosition, item, payloads);

        TextView titleView = this.binding.titleText;
        Intrinsics.checkNotNullExpressionValue(titleView, "viewBinding.categoryName");
        // A null category name from getCategoryName is handed to setText as it is, and nothing
        // else from the selection is shown.
        titleView.setText(item.getData().getCategoryName());
        ANRTrace.a(16908);
    }

    @NonNull
    public final Context getContext() {
        ANRTrace.e(16909);
        Context context = this.context;
        ANRTrace.a(16909);
        return context;
    }

}
