/*
 * A RecyclerView adapter that shows montage groups as icons, each with a selection indicator and a
 * red "new" dot. It keeps its own list of the group objects, replaced wholesale by setGroups.
 * selectGroup writes the selected flag on those shared objects and rebinds every row. Each holder
 * loads its icon through a Glide target it reuses and skips the reload when the URL tag already
 * matches. A tap reports the group's category id and position to the listener.
 */
package com.elrovio.camera.montage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.camera.montage.bean.MontageStateManager;
import com.elrovio.util.GlideProxy;
import com.elrovio.widget.SelectImageView;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import java.util.ArrayList;
import java.util.List;

public class MontageItemAdapter extends RecyclerView.Adapter<MontageItemAdapter.GroupViewHolder> {

    private OnGroupClickListener listener;

    /**
     * The list holds the caller's group objects, so selection changes made here are visible on
     * those same objects.
     */
    private List<MontageGroup> groups = new ArrayList<>();

    /**
     * This is read when holders are created, so it reflects the layout manager present at attach
     * time.
     */
    private boolean gridLayout;

    MontageItemAdapter() {
        setHasStableIds(true);
    }

    void selectGroup(int position) {
        // Out-of-range positions such as -1 clear every flag; with 3 groups and position 1 the
        // flags become false, true, false.
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setSelected(i == position);
        }
        notifyDataSetChanged();
    }

    void setGroups(List<MontageGroup> groups) {
        this.groups.clear();
        this.groups.addAll(groups);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so index 2 always reports id 2 whatever group sits there.
        return position;
    }

    public void setListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        gridLayout = recyclerView.getLayoutManager() instanceof GridLayoutManager;
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GroupViewHolder holder = new GroupViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(ResLAYOUT.item_montage_group, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        // Both helpers look up the group with getAdapterPosition instead of the position argument.
        holder.updateItem(holder.itemView.getContext());
        holder.updateSelection();
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        private SelectImageView icon;
        private View indicator;
        private ImageView redDot;
        private MontageStateManager config;

        private com.bumptech.glide.request.target.ImageViewTarget<Drawable> iconTarget;

        GroupViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        void bindViews(View itemView) {
            if (gridLayout) {
                // In a grid the item fills its cell instead of keeping the inflated size.
                itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            itemView.setOnClickListener(this::onClick);
            config = MontageStateManager.getInstance();
            redDot = itemView.findViewById(ResID.montage_group_red_dot);
            indicator = itemView.findViewById(ResID.group_indicator);
            icon = itemView.findViewById(ResID.montage_group_icon);
            // State 1 is the unselected look that updateSelection also uses.
            icon.setSelectState(1);
            // There is one target per holder, so a new load into it replaces the holder's earlier
            // request.
            iconTarget = new com.bumptech.glide.request.target.ImageViewTarget<Drawable>(icon){
                @Override
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    // While loading and after a failure, the placeholder is shown with black
                    // select coloring off; only a loaded drawable turns it on.
                    icon.setBlackSelectColor(false);
                    icon.setImageResource(ResDRAWABLE.selfie_cartoon_icon_material_placeholder);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    icon.setBlackSelectColor(false);
                    icon.setImageResource(ResDRAWABLE.selfie_cartoon_icon_material_placeholder);
                }

                @Override
                protected void setResource(@Nullable Drawable resource) {
                    showLoadedDrawable(resource);
                }

                protected void showLoadedDrawable(@Nullable Drawable drawable) {
                    icon.setBlackSelectColor(true);
                    icon.setImageDrawable(drawable);
                }
            };
        }

        private void onClick(View view) {
            if (listener != null) {
                int position = getAdapterPosition();
                // getAdapterPosition can be -1 while the layout changes, so the range check drops
                // such taps.
                if (position >= 0 && position < groups.size()) {
                    listener.onGroupClick(groups.get(position).getCategoryId(), position);
                }
            }
        }

        void updateItem(Context context) {
            String url = (String) itemView.getTag();
            // The item tag caches the last URL applied, so rebinding the same group, for example
            // after a selection change, does not reload the icon.
            if (url == null || !url.equals(groups.get(getAdapterPosition()).getIconUrl())) {
                itemView.setTag(groups.get(getAdapterPosition()).getIconUrl());
                if (groups.get(getAdapterPosition()).getBuiltIn()) {
                    // Clearing the target stops an earlier remote load from later replacing the
                    // bundled icon.
                    com.bumptech.glide.Glide.with(context).clear(iconTarget);
                    icon.setImageResource(ResDRAWABLE.selfie_montage_nose_icon);
                } else {
                    GlideProxy.createBuilder(context)
                            .load(groups.get(getAdapterPosition()).getIconUrl())
                            .into(iconTarget);
                }
            }
            // 性别为 1 时使用女生的新标记
            if (config.getGenderCode() == 1) {
                redDot.setVisibility(groups.get(getAdapterPosition()).getNewForGirl() == 1 ? View.VISIBLE : View.GONE);
            } else {
                // Any gender code other than 1 falls through to the men's flag, and only a value
                // of 1 shows the dot.
                redDot.setVisibility(groups.get(getAdapterPosition()).getNewForMan() == 1 ? View.VISIBLE : View.GONE);
            }
        }

        void updateSelection() {
            // A selected group gets select state 0 and a visible indicator; every other group gets
            // state 1 and a hidden one.
            if (groups.get(getAdapterPosition()).isSelected()) {
                icon.setSelectState(0);
                indicator.setVisibility(View.VISIBLE);
            } else {
                icon.setSelectState(1);
                indicator.setVisibility(View.GONE);
            }
        }
    }

    public interface OnGroupClickListener {

        void onGroupClick(String categoryId, int position);
    }
}
