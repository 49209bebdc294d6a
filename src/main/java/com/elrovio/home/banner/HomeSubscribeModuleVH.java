/*
 * Shows a home-feed card for a subscribe module whose only behaviour is reporting a show. When the
 * show state is 1 or 2, it tracks the module's banner as top banner position 1 with a fixed label
 * string. bind adds nothing to the base binding. The constructor keeps context and parent, and the
 * getters return them.
 */
package com.elrovio.home.banner;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.home.BaseHomeModuleVH;
import com.elrovio.home.entity.ContentModule;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.provider.ResLAYOUT;

import java.util.List;

public final class HomeSubscribeModuleVH extends BaseHomeModuleVH<ContentModule> {

    @NonNull
    private final Context context;
    @NonNull
    private final ViewGroup parent;

    public HomeSubscribeModuleVH(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_home_subscribe_moudle);
        this.context = context;
        this.parent = parent;
    }

    @Override
    public void onShowStateChanged(int state) {
		// State 0 reports nothing. When the module has no data, the banner is passed as null.
		if (state == 1 || state == 2)
			getContentViewModel().getTracker().trackTopBannerShow(getLayoutPosition() + 1, getItem().getData(), 1, getItem().getData() == null ? null : getItem().getData().getBanner(), "程序化广告默认图");
    }

    @NonNull
    public final Context getContext() {
        return context;
    }

    @NonNull
    public final ViewGroup getParent() {
        return parent;
    }

    @Override
    public void bind(int position, @Nullable ItemWrapper<ContentModule> itemWrapper, @Nullable List<Object> extras) {
        super.bind(position, itemWrapper, extras);
    }

}
