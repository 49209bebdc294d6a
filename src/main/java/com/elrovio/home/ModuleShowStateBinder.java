/*
 * Forwards exposure events from the list to home module holders. accept casts the state to Integer
 * and the holder to RecyclerView.ViewHolder. applyShowState passes the state on only when the
 * holder is a BaseHomeModuleVH.
 */
package com.elrovio.home;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.util.common.ExposureListener;
import com.res.ANRTrace;

/**
 * Passes a module's show state on to its home module view holder.
 */
final class ModuleShowStateBinder<T, S> implements ExposureListener {

    public static final ModuleShowStateBinder INSTANCE;

    static {
        ANRTrace.e(25932);
        INSTANCE = new ModuleShowStateBinder<>();
        ANRTrace.a(25932);
    }

    public final void applyShowState(Integer viewShowState, RecyclerView.ViewHolder holder) {
        ANRTrace.e(25931);
        BaseHomeModuleVH moduleVH = null;
        // Null holders and holders of other types fail the instanceof test and are skipped without
        // error.
        if (holder instanceof BaseHomeModuleVH) {
            moduleVH = (BaseHomeModuleVH) holder;
        }

        if (moduleVH != null) {
            moduleVH.onShowStateChanged(viewShowState);
        }
        ANRTrace.a(25931);
    }

    @Override
    public void accept(Object viewShowState, Object viewHolder) {
        ANRTrace.e(25930);
        applyShowState((Integer) viewShowState, (RecyclerView.ViewHolder) viewHolder);
        ANRTrace.a(25930);
    }
}
