/*
 * Handles taps on the relight tab list. It receives the tapped position and its Integer item from
 * MultiTypeAdapter. Unless the face tab is chosen with no valid face, it moves the fragment's
 * lineSelect, page and adapter selection to that position.
 */
package com.elrovio.studio.function.relight;

import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.toast.ToastUtils;

final class ItemClickListener<T> implements MultiTypeAdapter.TypeInterceptor {
    final MultiTypeAdapter adapter;

    final RelightManualFragment fragment;

    ItemClickListener(MultiTypeAdapter multiTypeAdapter,
            RelightManualFragment manualFragment) {
        this.adapter = multiTypeAdapter;
        this.fragment = manualFragment;
    }

    @Override
    public boolean intercept(int i, Object obj) {
        ANRTrace.e(18832);
        // Items are registered as Integer string resource ids, so a non-Integer item would fail
        // this cast.
        boolean result = handleItemClick(i, (Integer) obj);
        ANRTrace.a(18832);
        return result;
    }

    public final boolean handleItemClick(int position, Integer num) {
        ANRTrace.e(18832);
        // Stays false on every path.
        boolean intercept = false;
        // Position 0 is the face page. If the view model counts no valid face, it only shows a tip
        // and leaves the selection unchanged.
        if (position == 0 && RelightManualFragment.viewModelOf(fragment).getValidFaceCount() <= 0) {
            ToastUtils.show(ResSTRING.t_highlight_noface_tip);
        } else {
            RelightManualFragment.bindingOf(fragment).lineSelect.scrollToItem(position, true);
            RelightManualFragment.bindingOf(fragment).viewPager.setCurrentItem(position, true);
            adapter.setSelectedEntity(num);
            ANRTrace.a(18832);
            return intercept;
        }
        ANRTrace.a(18832);
        return intercept;
    }
}
