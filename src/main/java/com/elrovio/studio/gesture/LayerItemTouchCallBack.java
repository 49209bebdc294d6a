package com.elrovio.studio.gesture;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.studio.function.background.BackgroundView;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.List;

/**
 * Drag-to-reorder for layer rows: it swaps adapter items as the row moves and reports one from/to
 * pair to the listener when the drag ends.
 */
public final class LayerItemTouchCallBack extends ItemTouchHelper.Callback {

    @Nullable
    private final Function2<Integer, Integer, Unit> moveListener;
    private int fromPosition;
    private int toPosition;

    public LayerItemTouchCallBack(@Nullable Function2<? super Integer, ? super Integer, Unit> listener) {
        super();
        moveListener = (Function2<Integer, Integer, Unit>) listener;
        // A value of -1 means no drag is in progress; clearView checks for it before reporting.
        fromPosition = -1;
        toPosition = -1;
    }

    @Nullable
    public final Function2<Integer, Integer, Unit> getMoveListener() {
        ANRTrace.e(34064);
        Function2<Integer, Integer, Unit> listener = this.moveListener;
        ANRTrace.a(34064);
        return listener;
    }

    /**
     * Runs when the drag ends. It lowers the lifted row back, then reports the move only if it
     * actually changed position.
     */
    @Override
    public void clearView(@NonNull final RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        ANRTrace.e(34063);
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof LayerSelectViewHolder) {
            LayerSelectViewHolder holder = (LayerSelectViewHolder) viewHolder;
            View shadowBg = (holder.getBinding()).shadowBg;
            Intrinsics.checkNotNullExpressionValue(shadowBg, "viewHolder.viewBinding.shadowBg");
            ViewUtils.gone(shadowBg);
            View shadowBg2 = (holder.getBinding()).shadowBg;
            Intrinsics.checkNotNullExpressionValue(shadowBg2, "viewHolder.viewBinding.shadowBg");
            // Every lifted part is animated back to zero translation so the row no longer looks
            // raised.
            ViewUtils.translateYTo(shadowBg2, 0.0F, 0L, null);
            View borderView = (holder.getBinding()).borderView;
            Intrinsics.checkNotNullExpressionValue(borderView, "viewHolder.viewBinding.borderView");
            ViewUtils.translateYTo(borderView, 0.0F, 0L, null);
            View selectBg = (holder.getBinding()).selectBg;
            Intrinsics.checkNotNullExpressionValue(selectBg, "viewHolder.viewBinding.selectBg");
            // Corner rounding on selectBg is cleared only after its animation finishes, so the
            // corners do not snap square while the row is still moving.
            ViewUtils.translateYTo(selectBg, 0.0F, 0L, new Function0<Unit>() {

                @Override
                public Unit invoke() {
                    ANRTrace.e(11875);
                    clearSelectBg();
                    Unit unit = Unit.INSTANCE;
                    ANRTrace.a(11875);
                    return unit;
                }

                public final void clearSelectBg() {
                    ANRTrace.e(11876);
                    View selectBg = ((LayerSelectViewHolder) viewHolder).getBinding().selectBg;
                    Intrinsics.checkNotNullExpressionValue(selectBg, "viewHolder.viewBinding.selectBg");
                    ViewUtils.setCornerRadius(selectBg, 0.0F, 0.0F, 0.0F, 0.0F);
                    ANRTrace.a(11876);
                }

            });
            CardView layerThumbnail = (holder.getBinding()).layerThumbnail;
            Intrinsics.checkNotNullExpressionValue(layerThumbnail, "viewHolder.viewBinding.layerThumbnail");
            ViewUtils.translateYTo(layerThumbnail, 0.0F, 0L, null);
            BackgroundView backgroundThumbnail = (holder.getBinding()).backgroundThumbnail;
            Intrinsics.checkNotNullExpressionValue(backgroundThumbnail, "viewHolder.viewBinding.backgroundThumbnail");
            ViewUtils.translateYTo(backgroundThumbnail, 0.0F, 0L, null);
        }
        // No report is sent if the row ends where it started or if no onMoved ever fired. For
        // example, a drag 3→1→3 leaves from and to at 3, so nothing is reported.
        if (fromPosition != toPosition && fromPosition != -1 && toPosition != -1) {
            Function2<Integer, Integer, Unit> pInt = moveListener;
            if (pInt != null) {
                pInt.invoke(fromPosition, toPosition);
            }
        }
        // The state is reset so the next drag starts fresh and records its own start position.
        fromPosition = -1;
        toPosition = -1;
        ANRTrace.a(34063);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        ANRTrace.e(34059);
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Flag 3 allows up and down drags only, and 0 disables swiping.
        int makeMovementFlags = makeMovementFlags(3, 0);
        ANRTrace.a(34059);
        return makeMovementFlags;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        ANRTrace.e(34057);
        ANRTrace.a(34057);
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        ANRTrace.e(34056);
        ANRTrace.a(34056);
        // Long-press drag is off, so drags start only when code calls ItemTouchHelper.startDrag.
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder viewHolder2) {
        ANRTrace.e(34060);
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(viewHolder2, "target");
        if (viewHolder instanceof LayerSelectViewHolder) {
            LayerSelectViewHolder holder = (LayerSelectViewHolder) viewHolder;
            int bindingAdapterPosition = ((RecyclerView.ViewHolder) holder).getAdapterPosition();
            int bindingAdapterPosition2 = viewHolder2.getAdapterPosition();
            // the first slot stays fixed, a drop there lands on index 1
            if (bindingAdapterPosition2 == 0) {
                bindingAdapterPosition2 = 1;
            }
            // Items are shifted with adjacent swaps so that everything between the two positions
            // moves by one. For example, dragging from 1 to 4 swaps (1,2),(2,3),(3,4).
            if (bindingAdapterPosition < bindingAdapterPosition2) {
                int i = bindingAdapterPosition;
                while (i < bindingAdapterPosition2) {
                    MultiTypeAdapter tmpAdapter = holder.getAdapter();
                    Intrinsics.checkNotNullExpressionValue(tmpAdapter, "viewHolder.adapter");
                    List items = tmpAdapter.getItems();
                    int i2 = i + 1;
                    Collections.swap(items, i, i2);
                    i = i2;
                }
            } else if (bindingAdapterPosition >= bindingAdapterPosition2 + 1) {
                int i3 = bindingAdapterPosition;
                while (true) {
                    MultiTypeAdapter adapter = holder.getAdapter();
                    Intrinsics.checkNotNullExpressionValue(adapter, "viewHolder.adapter");
                    Collections.swap(adapter.getItems(), i3, i3 - 1);
                    if (i3 == bindingAdapterPosition2 + 1) {
                        break;
                    }
                    i3--;
                }
            }
            RecyclerView.Adapter adapter2 = recyclerView.getAdapter();
            if (adapter2 != null) {
                // The adapter is told the same from/to pair that was just applied to its list, so
                // the views and data stay in step.
                adapter2.notifyItemMoved(bindingAdapterPosition, bindingAdapterPosition2);
            }
            ANRTrace.a(34060);
            // Returning false for other holder types lets those rows act as targets but never be
            // dragged.
            return true;
        }
        ANRTrace.a(34060);
        return false;
    }

    @Override
    public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int i, @NonNull RecyclerView.ViewHolder viewHolder2, int i2, int i3, int i4) {
        ANRTrace.e(34061);
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(viewHolder2, "target");
        super.onMoved(recyclerView, viewHolder, i, viewHolder2, i2, i3, i4);
        // Only the first onMoved of a drag records the start position, so the final report spans
        // the whole drag rather than just the last step.
        if (fromPosition == -1) {
            fromPosition = i;
        }
        int toPos = i2;
        // the first slot stays fixed, a drop there lands on index 1
        if (i2 == 0) {
            toPos = 1;
        }
        toPosition = toPos;
        ANRTrace.a(34061);
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int i) {
        ANRTrace.e(34062);
        if (viewHolder instanceof LayerSelectViewHolder) {
            LayerSelectViewHolder holder = (LayerSelectViewHolder) viewHolder;
            View shadowBg = (holder.getBinding()).shadowBg;
            Intrinsics.checkNotNullExpressionValue(shadowBg, "viewHolder.viewBinding.shadowBg");
            ViewUtils.visible(shadowBg);
            View shadowBg2 = (holder.getBinding()).shadowBg;
            Intrinsics.checkNotNullExpressionValue(shadowBg2, "viewHolder.viewBinding.shadowBg");
            // The shadow is lifted further (-28dp) than the other parts (-8dp) so it shows beneath
            // the raised row.
            ViewUtils.translateYTo(shadowBg2, ViewUtils.dpToPx(-28), 0L, null);
            View borderView = (holder.getBinding()).borderView;
            Intrinsics.checkNotNullExpressionValue(borderView, "viewHolder.viewBinding.borderView");
            ViewUtils.translateYTo(borderView, ViewUtils.dpToPx(-8), 0L, null);
            View selectBg = (holder.getBinding()).selectBg;
            Intrinsics.checkNotNullExpressionValue(selectBg, "viewHolder.viewBinding.selectBg");
            // The top corners are rounded while the row is lifted; clearView flattens them after
            // the row settles.
            ViewUtils.setCornerRadius(selectBg, ViewUtils.dpToPx(8), ViewUtils.dpToPx(8), 0.0F, 0.0F);
            View selectBg2 = (holder.getBinding()).selectBg;
            Intrinsics.checkNotNullExpressionValue(selectBg2, "viewHolder.viewBinding.selectBg");
            ViewUtils.translateYTo(selectBg2, ViewUtils.dpToPx(-8), 0L, null);
            CardView layerThumbnail = (holder.getBinding()).layerThumbnail;
            Intrinsics.checkNotNullExpressionValue(layerThumbnail, "viewHolder.viewBinding.layerThumbnail");
            ViewUtils.translateYTo(layerThumbnail, ViewUtils.dpToPx(-8), 0L, null);
            BackgroundView backgroundThumbnail = (holder.getBinding()).backgroundThumbnail;
            Intrinsics.checkNotNullExpressionValue(backgroundThumbnail, "viewHolder.viewBinding.backgroundThumbnail");
            ViewUtils.translateYTo(backgroundThumbnail, ViewUtils.dpToPx(-8), 0L, null);
        }
        ANRTrace.a(34062);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // This is left empty because swiping is disabled by the movement flags and
        // isItemViewSwipeEnabled.
        ANRTrace.e(34058);
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ANRTrace.a(34058);
    }

}
