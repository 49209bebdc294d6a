/*
 * A Kotlin Function0 that resets elevations around a dragged item: the dragged frame's focus view
 * goes flat, and the frame keyed by the dragged layer's parent key in the layout's thumbnail map
 * is raised.
 */
package com.elrovio.studio;

import android.view.ViewGroup;

import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LayerManageListLayoutEndDragElevationCallback extends Lambda implements Function0 {
    /**
     * Frame of the dragged item, flattened first in updateElevations.
     */
    final LayerItemFrame $dragItemFrame;
    /**
     * Owning drag item; its layout holds the thumbnail frame map, and its dragged layer info
     * supplies the parent key for the lookup.
     */
    final LayerManageListLayout.DragLayerInfoItem this$0;

    LayerManageListLayoutEndDragElevationCallback(LayerItemFrame layerItemFrame, LayerManageListLayout.DragLayerInfoItem dragLayerInfoItem) {
        super(0);
        this.$dragItemFrame = layerItemFrame;
        this.this$0 = dragLayerInfoItem;
    }

    @Override // Function0
    public Object invoke() {
        ANRTrace.e(17900);
        updateElevations();
        Unit unit = Unit.INSTANCE;
        ANRTrace.a(17900);
        return unit;
    }

    /**
     * Lowers the dragged frame and raises its parent's frame to 1dp, so the parent container stays
     * visible above its siblings.
     */
    public final void updateElevations() {
        ANRTrace.e(17901);
        this.$dragItemFrame.getFocusView().setElevation(0.0f);
        // No frame exists when the dragged layer has no parent key in the map; the null check
        // makes that case a no-op.
        LayerItemFrame layerItemFrame = (LayerItemFrame) this.this$0.layout.getThumbnailItemFrames().get(this.this$0.getDragLayerInfoOf(this.this$0).getParentKey());
        if (layerItemFrame != null) {
            ViewGroup focusView = layerItemFrame.getFocusView();
            if (focusView != null) {
                focusView.setElevation(ViewUtils.dpToPx(1));
            }
        }
        ANRTrace.a(17901);
    }
}
