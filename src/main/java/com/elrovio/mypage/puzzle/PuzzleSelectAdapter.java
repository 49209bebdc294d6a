/*
 * Shows the panel's selected images as thumbnails in a RecyclerView, reading straight from the
 * list passed to its constructor rather than a copy, so the owner's changes appear after a notify
 * call. Each thumbnail's delete button reports the tapped image through OnImageRemovedListener.
 * The adapter never removes anything itself; the owner edits the shared list and refreshes the
 * adapter.
 */
package com.elrovio.mypage.puzzle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import java.util.List;

public class PuzzleSelectAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CAImageInfo> images;
    private OnImageRemovedListener listener;
    /**
     * Shared by every bind: no disk cache, memory cache allowed, center-cropped, and decoded at
     * 100dp for both width and height.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(false)
            .centerCrop()
            .override(DeviceUtils.dpToPxInt(100.0f));

    public interface OnImageRemovedListener {
        void onImageRemoved(CAImageInfo cAImageInfo);
    }

    public PuzzleSelectAdapter(Context context, List<CAImageInfo> images) {
        this.images = images;
        this.context = context;
    }

    public void setListener(OnImageRemovedListener onImageRemovedListener) {
        ANRTrace.e(41073);
        this.listener = onImageRemovedListener;
        ANRTrace.a(41073);
    }

    @Override
    public int getItemCount() {
        ANRTrace.e(41074);
        List<CAImageInfo> list = this.images;
        int i2 = 0;
        if (list == null) {
            ANRTrace.a(41074);
            return 0;
        }
        // Follows the shared list's current size, so the owner must notify after each change for
        // counts to stay in step.
        i2 = list.size();
        ANRTrace.a(41074);
        return i2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        ANRTrace.e(41072);
        PuzzleViewHolder puzzleViewHolder = (PuzzleViewHolder) viewHolder;
        List<CAImageInfo> list = this.images;
        // Skips loading when the list is gone or empty, leaving whatever the recycled view held.
        if (list != null && !list.isEmpty()) {
            puzzleViewHolder.loadImage(this.context, this.images.get(i2));
        }
        ANRTrace.a(41072);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        ANRTrace.e(41071);
        // The item view is not attached here; RecyclerView attaches it when laying out.
        PuzzleViewHolder puzzleViewHolder = new PuzzleViewHolder(LayoutInflater.from(this.context).inflate(ResLAYOUT.puzzle_select_item, viewGroup, false));
        ANRTrace.a(41071);
        return puzzleViewHolder;
    }

    class PuzzleViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        public ImageView pv_delete;

        public PuzzleViewHolder(View view) {
            super(view);
            ImageView imageView = (ImageView) view.findViewById(ResID.iv_puzzle);
            this.imageView = imageView;
            ImageView imageView2 = (ImageView) view.findViewById(ResID.pv_puzzle_delete);
            this.pv_delete = imageView2;
            imageView2.setOnClickListener(v -> onDeleteClick(v));
        }

        private void loadImage(Context context, CAImageInfo cAImageInfo) {
            ANRTrace.e(1629);
            // With a null image or context the view keeps its previous bitmap.
            if (cAImageInfo != null && context != null) {
                Glide.with(context).asBitmap().load(cAImageInfo.getImagePath()).apply(PuzzleSelectAdapter.this.requestOptions).into(this.imageView);
            }
            ANRTrace.a(1629);
        }

        /**
         * Only reports the image; if no listener is set, a delete tap does nothing.
         */
        private void removeItem(View view) {
            ANRTrace.e(1630);
            if (PuzzleSelectAdapter.this.images != null && !PuzzleSelectAdapter.this.images.isEmpty()) {
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder has no
                // current position, such as during a pending update, and that value would fail in
                // get().
                if (getAdapterPosition() < 0) {
                    ANRTrace.a(1630);
                    return;
                }
                CAImageInfo cAImageInfo = (CAImageInfo) PuzzleSelectAdapter.this.images.get(getAdapterPosition());
                if (PuzzleSelectAdapter.this.listener != null) {
                    PuzzleSelectAdapter.this.listener.onImageRemoved(cAImageInfo);
                }
            }
            ANRTrace.a(1630);
        }

        public void onDeleteClick(View view) {
            removeItem(view);
        }
    }
}
