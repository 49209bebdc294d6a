/*
 * Binds an AutoRelightMaterial item into a recycler row: it loads an asset image into the avatar
 * view, shows the selection mark only for pinned items, and sets the name text. The view binding
 * is built lazily from the item view on first use and reused afterwards.
 */
package com.elrovio.studio.function.relight;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.AutoRelightItemBinding;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class AutoRelightMaterialViewHolder extends BaseViewHolder<AutoRelightMaterial> {

    // Binding is created on first access from the item view.
    private final Lazy<AutoRelightItemBinding> mViewBinding =
            LazyKt.lazy(
                    new Function0<AutoRelightItemBinding>() {

                        @Override
                        public AutoRelightItemBinding invoke() {
                            ANRTrace.e(31202);
                            // Runs once, on the first getValue call, so every later getViewBinding
                            // call returns this same binding.
                            AutoRelightItemBinding binding = AutoRelightItemBinding.bind(itemView);
                            ANRTrace.a(31202);
                            return binding;
                        }
                    }
                                     );

    public AutoRelightMaterialViewHolder(@Nullable Context context, @Nullable ViewGroup parent) {
        // The binding is bound to itemView, so this layout must contain the views
        // AutoRelightItemBinding looks up.
        super(context, parent, ResLAYOUT.item_auto_relight);
    }

    private AutoRelightItemBinding getViewBinding() {
        ANRTrace.e(4425);
        AutoRelightItemBinding value = (AutoRelightItemBinding)mViewBinding.getValue();
        ANRTrace.a(4425);
        return value;
    }

    @Override
    public void bind(int position, @Nullable ItemWrapper<AutoRelightMaterial> item, @Nullable List<Object> payloads) {
        ANRTrace.e(4426);
        super.bind(position, item, payloads);
        if (item != null) {
            AutoRelightMaterial data = item.getData();
            // A null item or null data skips all updates, leaving the row's views as an earlier
            // bind left them.
            if (data != null) {
                // component1 serves as both folder and file name, so a value of warm gives
                // studio/relight/warm/warm.png.
                GlideProxy.createBuilder(mContext)
                        .setAssetPath("studio/relight/" + item.getData().component1() + '/' + item.getData().component1() + ".png")
                        .into(getViewBinding().avatarImage);
                // Both branches set visibility, because a recycled row would otherwise keep the
                // mark from an earlier item.
                if(item.isPinned()){
                    ViewUtils.visible(getViewBinding().ivSelect);
                }else {
                    ViewUtils.gone(getViewBinding().ivSelect);
                }

                // A null title becomes empty, so only the description shows, and the description
                // is appended without a separator.
                getViewBinding().tvName.setText(ViewUtils.orDefault(data.getTitle(), "") + data.getDes());
            }
        }
        ANRTrace.a(4426);
    }
}
