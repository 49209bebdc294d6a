/*
 * Pins a copy of the nearest sticky item at or above the first visible row to the top of a
 * RecyclerView. Each frame, onDraw refreshes the adapter link and rebuilds that copy through the
 * adapter's own createViewHolder and bindViewHolder when the sticky position changes. It then
 * clips rows out of the header band. onDrawOver removes that clip and draws the copy, pushed up
 * while the next sticky row slides into it. Stickiness comes from callbacks registered per view
 * type, and onDrawOver relies on clipRect and stickyOffset set by onDraw in the same frame.
 */
package com.elrovio.beautyplus.setting.country.github;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.res.ANRTrace;

/**
 * 悬停View
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Callbacks keyed by item view type; a type with no registered callback is never sticky.
     */
    private final SparseArray<StickyHeaderCallback> viewTypeCallbacks = new SparseArray<>();
    private RecyclerView.Adapter adapter;
    private boolean adapterChanged;
    /**
     * Adapter position the cached header was built for; the view is only recreated when the
     * computed position differs, and NO_POSITION forces a rebuild.
     */
    private int stickyPosition = RecyclerView.NO_POSITION;
    /**
     * Shift applied when drawing the header; e.g. header height 48 and the next sticky row's top
     * at 30 give 30 - 48 = -18, so the header is drawn from -18 to 30.
     */
    private int stickyOffset;
    private View stickyView;
    private Rect clipRect;
    /**
     * Save count from canvas.save in onDraw; -1 means there is no clip to restore.
     */
    private int clipSaveCount = -1;

    /**
     * Only onChanged is overridden, so only full data-change notifications mark the header stale;
     * updateAdapter clears the flag.
     */
    private final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            ANRTrace.e(8993);
            adapterChanged = true;
            ANRTrace.a(8993);
        }
    };

    public StickyHeaderDecoration() {
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        ANRTrace.e(17421);
        // Runs first so the offset and clip below use the current adapter and header view.
        updateStickyView(parent);

        if (stickyView != null) {
            int top = stickyView.getTop();
            int height = stickyView.getHeight();
            // The header is laid out at (0, 0), so this probes the horizontal centre one pixel
            // below its bottom edge to find the row it covers.
            View underView = parent.findChildViewUnder(canvas.getWidth() / 2, top + height + 1);

            if (isStickyChild(parent, underView)) {
                // A sticky row under the header pushes it up so its bottom meets that row's top.
                stickyOffset = underView.getTop() - stickyView.getHeight();
            } else {
                stickyOffset = 0;
            }

            clipRect = canvas.getClipBounds();
            // Example: height 48 and offset -18 make the clip start at 30, so rows are not painted
            // behind the visible header.
            clipRect.top = stickyOffset + stickyView.getHeight();

            // Saved here and restored in onDrawOver, which draws after the children.
            clipSaveCount = canvas.save();
            canvas.clipRect(clipRect);
        }
        ANRTrace.a(17421);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        ANRTrace.e(17422);
        if (stickyView != null) {
            // Restore the clip saved in onDraw, so the band where the header itself is drawn is
            // open again.
            if (clipSaveCount >= 0) {
                canvas.restoreToCount(clipSaveCount);
                clipSaveCount = -1;
            }
            canvas.save();
            // Keeps the onDraw bounds but opens the top to 0 so the header can fill the band above
            // the rows.
            clipRect.top = 0;

            canvas.clipRect(clipRect);
            // Moves the header by stickyOffset so a pushed header slides up with the incoming
            // sticky row.
            canvas.translate(0, stickyOffset);
            stickyView.draw(canvas);
            canvas.restore();
        }
        ANRTrace.a(17422);
    }

    private void updateStickyView(RecyclerView parent) {
        ANRTrace.e(17423);
        updateAdapter(parent);

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Needs at least one laid-out child; the first child is taken as the top visible row.
        if (layoutManager != null && layoutManager.getChildCount() > 0) {
            View firstView = layoutManager.getChildAt(0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) firstView.getLayoutParams();
            int position = findStickyPosition(parent, params.getViewAdapterPosition());
            // Rebuilds only for a new valid position; when no sticky item is found the previous
            // header is kept.
            if (position >= 0 && stickyPosition != position) {
                stickyPosition = position;

                int viewType = adapter.getItemViewType(position);
                // The holder is created and bound outside the RecyclerView's recycling, so the
                // header is a separate view never added to parent.
                RecyclerView.ViewHolder viewHolder = adapter.createViewHolder(parent, viewType);
                adapter.bindViewHolder(viewHolder, position);
                stickyView = viewHolder.itemView;

                ViewGroup.LayoutParams layoutParams = stickyView.getLayoutParams();
                if (layoutParams == null) {
                    // Default when the view carries no params: full width, wrapped height.
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    stickyView.setLayoutParams(layoutParams);
                }

                int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
                int heightSpec;
                int height = layoutParams.height;
                int mode = View.MeasureSpec.getMode(height);
                int size = View.MeasureSpec.getSize(height);
                // A fixed pixel height has no mode bits, so it reads as UNSPECIFIED and becomes
                // EXACTLY; e.g. height 144 measures to exactly 144.
                if (mode == View.MeasureSpec.UNSPECIFIED) {
                    mode = View.MeasureSpec.EXACTLY;
                }
                int parentHeight = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
                // Caps the height at the parent's inner height, e.g. a 1000-pixel list with 20
                // padding top and bottom caps it at 960.
                if (size > parentHeight) {
                    size = parentHeight;
                }

                heightSpec = View.MeasureSpec.makeMeasureSpec(size, mode);
                stickyView.measure(widthSpec, heightSpec);
                stickyView.layout(0, 0, stickyView.getMeasuredWidth(), stickyView.getMeasuredHeight());
            }
        }
        ANRTrace.a(17423);
    }

    /**
     * Walks back from the given position to 0 and returns the first sticky one; with sticky items
     * at 0 and 5, position 7 checks 7, 6, then returns 5.
     */
    private int findStickyPosition(RecyclerView parent, int position) {
        ANRTrace.e(17424);
        if (position > adapter.getItemCount() || position < 0) {
            ANRTrace.a(17424);
            return RecyclerView.NO_POSITION;
        }

        for (int pos = position; pos >= 0; pos--) {
            int itemViewType = adapter.getItemViewType(pos);
            if (isStickyItem(parent, pos, itemViewType)) {
                ANRTrace.a(17424);
                return pos;
            }
        }

        ANRTrace.a(17424);
        return RecyclerView.NO_POSITION;
    }

    /**
     * Children without an adapter position count as not sticky.
     */
    private boolean isStickyChild(RecyclerView parent, View child) {
        ANRTrace.e(17426);
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) {
            ANRTrace.a(17426);
            return false;
        }

        int itemViewType = adapter.getItemViewType(position);

        boolean sticky = isStickyItem(parent, position, itemViewType);
        ANRTrace.a(17426);
        return sticky;
    }

    private boolean isStickyItem(RecyclerView parent, int position, int viewType) {
        ANRTrace.e(17425);
        StickyHeaderCallback callback = viewTypeCallbacks.get(viewType);
        boolean sticky = callback != null && callback.isSticky(parent, position);
        ANRTrace.a(17425);
        return sticky;
    }

    /**
     * Clearing stickyPosition makes the next updateStickyView rebuild even for an unchanged
     * position.
     */
    private void resetSticky() {
        ANRTrace.e(17428);
        stickyPosition = RecyclerView.NO_POSITION;
        stickyView = null;
        ANRTrace.a(17428);
    }

    private void updateAdapter(RecyclerView parent) {
        ANRTrace.e(17427);
        RecyclerView.Adapter newAdapter = parent.getAdapter();
        // On a new adapter or changed data, the observer moves from the old adapter to the new one
        // so later changes still set adapterChanged.
        if (adapter != newAdapter || adapterChanged) {
            resetSticky();
            adapterChanged = false;

            if (adapter != null) {
                adapter.unregisterAdapterDataObserver(adapterObserver);
            }

            adapter = newAdapter;

            if (adapter != null) {
                adapter.registerAdapterDataObserver(adapterObserver);
            }
        }
        ANRTrace.a(17427);
    }

    /**
     * A later call for the same view type replaces the earlier callback.
     */
    public void registerViewType(int viewType, StickyHeaderCallback callback) {
        ANRTrace.e(17429);
        viewTypeCallbacks.put(viewType, callback);
        ANRTrace.a(17429);
    }

    /**
     * Receives the RecyclerView and an adapter position; returning true makes that position a
     * header.
     */
    public interface StickyHeaderCallback {
        boolean isSticky(RecyclerView adapter, int position);
    }
}
