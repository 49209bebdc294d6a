/*
 * Binds one remold part as a text tab: it clears the label's margins, writes the part's name only
 * on a full refresh, and on every bind applies the tab-selected styling from the pinned flag. The
 * binding is resolved once in the constructor and reused.
 */
package com.elrovio.studio.function.remold;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.databinding.ItemTextTabBinding;
import com.elrovio.studio.effect.remold.RemoldPartEnum;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.BoldTextView;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RemoldPartHolder extends BaseViewHolder<RemoldPartEnum> {

    private final ItemTextTabBinding mViewBinding;

    public RemoldPartHolder(@Nullable Context context, @Nullable ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_text_tab);
        // DataBindingUtil.bind returns null when the inflated view is not a data-binding layout;
        // the check turns that into an immediate exception at construction instead of a later
        // failure.
        ViewDataBinding trySegmentBinding = DataBindingUtil.bind(itemView);
        if (trySegmentBinding == null) {
            Intrinsics.throwNpe();
        }
        mViewBinding = (ItemTextTabBinding)trySegmentBinding;
    }

    @Override
    public void onBindItem(int position, @Nullable ItemWrapper<RemoldPartEnum> item, @Nullable List<Object> payloads) {
        ANRTrace.e(42099);
        super.onBindItem(position, item, payloads);
        // A null wrapper or null data leaves the recycled row exactly as it was last bound.
        if(item != null){
            RemoldPartEnum data = item.getData();
            if(data != null){
                ViewUtils.setMargins(mViewBinding.tvName, 0,0,0,0);

                // Only a null payload list counts as a full refresh; a non-null list, even an
                // empty one, keeps the previous text.
                if(payloads == null){
                    // 全量刷新才需要置item的具体内容
                    mViewBinding.tvName.setText(data.getNameRes());
                }
                // Selection styling runs on every bind, so a partial refresh with a payload still
                // updates the pinned look.
                BoldTextView.setTabSelect$default(mViewBinding.tvName, item.isPinned(), 0, 0, 6, null);
            }
        }
        ANRTrace.a(42099);
    }
}
