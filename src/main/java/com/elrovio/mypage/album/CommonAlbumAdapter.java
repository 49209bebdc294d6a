/*
 * Shows album images in a RecyclerView grid, grouped under date headers and led by a photo-count
 * row, with a view mode and a select mode. Row data, the selection map keyed by image path and the
 * per-image effect lists all live in one AlbumGrouper (dataSet); list and mode changes can be
 * staged in pendingDataSet and swapped in. Each image holder keeps its index into
 * dataSet.getImages() in its itemView tag. Click handlers and asynchronous Glide callbacks read
 * that tag to find their image and to drop results for rows that were recycled. Selection changes
 * are published as SelectionState through LiveData, and partial rebinds travel as string payloads.
 */
package com.elrovio.mypage.album;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.beautyplus.GlideHelper;
import com.elrovio.beautyplus.databinding.ItemMyPageAlbumBinding;
import com.elrovio.beautyplus.databinding.ItemPhotoCountBinding;
import com.elrovio.beautyplus.databinding.ItemPhotoDateBinding;
import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.mypage.AlbumPrefs;
import com.elrovio.mypage.model.FeatureItem;
import com.elrovio.mypage.util.FilterUtils;
import com.elrovio.util.DeviceLevel;
import com.elrovio.util.Stopwatch;
import com.elrovio.util.common.ClickDebouncer;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.FilterGroup;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import app.settings.AppSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Adapter positions and image indices differ: the grouper puts headers and a count row between
 * images, so getImage(position) and getImageIndex(position) convert between them. Every public
 * method reads dataSet at call time, so swapping the grouper changes what all later binds and
 * clicks see.
 */
public class CommonAlbumAdapter extends RecyclerView.Adapter<CommonAlbumAdapter.AlbumViewHolder> {

    /**
     * VIEW lets clicks go to the item listener; SELECT makes clicks toggle entries in
     * dataSet.imageMap.
     */
    @IntDef({SelectMode.VIEW, SelectMode.SELECT})
    public @interface SelectMode {
        int VIEW = 0;
        int SELECT = 1;
    }

    public static final int VIEW_TYPE_IMAGE = 0;
    public static final int VIEW_TYPE_PLACEHOLDER = 1;
    public static final int VIEW_TYPE_DATE = 2;
    public static final int VIEW_TYPE_COUNT = 3;

    /**
     * Payloads are concatenated into one string and tested with contains, so one notify can carry
     * several changes, e.g. SELECT_CHANGE + EFFECT_LABEL rebinds both the checkbox and the label.
     */
    private static final String PAYLOAD_THUMB_EFFECT = "THUMB_EFFECT";
    private static final String PAYLOAD_SELECT_CHANGE = "SELECT_CHANGE";
    private static final String PAYLOAD_EFFECT_LABEL = "EFFECT_LABEL";
    private static final String PAYLOAD_BIND_POSITION = "BIND_POSITION";

    private RecyclerView recyclerView;
    private Activity activity;
    /**
     * pendingDataSet is only a staging grouper: it is either null or about to replace dataSet, as
     * in updateImages and setViewMode.
     */
    private AlbumGrouper dataSet, pendingDataSet;
    private GridLayoutManager gridLayoutManager;
    private OnItemActionListener itemListener;
    /**
     * Despite its name, holds how many images in the current list pass imageFilter, i.e. the most
     * that select-all can pick; it is published as SelectionState.totalCount.
     */
    private int selectedCount = 0;
    /**
     * Each post carries a new SelectionState, so observers never see an object that is changed
     * later.
     */
    private MutableLiveData<SelectionState> selectState = new MutableLiveData<>();
    private boolean showBadge, showEffectLabel, keepSelection;
    /**
     * handleItemClick refuses a new selection once imageMap holds this many entries and runs
     * maxReachedCallback instead; toggleSelectAll does not check this limit.
     */
    private int maxSelectCount = Integer.MAX_VALUE;
    private String effectLabel;
    private RequestOptions gridThumbOptions, listThumbOptions;
    private ScaleItemAnimator itemAnimator;
    private ImageFilter imageFilter;
    private Runnable maxReachedCallback;
    /**
     * The effect list last given to bindEffects; images selected afterwards are tagged with it in
     * handleItemClick.
     */
    private List<FeatureItem> effectList;
    private List<FilterGroup> templateList;

    public CommonAlbumAdapter(Activity itemActivity) {
        // Glide memory caching is skipped on low- and mid-end devices and disk caching is off for
        // both option sets. The 120dp override is only the starting size: updateThumbSize replaces
        // it with a span-based width once the adapter is attached.
        gridThumbOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(DeviceLevel.isLowEnd() || DeviceLevel.isMidEnd())
                .centerCrop().placeholder(ResDRAWABLE.edit_album_icon_placeholder)
                .error(ResDRAWABLE.edit_album_icon_placeholder)
                .fallback(ResDRAWABLE.edit_album_icon_placeholder)
                .override(com.renvozo.library.device2.DeviceUtils.dpToPxInt(120.0F));

        // Used for the full effect preview; unlike the grid options it sets no placeholder, so the
        // overlay keeps whatever loadThumbnail set before the load.
        listThumbOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(DeviceLevel.isLowEnd() || DeviceLevel.isMidEnd())
                .centerCrop()
                .override(com.renvozo.library.device2.DeviceUtils.dpToPxInt(120.0F));
        dataSet = new AlbumGrouper();
        activity = itemActivity;
    }


    /**
     * One holder class serves all three view types, and only the binding that matches its
     * constructor is non-null. The methods that touch albumBinding therefore return early on
     * header and count holders.
     */
    class AlbumViewHolder extends RecyclerView.ViewHolder {
        final CommonAlbumAdapter owner;
        ItemMyPageAlbumBinding albumBinding;
        ItemPhotoCountBinding countBinding;
        ItemPhotoDateBinding dateBinding;
        /**
         * Per-holder handler, so removeCallbacksAndMessages in loadThumbnail cancels only this
         * row's queued preview load.
         */
        private Handler handler = new Handler();

        /**
         * A badge tap is routed to the long-click path, so the listener gets OnLongClick with the
         * row's image.
         */
        public AlbumViewHolder(ItemMyPageAlbumBinding binding) {
            super(binding.getRoot());
            owner = CommonAlbumAdapter.this;
            albumBinding = binding;
            itemView.setOnClickListener(v -> forwardClick(this, v));
            albumBinding.badge.setOnClickListener(v -> onLongClick(v));
        }

        public AlbumViewHolder(ItemPhotoCountBinding binding) {
            super(binding.getRoot());
            owner = CommonAlbumAdapter.this;
            countBinding = binding;
        }

        public AlbumViewHolder(ItemPhotoDateBinding binding) {
            super(binding.getRoot());
            owner = CommonAlbumAdapter.this;
            dateBinding = binding;
        }

        /**
         * The bind and forward methods below take the holder explicitly and simply delegate, so
         * the adapter and Glide callbacks can rebind a row through one entry point.
         */
        public void onLongClick(View v) {
            handleLongClick(v);
        }

        void bindSelection(AlbumViewHolder holder, CAImageInfo info, int selectMode) {
            holder.bindSelectionState(info, selectMode);
        }

        public void forwardClick(AlbumViewHolder h, View v) {
            h.handleItemClick(v);
        }

        void bindThumb(AlbumViewHolder holder, CAImageInfo info, List<FeatureItem> effects, boolean refreshPreview) {
            holder.loadThumbnail(info, effects, refreshPreview);
        }

        void bindEffectLabel(AlbumViewHolder holder, List<FeatureItem> effects, String label) {
            holder.updateEffectLabel(effects, label);
        }

        /**
         * The checkbox is shown only in select mode for images that pass the filter. Its checked
         * state comes from a path lookup in imageMap, so two CAImageInfo objects with the same
         * path share one selection.
         */
        private void bindSelectionState(CAImageInfo info, @SelectMode int mode) {
            if (albumBinding == null) {
                return;
            }
            if (mode == SelectMode.SELECT && owner.passesFilter(info)) {
                boolean isChecked = owner.dataSet.imageMap.get(info.getImagePath()) != null;
                albumBinding.checkBox.setVisibility(View.VISIBLE);
                albumBinding.checkBox.setChecked(isChecked);
            } else {
                albumBinding.checkBox.setVisibility(View.GONE);
            }
            // The cover dims images the filter rejects, and only while in select mode.
            albumBinding.cover.setVisibility(mode == SelectMode.SELECT && !owner.passesFilter(info) ? View.VISIBLE : View.GONE);
            if (!owner.showEffectLabel) {
                albumBinding.label.setVisibility(View.GONE);
            }
            // The badge shows only in view mode, when showBadge is on and the setup flag is still
            // false.
            albumBinding.badge.setVisibility(mode == SelectMode.VIEW && owner.showBadge && !AppSettings.getSetupDoneFlag() ? View.VISIBLE : View.GONE);
        }

        /**
         * When effects are shown and the image has an effective effect list, two Glide requests
         * run: a grid-sized bitmap as an interim overlay (only if refreshPreview), then the
         * list-sized drawable. Otherwise the overlay gets a placeholder and a GIF-frame load is
         * queued on the handler. Each callback compares the row's tag and image with dataSet
         * before writing, since the holder may have been rebound meanwhile.
         */
        @SuppressLint("CheckResult")
        private void loadThumbnail(CAImageInfo info, List<FeatureItem> effects, boolean refreshPreview) {
            if (albumBinding == null) {
                return;
            }
            albumBinding.image.setVisibility(isGif(info) ? View.VISIBLE : View.GONE);
            // The uploaded flag on the info object is set from the same .gif test that shows the
            // image view.
            info.setUploaded(isGif(info));
            if (owner.showEffectLabel && FilterUtils.hasEffectiveItems(effects)) {
                // 显示 loading, 异步加载效果预览图
                albumBinding.loading.setVisibility(View.VISIBLE);
                albumBinding.checkBox.setVisibility(View.GONE);
                // A payload rebind passes false here, so a row that already has a bitmap overlay
                // is not reset to the placeholder.
                if (refreshPreview) {
                    albumBinding.overlay.setImageResource(ResDRAWABLE.setting_loading_icon_placeholder);
                    GlideHelper.getRequestManagerForActivity(owner.activity).asBitmap()
                            .load(info.getImagePath())
                            .apply(owner.gridThumbOptions)
                            .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    applyBitmapToView(resource, transition);
                                }

                                public void applyBitmapToView(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // The tag is the image index written by
                                    // bindViewHolderWithPayloads; if it no longer points at this
                                    // info the row now shows another image and the bitmap is
                                    // dropped.
                                    Object tag = itemView.getTag();
                                    int pos = (int) tag;

                                    if (owner.dataSet.getImages() != null && pos < owner.dataSet.getImages().size()) {
                                        if (info.equals(owner.dataSet.getImages().get(pos))) {
                                            // The interim bitmap is applied only while loading is
                                            // still visible; once the full drawable has finished
                                            // and hidden loading, a late bitmap does not overwrite
                                            // it.
                                            if (albumBinding.loading.getVisibility() == View.VISIBLE) {
                                                albumBinding.overlay.setImageBitmap(resource);
                                            }
                                        }
                                    }
                                }

                            });
                }
                GlideHelper.getRequestManagerForActivity(owner.activity).load(info.getImagePath())
                        .apply(owner.listThumbOptions)
                        .into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                applyDrawable(resource, transition);
                            }

                            public void applyDrawable(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                Object tag = itemView.getTag();
                                int pos = (int) tag;
                                if (owner.dataSet.getImages() != null && pos < owner.dataSet.getImages().size()) {
                                    if (info.equals(owner.dataSet.getImages().get(pos))) {
                                        // The checkbox hidden at the start of the load is shown
                                        // again once the preview lands.
                                        albumBinding.checkBox.setVisibility(View.VISIBLE);
                                        albumBinding.overlay.setImageDrawable(resource);
                                        // Loading is cleared only when the stored effects still
                                        // equal those this load started with; if the user applied
                                        // different effects meanwhile, another load is under way
                                        // and the spinner stays.
                                        List<FeatureItem> featureItems = owner.dataSet.imageTags.get(info);
                                        if (FilterUtils.areItemListsEqual(featureItems, effects)) {
                                            albumBinding.loading.setVisibility(View.GONE);
                                            bindEffectLabel(AlbumViewHolder.this, featureItems, owner.effectLabel);
                                        }
                                    }
                                }
                            }

                        });
                // The label is updated at once from the requested effects rather than waiting for
                // the image.
                updateEffectLabel(effects, owner.effectLabel);
            } else {
                // 隐藏 loading，异步加载缩略图
                albumBinding.overlay.setImageResource(ResDRAWABLE.setting_loading_icon_placeholder);
                // Drops any preview posted by a previous bind of this recycled holder, so only the
                // latest image is loaded.
                handler.removeCallbacksAndMessages(null);
                handler.post(() -> loadPreview(info));
                // With no effects passed, updateEffectLabel shows the "none" text in the disabled
                // style, or hides the label if labels are off or nothing is checked.
                updateEffectLabel(null, owner.effectLabel);
                albumBinding.loading.setVisibility(View.GONE);
            }
        }

        /**
         * Picks the label text from the first item whose name equals the current group, and only
         * for the groups FILTER and ONE_KEY. Any other group, or no matching item, ends in the
         * disabled background with the none-effect text.
         */
        private void updateEffectLabel(List<FeatureItem> effectList, String group) {
            if (!owner.showEffectLabel) {
                albumBinding.label.setVisibility(View.GONE);
                return;
            }

            // A checked image shows its label even without effects, so selected rows always show
            // what will be applied.
            if (FilterUtils.hasEffectiveItems(effectList) || albumBinding.checkBox.isChecked()) {
                albumBinding.label.setVisibility(View.VISIBLE);
            } else {
                albumBinding.label.setVisibility(View.GONE);
            }
            int bgTextDisable = ResDRAWABLE.r3_bbb;
            int bgText = ResDRAWABLE.r3_fd7073;
            int textNoneEffect = ResSTRING.none_effect;
            if (effectList == null || effectList.isEmpty()) {
                albumBinding.label.setBackgroundResource(bgTextDisable);
                albumBinding.label.setText(textNoneEffect);
                return;
            }
            for (FeatureItem item : effectList) {
                if ("FILTER".equals(group) && group.equals(item.getName())) {
                    // An unknown feature id falls back to filter 0.
                    Filter filter = NewBeautyFilterManager.Companion.getInstance().getFilter(item.getFeatureId());
                    if (filter == null) {
                        filter = NewBeautyFilterManager.Companion.getInstance().getFilter(0);
                    }
                    // Filter 0 counts as no effect unless the item has sub-modules.
                    if ((filter != null && filter.getFilterId() != 0) ||
                            item.getSubModules() != null) {
                        albumBinding.label.setBackgroundResource(bgText);
                        if (filter != null) {
                            albumBinding.label.setText(filter.getFilterName(true));
                        } else {
                            albumBinding.label.setText(textNoneEffect);
                        }
                    } else {
                        albumBinding.label.setBackgroundResource(bgTextDisable);
                        albumBinding.label.setText(textNoneEffect);
                    }
                    return;
                }

                if ("ONE_KEY".equals(group) && group.equals(item.getName())) {
                    if (item.getAlpha() > 0) {
                        albumBinding.label.setBackgroundResource(bgText);
                        // Alpha is a fraction shown as a whole percent: 0.35 becomes 35%, 0.004
                        // becomes 0%.
                        albumBinding.label.setText(Math.round(item.getAlpha() * 100) + "%");
                    } else {
                        albumBinding.label.setBackgroundResource(bgTextDisable);
                        albumBinding.label.setText(textNoneEffect);
                    }
                    return;
                }
            }
            albumBinding.label.setBackgroundResource(bgTextDisable);
            albumBinding.label.setText(textNoneEffect);
        }

        private void handleItemClick(View v) {
            if (albumBinding == null) {
                return;
            }
            // The tag is the index into dataSet.getImages(), set when the row was bound; the range
            // check drops clicks from rows whose index went stale after the list shrank.
            int position = (int) v.getTag();
            if (owner.dataSet.getImages() != null && position >= 0 && position < owner.dataSet.getImages().size()) {
                CAImageInfo info = owner.dataSet.getImages().get(position);
                if (owner.dataSet.state == SelectMode.SELECT) {
                    // Images rejected by the filter ignore taps in select mode; they are covered
                    // and have no checkbox.
                    if (!owner.passesFilter(info)) {
                        return;
                    }
                    boolean isChecked;
                    if (owner.dataSet.imageMap.get(info.getImagePath()) == null) {
                        // With maxSelectCount 9 and 9 paths already in imageMap, a tenth tap runs
                        // the callback and returns before anything changes.
                        if (owner.dataSet.imageMap.size() >= owner.maxSelectCount) {
                            if (owner.maxReachedCallback != null) {
                                owner.maxReachedCallback.run();
                            }
                            return;
                        }
                        owner.dataSet.imageMap.put(info.getImagePath(), info);
                        isChecked = true;
                    } else {
                        owner.dataSet.imageMap.remove(info.getImagePath());
                        isChecked = false;
                    }

                    bindSelection(this, info, SelectMode.SELECT);

                    // A newly checked image takes the current effect list; the thumbnail is
                    // redrawn without resetting the overlay, and the tag is stored so later binds
                    // see the same effects.
                    if (owner.showEffectLabel && isChecked && !FilterUtils.areItemListsEqual(owner.dataSet.imageTags.get(info), owner.effectList)) {
                        bindThumb(this, info, owner.effectList, false);
                        owner.dataSet.imageTags.put(info, owner.effectList);
                    }

                    bindEffectLabel(this, owner.effectList, owner.effectLabel);
                    // Publishes the new count, paired with the selectable total held in
                    // selectedCount.
                    owner.postSelectionState(owner.dataSet.imageMap.size());
                } else {
                    // In view mode the listener gets the image index, not the adapter position.
                    if (owner.itemListener != null) {
                        owner.itemListener.onAction(OnItemActionListener.OnClick, position, info, v);
                    }
                }
            }
        }

        /**
         * Unlike handleItemClick, the position comes from itemView's tag, so it works when the tap
         * lands on the badge.
         */
        private void handleLongClick(View v) {
            if (owner.itemListener != null) {
                Object tag = itemView.getTag();
                int pos = (int) tag;
                if (owner.dataSet.getImages() != null && pos < owner.dataSet.getImages().size()) {
                    CAImageInfo info = owner.dataSet.getImages().get(pos);
                    owner.itemListener.onAction(OnItemActionListener.OnLongClick, pos, info, itemView);
                }
            }
        }

        /**
         * Returns without loading if the activity is gone or finishing. Any exception from
         * building the Glide request is caught and logged so a bad row does not stop binding.
         */
        private void loadGifFrame(CAImageInfo info) {
            if (owner.activity == null || owner.activity.isFinishing()) {
                return;
            }
            try {
                GlideHelper.getRequestManagerForActivity(owner.activity)
                        .asBitmap()
                        .load(info.getImageUri())
                        .apply(gridThumbOptions)
                        .into(new AlbumThumbnailTarget(this, info));
            } catch (Exception e) {
                Debug.printThrowable(e);
            }
        }

        public void loadPreview(CAImageInfo info) {
            loadGifFrame(info);
        }
    }

    /**
     * Equal dates compare as equal. Newer images come first.
     */
    static int compareByDateDescending(CAImageInfo c1, CAImageInfo c2) {
        // c2 - c1 -> 降序
        return Long.compare(c2.getModifyDate(), c1.getModifyDate());
    }

    /**
     * The argument is the number selected; the total comes from the selectable count computed in
     * recountSelected. setValue means this must run on the main thread.
     */
    private void postSelectionState(int selectedCount) {
        SelectionState state = new SelectionState();
        state.setSelectedCount(selectedCount);
        state.setTotalCount(this.selectedCount);
        getSelectState().setValue(state);
    }

    /**
     * Runs DiffUtil with move detection between two groupers, then sends BIND_POSITION to every
     * row. Shifted rows still get their itemView tag rewritten even when DiffUtil saw no change
     * for them.
     */
    private void updateWithDiff(@NonNull AlbumGrouper old, @NonNull AlbumGrouper grouper) {
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return old.getItemCount();
            }

            @Override
            public int getNewListSize() {
                return grouper.getItemCount();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                int oldType = old.getItemViewType(oldItemPosition);
                int newType = grouper.getItemViewType(newItemPosition);
                if (oldType != newType) {
                    return false;
                }
                // Only image rows are matched; headers and the count row never count as the same
                // item, so they are removed and reinserted rather than moved.
                if (oldType != 0) {
                    return false;
                }
                CAImageInfo item1 = old.getImage(oldItemPosition);
                CAImageInfo item2 = grouper.getImage(newItemPosition);
                return item1 != null && item1.equals(item2);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                int oldType = old.getItemViewType(oldItemPosition);
                int newType = grouper.getItemViewType(newItemPosition);
                if (oldType != newType) {
                    return false;
                }
                if (oldType != 0) {
                    return false;
                }

                // A change of select mode marks every image row as changed, so it gets the
                // SELECT_CHANGE payload.
                if (grouper.state != old.state) {
                    return false;
                }

                // When the effect map was replaced, only images that had effects before count as
                // changed; untagged images are still equal.
                if (!old.imageTags.isEmpty() && grouper.imageTags != old.imageTags) {
                    CAImageInfo info = old.getImage(oldItemPosition);
                    return old.imageTags.get(info) == null;
                }
                return true;
            }

            @Nullable
            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                int oldType = old.getItemViewType(oldItemPosition);
                int newType = grouper.getItemViewType(newItemPosition);

                // Can return an empty string when nothing applies; bindViewHolderWithPayloads then
                // only resets the tag for that row.
                if (oldType == VIEW_TYPE_IMAGE && newType == VIEW_TYPE_IMAGE) {
                    String payload = "";
                    if (grouper.state != old.state) {
                        payload += PAYLOAD_SELECT_CHANGE;
                    }
                    if (!old.imageTags.isEmpty() && grouper.imageTags != old.imageTags) {
                        CAImageInfo info = old.getImage(oldItemPosition);
                        if (old.imageTags.get(info) != null) {
                            payload += PAYLOAD_THUMB_EFFECT;
                        }
                    }
                    return payload;
                }
                return null;
            }
        }, true).dispatchUpdatesTo(this);

        // Without this refresh, tags on unmoved rows could keep indices from the old list.
        if (grouper.getItemCount() > 0) {
            notifyItemRangeChanged(0, grouper.getItemCount(), PAYLOAD_BIND_POSITION);
        }
    }

    /**
     * A null filter accepts every image.
     */
    private boolean passesFilter(CAImageInfo info) {
        return imageFilter == null || imageFilter.test(info);
    }

    /**
     * 重新计算可选图片数量
     */
    private void recountSelected(List<CAImageInfo> images) {
        // Example: 10 images of which 3 fail the filter gives 7, the most that select-all can
        // reach.
        selectedCount = 0;
        if (images != null) {
            for (CAImageInfo info : images) {
                if (passesFilter(info)) {
                    selectedCount++;
                }
            }
        }
        // Unless selection is kept across reloads, observers are told zero is selected; imageMap
        // itself is not cleared here.
        if (!keepSelection) {
            postSelectionState(0);
        }
    }

    /**
     * The test is on the path suffix and is case-sensitive, so ".GIF" is not matched.
     */
    private boolean isGif(CAImageInfo info) {
        return info != null && !TextUtils.isEmpty(info.getImagePath()) && info.getImagePath().endsWith(".gif");
    }

    /**
     * Full bind by view type. The count row shows the number of all images, date headers show a
     * year when sticky or a formatted date otherwise, and image rows bind selection and then the
     * thumbnail with a fresh preview. Bind time is logged.
     */
    public void bindHolder(AlbumViewHolder holder, int position) {
        final Stopwatch start = Stopwatch.createStarted();
        int type = getItemViewType(position);
        if (type == VIEW_TYPE_PLACEHOLDER) {
            holder.countBinding.countText.setText(activity.getString(ResSTRING.x_photos, dataSet.getImages().size() + ""));
        } else if (type == VIEW_TYPE_DATE) {
            // getHeader can return null for a position that is not a header; the row is then left
            // as it was.
            AlbumGrouper.DateHeader header = dataSet.getHeader(position);
            if (header != null) {
                if (header.sticky) {
                    holder.dateBinding.dateText.setVisibility(View.GONE);
                    holder.dateBinding.weekText.setVisibility(View.VISIBLE);
                    holder.dateBinding.weekText.setText(header.year + "");
                } else {
                    holder.dateBinding.dateText.setVisibility(View.VISIBLE);
                    holder.dateBinding.weekText.setVisibility(View.GONE);
                    holder.dateBinding.dateText.setText(AlbumImageUtils.formatDate(activity, dataSet.groupType, header.timeMillis));
                }
            }
        } else {
            // Image rows rely on the tag already set by bindViewHolderWithPayloads, which is the
            // entry point RecyclerView calls.
            CAImageInfo info = dataSet.getImage(position);
            if (info != null) {
                holder.bindSelection(holder, info, dataSet.state);
                holder.bindThumb(holder, info, dataSet.imageTags.get(info), true);
            }
        }
        Debug.warn("CommonAlbumAdapter", "onBindViewHolder:" + start.getElapsed());
    }

    /**
     * For image rows the tag is always set first, because both the click handlers and the Glide
     * callbacks read it. With payloads only the named parts are rebound; otherwise the call falls
     * through to a full bind.
     */
    public void bindViewHolderWithPayloads(AlbumViewHolder holder, int position, List<Object> payloads) {

        if (getItemViewType(position) == VIEW_TYPE_IMAGE) {
            // Converts the adapter position to an index in the flat image list: with a count row
            // and one header above, the first image sits at position 2 and index 0.
            final int positionInImages = dataSet.getImageIndex(position);
            holder.itemView.setTag(positionInImages);
            if (payloads != null && !payloads.isEmpty()) {
                for (Object payload : payloads) {
                    if (payload instanceof String) {
                        String payloadString = ((String) payload);
                        CAImageInfo info = dataSet.getImage(position);
                        // A position that no longer maps to an image abandons the rest of the
                        // payloads for this row.
                        if (info == null) {
                            return;
                        }
                        if (payloadString.contains(PAYLOAD_SELECT_CHANGE)) {
                            holder.bindSelection(holder, info, dataSet.state);
                        }
                        if (payloadString.contains(PAYLOAD_THUMB_EFFECT)) {
                            holder.bindThumb(holder, info, dataSet.imageTags.get(info), false);
                        }
                        if (payloadString.contains(PAYLOAD_EFFECT_LABEL)) {
                            holder.bindEffectLabel(holder, dataSet.imageTags.get(info), effectLabel);
                        }
                    }
                }
                // Returns without a full bind even when no payload string matched, e.g. a lone
                // BIND_POSITION.
                return;
            }
        }

        bindHolder(holder, position);
    }

    /**
     * Inflates the layout for the view type; any type other than placeholder or date gets the
     * image layout.
     */
    public AlbumViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_PLACEHOLDER) {
            ItemPhotoCountBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), ResLAYOUT.item_photo_count, parent, false);
            return new AlbumViewHolder(binding);
        } else if (viewType == VIEW_TYPE_DATE) {
            ItemPhotoDateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), ResLAYOUT.item_photo_date, parent, false);
            return new AlbumViewHolder(binding);
        }
        ItemMyPageAlbumBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), ResLAYOUT.item_my_page_album, parent, false);
        return new AlbumViewHolder(binding);
    }

    @SuppressLint("CheckResult")
    /** The grouped images the holders bind, for a thumbnail target that checks its row is unchanged. */
    static AlbumGrouper getDataSet(CommonAlbumAdapter adapter) {
        return adapter.dataSet;
    }

    /**
     * Thumbnail width is the shorter screen side divided by the column count: 1080 px over 4
     * columns gives 270 px. spanCount must not be zero.
     */
    public void updateThumbSize(int spanCount) {
        if (gridThumbOptions != null) {
            gridThumbOptions.override(com.renvozo.library.device2.DeviceUtils.getMinScreenSide() / spanCount);
        }
        if (listThumbOptions != null) {
            listThumbOptions.override(com.renvozo.library.device2.DeviceUtils.getMinScreenSide() / spanCount);
        }
    }

    /**
     * Clears every selection, publishes zero and rebinds checkboxes and labels on all rows without
     * a full rebind.
     */
    public void clearSelection() {
        dataSet.imageMap.clear();
        postSelectionState(0);
        // Both payloads are sent in one string so each row rebinds checkbox and label in one pass.
        notifyItemRangeChanged(0, dataSet.getItemCount(), PAYLOAD_SELECT_CHANGE + PAYLOAD_EFFECT_LABEL);
    }

    /**
     * Takes an index into the image list, not an adapter position, and turns it into the adapter
     * position through the grouper. Negative results, for images the grouper cannot place, are
     * ignored.
     */
    public void scrollToItem(int position) {
        if (dataSet.getImages() == null || position >= dataSet.getImages().size()) {
            return;
        }
        CAImageInfo info = dataSet.getImages().get(position);
        int result = dataSet.getPosition(info);
        if (result >= 0) {
            ((LinearLayoutManager) gridLayoutManager).scrollToPosition(result);
        }
    }

    /**
     * Toggles between all selectable images and none. It compares the last published count with
     * the selectable total, so a user who selected every image by hand also gets a clear. Repeated
     * fast clicks are ignored.
     */
    public void toggleSelectAll() {
        if (ClickDebouncer.isRepeatClick()) {
            return;
        }
        if (getSelectState().getValue() != null && getSelectState().getValue().getSelectedCount() == selectedCount) {
            dataSet.imageMap.clear();
            postSelectionState(0);
            notifyItemRangeChanged(0, dataSet.getItemCount(), PAYLOAD_SELECT_CHANGE);
        } else {
            if (dataSet.getImages() != null) {
                for (CAImageInfo info : dataSet.getImages()) {
                    if (passesFilter(info)) {
                        dataSet.imageMap.put(info.getImagePath(), info);
                    }
                }
            }
            postSelectionState(selectedCount);
            notifyItemRangeChanged(0, dataSet.getItemCount(), PAYLOAD_SELECT_CHANGE);
        }
    }

    /**
     * Rebinds only the labels of rows that are selected or carry effects; the first loop covers
     * selected rows and the second skips them, so no row is notified twice.
     */
    public void setEffectLabel(String group) {
        this.effectLabel = group;
        List<CAImageInfo> selected = getSelectedImages(false);
        if (selected != null && !selected.isEmpty()) {
            for (CAImageInfo info : selected) {
                notifyItemChanged(dataSet.getPosition(info), PAYLOAD_EFFECT_LABEL);
            }
        }

        if (!dataSet.imageTags.isEmpty()) {
            for (Map.Entry<CAImageInfo, List<FeatureItem>> entry : dataSet.imageTags.entrySet()) {
                if (selected != null && selected.contains(entry.getKey())) {
                    continue;
                }
                notifyItemChanged(dataSet.getPosition(entry.getKey()), PAYLOAD_EFFECT_LABEL);
            }
        }
    }

    /**
     * 更新图片列表，沿用当前选择模式
     */
    public boolean updateImages(List<CAImageInfo> images) {
        // First load: the images go straight into the current grouper, the grouping type comes
        // from preferences, and all rows are reported as inserted.
        if (dataSet.getImages() == null || dataSet.getImages().isEmpty()) {
            dataSet.setImages(images);
            dataSet.setGroupType(AlbumPrefs.getLayoutDate(activity));
            notifyItemRangeInserted(0, dataSet.getItemCount());
        } else {
            // An equal list returns false and leaves the view untouched; true means the data
            // changed.
            if (CAImageInfo.areListsEqual(dataSet.getImages(), images)) {
                return false;
            }
            // Reuses a grouper staged by applySelectMode(..., false), keeping its deferred mode;
            // otherwise the current mode is carried over.
            if (pendingDataSet == null) {
                pendingDataSet = new AlbumGrouper();
                pendingDataSet.state = dataSet.state;
            }
            pendingDataSet.setGroupType(dataSet.groupType);
            pendingDataSet.setImages(images);
            // When selection is kept, the new grouper shares the same map object, so selections of
            // images still present survive the reload.
            if (keepSelection) {
                pendingDataSet.imageMap = dataSet.imageMap;
            }

            notifyDataSetChanged();

            dataSet = pendingDataSet;
            pendingDataSet = null;
        }
        // State 1 is SELECT; the selectable total is recomputed for the new list.
        if (dataSet.state == 1) {
            recountSelected(images);
        }
        return true;
    }

    public List<CAImageInfo> getImages() {
        return dataSet != null ? dataSet.getImages() : null;
    }

    public void setTemplates(List<FilterGroup> templateGroup) {
        this.templateList = templateGroup;
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
    }

    public void setItemListener(OnItemActionListener listener) {
        itemListener = listener;
    }

    public OnItemActionListener getListener() {
        return itemListener;
    }

    /**
     * Rebuilds the grouper with the new grouping type, carrying over mode, images and the shared
     * selection map; it sends no notify itself.
     */
    public void setViewMode(@AlbumImageUtils.DateDisplayMode int mode) {
        if (mode == dataSet.groupType) {
            return;
        }
        pendingDataSet = new AlbumGrouper();
        pendingDataSet.state = dataSet.state;
        pendingDataSet.groupType = mode;
        pendingDataSet.imageMap = dataSet.imageMap;
        pendingDataSet.setImages(dataSet.getImages());
        dataSet = pendingDataSet;
        pendingDataSet = null;
    }

    /**
     * Does nothing before the adapter is attached or when the span count is unchanged. Otherwise
     * it animates the relayout and resizes thumbnails to match the new column width.
     */
    public void setSpanCount(int spanCount) {
        if (gridLayoutManager != null && gridLayoutManager.getSpanCount() != spanCount) {
            gridLayoutManager.requestSimpleAnimationsInNextLayout();
            gridLayoutManager.setSpanCount(spanCount);
            updateThumbSize(spanCount);
        }
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public @SelectMode
    int getSelectMode() {
        return dataSet.state;
    }

    public void setSelectMode(@SelectMode int state) {
        applySelectMode(state, true);
    }

    /**
     * Switching to VIEW clears the selection, and the selectable total is always recomputed. With
     * immediately false the mode is only staged in pendingDataSet and takes effect at the next
     * updateImages that brings a different list.
     */
    public void applySelectMode(@SelectMode int selectMode, boolean immediately) {
        if (selectMode == dataSet.state) {
            return;
        }
        if (selectMode == 0) {
            dataSet.imageMap.clear();
        }
        recountSelected(dataSet.getImages());
        if (immediately) {
            dataSet.state = selectMode;
            if (dataSet.getImages() != null) {
                notifyItemRangeChanged(0, dataSet.getItemCount(), PAYLOAD_SELECT_CHANGE);
            }
        } else {
            if (pendingDataSet == null) {
                pendingDataSet = new AlbumGrouper();
            }
            pendingDataSet.setImages(dataSet.getImages());
            pendingDataSet.state = selectMode;
        }
    }

    public void setImageFilter(ImageFilter filter) {
        imageFilter = filter;
    }

    /**
     * Returns null rather than an empty list when nothing is selected. The order follows the map
     * unless sort is true, which puts newer images first.
     */
    public List<CAImageInfo> getSelectedImages(boolean sort) {
        if (dataSet.imageMap == null || dataSet.imageMap.isEmpty()) {
            return null;
        }
        List<CAImageInfo> result = new ArrayList<>();
        for (Map.Entry<String, CAImageInfo> entry : dataSet.imageMap.entrySet()) {
            result.add(entry.getValue());
        }
        if (sort && result.size() > 0) {
            Collections.sort(result, CommonAlbumAdapter::compareByDateDescending);
        }
        return result;
    }

    public MutableLiveData<SelectionState> getSelectState() {
        return selectState;
    }


    @Override
    public int getItemCount() {
        return dataSet.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Before any grouper exists every position reports the image type.
        return dataSet != null ? dataSet.getItemViewType(position) : 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The initial column count comes from preferences; the span lookup makes headers and the
        // count row fill a whole line.
        gridLayoutManager = new GridLayoutManager(activity, AlbumPrefs.getColumnCount(activity));
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (dataSet != null) {
                    return dataSet.getItemViewType(position) == VIEW_TYPE_IMAGE ? 1 : gridLayoutManager.getSpanCount();
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        // Must follow the layout manager setup so thumbnails match the starting column count.
        updateThumbSize(AlbumPrefs.getColumnCount(activity));
        this.recyclerView = recyclerView;
        itemAnimator = new ScaleItemAnimator();
        // Change animations are off so payload rebinds update rows in place without a cross-fade.
        itemAnimator.setSupportsChangeAnimations(false);
        this.recyclerView.setItemAnimator(itemAnimator);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, int position, @NonNull List payloads) {
        bindViewHolderWithPayloads(holder, position, payloads);
    }

    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Tags each given image with the same effect list and redraws its thumbnail through the
     * THUMB_EFFECT payload. The list is kept as effectList even when the image list is null.
     */
    public void bindEffects(List<CAImageInfo> list, List<FeatureItem> effects) {
        if (list != null) {
            for (CAImageInfo info : list) {
                dataSet.imageTags.put(info, effects);
                notifyItemChanged(dataSet.getPosition(info), PAYLOAD_THUMB_EFFECT);
            }
        }

        this.effectList = effects;
    }

    /**
     * Does nothing for null or unselected images; otherwise it removes the path, publishes the new
     * count and rebinds every row.
     */
    public void deselectImage(CAImageInfo info) {
        if (info == null || dataSet.imageMap.get(info.getImagePath()) == null) {
            return;
        }
        dataSet.imageMap.remove(info.getImagePath());
        postSelectionState(dataSet.imageMap.size());
        notifyDataSetChanged();
    }

    /**
     * Snapshot posted to observers: how many images are selected against how many pass the filter.
     */
    public class SelectionState {
        private int selectedCount;
        private int totalCount;

        public SelectionState() {
        }

        public int getSelectedCount() {
            return selectedCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setSelectedCount(int selectedCount) {
            this.selectedCount = selectedCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }

    /**
     * Action codes passed as the first argument of onAction.
     */
    public interface OnItemActionListener {
        int OnClick = 2;
        int OnLongClick = 0;

        void onAction(@SelectMode int action, int position, CAImageInfo img, View itemView);
    }

    /**
     * Decides which images can be selected; rejected images are covered in select mode and left
     * out of select-all.
     */
    public interface ImageFilter {
        boolean test(CAImageInfo info);
    }

    /**
     * Live map of effect lists per image, not a copy; changes show up in later binds.
     */
    public Map<CAImageInfo, List<FeatureItem>> getEffectMap() {
        return dataSet != null ? dataSet.imageTags : null;
    }
}
