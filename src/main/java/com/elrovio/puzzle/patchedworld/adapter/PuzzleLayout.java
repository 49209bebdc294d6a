/*
 * A RecyclerView adapter that shows a strip of PatchWorldLoader thumbnails loaded from the app's
 * assets, each sized to thumbWidth by thumbHeight (50dp square by default). A row becomes selected
 * in one of two ways: by calling selectItem, which reports byTouch as false, or by a tap, which
 * reports true. Either way the position is stored in selectedPosition, the listener is told, and
 * every row is rebound so that the selected row shows its pressed thumbnail. setSelectedPosition
 * only changes the stored index. It does not call the listener or rebind, so the change shows only
 * at the next rebind.
 */
package com.elrovio.puzzle.patchedworld.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrovio.puzzle.patchedworld.layout.PatchWorldLoader;
import com.renvozo.library.device2.DeviceUtils;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import java.util.List;

public class PuzzleLayout extends RecyclerView.Adapter {

    private Context context;
    private List<PatchWorldLoader> items;
    /**
     * These sizes are applied when a view holder is created. setThumbSize therefore affects only
     * holders made after the call, unless the list is created again.
     */
    private int thumbWidth = DeviceUtils.dpToPxInt(50.0F), thumbHeight = DeviceUtils.dpToPxInt(50.0F);
    private int selectedPosition;
    private OnItemSelectListener listener;

    public PuzzleLayout(Context context, List<PatchWorldLoader> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void selectItem(int position) {
        // Out-of-range or negative positions are ignored. Unlike a tap, this call does not skip a
        // position that is already selected, so it always reports to the listener and refreshes
        // the rows.
        if (items != null && !items.isEmpty()&& position>=0&&position<items.size()) {
            PatchWorldLoader item = items.get(position);
            selectedPosition = position;
            if (listener != null) {
                listener.onItemSelected(item, position, false);
            }
            notifyDataSetChanged();
        }
    }

    public void setThumbSize(int thumbWidth, int thumbHeight) {
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        PuzzleViewHolder holder = (PuzzleViewHolder) viewHolder;
        // handleClick reads this tag to find the tapped row. Because views are recycled, it must
        // be set again on each bind.
        holder.itemView.setTag(position);
        if (items != null && !items.isEmpty()) {
            PatchWorldLoader item = items.get(position);
            if (item != null) {
                // The selected row loads item.getThumbnailPressPath() and the other rows load item.getThumbnailPath(). getEnabled() decides
                // whether the second image is shown.
                holder.loadImage(selectedPosition == position ? item.getThumbnailPressPath() : item.getThumbnailPath());
                holder.colorView2.setVisibility(item.getEnabled() ? View.VISIBLE : View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PuzzleViewHolder(LayoutInflater.from(context).inflate(ResLAYOUT.puzzle_item, viewGroup, false));
    }

    class PuzzleViewHolder extends RecyclerView.ViewHolder {

        private ImageView colorView, colorView2;

        public PuzzleViewHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(ResID.iv_thumbnail);
            colorView2 = itemView.findViewById(ResID.iv_puzzle_color);
            // This cast requires the thumbnail's parent in the puzzle_item layout to be a
            // RelativeLayout. Any other parent throws a ClassCastException here.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) colorView.getLayoutParams();
            layoutParams.width = thumbWidth;
            layoutParams.height = thumbHeight;
            colorView.setLayoutParams(layoutParams);
            itemView.setOnClickListener(v -> handleClick(v));
        }

        public void loadImage(String path) {
            // A null or empty path loads nothing, so a recycled view keeps whatever image it
            // showed before.
            if (!TextUtils.isEmpty(path)) {
                Glide.with(context).load("file:///android_asset/" + path).into(colorView);
            }
        }

        private void handleClick(View v) {
            int position = (int) v.getTag();
            // Tapping the row that is already selected has no effect.
            if (selectedPosition != position) {
                selectedPosition = position;
                if (items != null && !items.isEmpty()) {
                    PatchWorldLoader item = items.get(position);
                    if (listener != null) {
                        listener.onItemSelected(item, position, true);
                    }
                }
                // This runs even when the list is empty, after selectedPosition has been updated.
                // Rebinding every row moves the pressed thumbnail from the old row to the new one.
                notifyDataSetChanged();
            }
        }
    }

    public interface OnItemSelectListener {
        /**
         * byTouch is true for a tap and false for selectItem. A caller can use it to tell a user
         * choice from a programmatic one.
         */
        void onItemSelected(PatchWorldLoader item, int position, boolean byTouch);
    }
}
