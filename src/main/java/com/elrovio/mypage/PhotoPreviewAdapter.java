/*
 * Shows a list of image thumbnails with one current image and an optional multi-select mode capped
 * at ten picks. setItems copies the incoming list and sorts it with compareImages, which puts
 * images listed in sortOrder first and then orders by newest modify date. setSelectedImage records
 * the current image and its index. setMultiSelect seeds the selection with that image, so it needs
 * a selected image and an attached CustomRecyclerView first. Picks are keyed by image path in
 * selectedMap, and their count is published through selectedCountLiveData. In single mode a tap
 * instead asks the RecyclerView to select that position.
 */
package com.elrovio.mypage;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.util.DeviceLevel;
import com.elrovio.util.GlideProxy;
import com.elrovio.widget.CustomRecyclerView;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PhotoPreviewAdapter extends RecyclerView.Adapter<PhotoPreviewAdapter.PhotoViewHolder> {

    private Activity activity;
    /**
     * Upper bound on selectedMap size, and it counts the current image that setMultiSelect
     * inserts. A tap beyond it runs onSelectionFinished instead of adding a pick.
     */
    private static final int MAX_SELECTION = 10;
    private List<CAImageInfo> sortOrder;
    /**
     * Index of selectedImage within items, or -1 when it is absent. It is recomputed by
     * setSelectedImage and setSortOrder.
     */
    private int selectedIndex;
    private CAImageInfo selectedImage;
    private Runnable onSelectionFinished;
    private MutableLiveData<Integer> selectedCountLiveData = new MutableLiveData<>();
    private RequestOptions requestOptions;
    private boolean multiSelectMode;
    /**
     * Keyed by image path, so two images with the same path count as one pick. HashMap iteration
     * order means getSelectedImages returns picks in no particular order.
     */
    private Map<String, CAImageInfo> selectedMap = new HashMap<>(16);
    private List<CAImageInfo> items;
    private CustomRecyclerView recyclerView;

    /**
     * Images present in sortOrder sort before absent ones. When both or neither are present, their
     * indexes are not compared: the newer modify date goes first, and equal dates fall back to the
     * path. Example: with only A listed, A precedes B whatever their dates; with neither listed, A
     * dated 200 precedes B dated 100.
     */
    static int compareImages(List<CAImageInfo> sortOrder, CAImageInfo o1, CAImageInfo o2) {
        ANRTrace.e(31618);
        int orderA = sortOrder == null ? -1 : sortOrder.indexOf(o1);
        int orderB = sortOrder == null ? -1 : sortOrder.indexOf(o2);

        // True only when exactly one image is listed; the listed one gets -1 and sorts first.
        if ((orderA == -1) ^ (orderB == -1)) {
            int intValue = orderA == -1 ? 1 : -1;
            ANRTrace.a(31618);
            return intValue;
        }

        // With equal dates the path comparison is negated, so tied images sort in reverse
        // lexicographic path order.
        if (o1.getModifyDate() == o2.getModifyDate()) {
            int intValue = -o1.getImagePath().compareTo(o2.getImagePath());
            ANRTrace.a(31618);
            return intValue;
        }

        int intValue = o1.getModifyDate() > o2.getModifyDate() ? -1 : 1;
        ANRTrace.a(31618);
        return intValue;
    }

    public PhotoPreviewAdapter(Activity activity) {
        this.activity = activity;
        int itemWidth = DeviceUtils.dpToPxInt(63);
        int itemHeight = DeviceUtils.dpToPxInt(59);
        int alert = DeviceUtils.dpToPxInt(2);
        // Decodes at 76.5% of a 63dp width minus 2dp, with the full 59dp height. Example at 3 px
        // per dp: 189 × 0.765 = 144.585, cast to 144, minus 6 gives 138 by 177 px.
        int targetWidth = (int) (itemWidth * 0.765f) - alert;
        int targetHeight = itemHeight;
        // Disk caching is off, and memory caching is skipped on low and mid level devices.
        requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(DeviceLevel.isLowEnd() || DeviceLevel.isMidEnd())
                .placeholder(ResDRAWABLE.edit_album_icon_placeholder)
                .error(ResDRAWABLE.edit_album_icon_placeholder)
                .fallback(ResDRAWABLE.edit_album_icon_placeholder)
                .override(targetWidth, targetHeight);
    }

    /**
     * Sorts the given list in place, so callers pass either a private copy or the adapter's own
     * items.
     */
    private void sortImages(List<CAImageInfo> toSort, List<CAImageInfo> order) {
        ANRTrace.e(31606);
        Collections.sort(toSort, (o1, o2) -> compareImages(order, o1, o2));
        ANRTrace.a(31606);
    }

    @Override
    public int getItemCount() {
        ANRTrace.e(31616);
        int intValue = items == null ? 0 : items.size();
        ANRTrace.a(31616);
        return intValue;
    }

    public List<CAImageInfo> getItems() {
        ANRTrace.e(31607);
        List<CAImageInfo> list = items;
        ANRTrace.a(31607);
        return list;
    }

    public List<CAImageInfo> getSortOrder() {
        ANRTrace.e(31604);
        List<CAImageInfo> list = sortOrder;
        ANRTrace.a(31604);
        return list;
    }

    public MutableLiveData<Integer> getSelectedCountLiveData() {
        ANRTrace.e(31608);
        MutableLiveData<Integer> mutableLiveData = selectedCountLiveData;
        ANRTrace.a(31608);
        return mutableLiveData;
    }

    public int getSelectedIndex() {
        ANRTrace.e(31605);
        int i = selectedIndex;
        ANRTrace.a(31605);
        return i;
    }

    /**
     * Builds a new list from the map values, so the caller can change it without touching the
     * selection. Its order is HashMap order, not display order.
     */
    public List<CAImageInfo> getSelectedImages() {
        ANRTrace.e(31613);
        List<CAImageInfo> images = new LinkedList<>();
        for (Map.Entry<String, CAImageInfo> entry : selectedMap.entrySet()) {
            CAImageInfo value = entry.getValue();
            images.add(value);
        }
        ANRTrace.a(31613);
        return images;
    }

    public void bindPhotoViewHolder(PhotoViewHolder holder, int position) {
        ANRTrace.e(31615);
        CAImageInfo viewModel = items.get(position);

        // The position is stored as the item view's tag; the thumbnail click handler reads it back
        // to find the tapped item.
        holder.itemView.setTag(position);
        // No load is started while the activity is null or finishing, so the view is left as it
        // was.
        if (activity != null && !activity.isFinishing()) {
            GlideProxy.createBuilder(activity).load(viewModel.getImageUri())
                    .apply(requestOptions)
                    .into(holder.thumbImage);
        }

        // In multi-select mode the current image shows a fixed marker instead of a checkbox,
        // because toggleSelection refuses to deselect it. Other items show a checkbox, checked
        // when their path is in selectedMap. In single mode both indicators are hidden.
        if (multiSelectMode && viewModel.equals(selectedImage)) {
            holder.defaultSelectIcon.setVisibility(View.VISIBLE);
            holder.selectCheck.setVisibility(View.GONE);
        } else {
            holder.selectCheck.setVisibility(multiSelectMode ? View.VISIBLE : View.GONE);
            holder.selectCheck.setChecked(selectedMap.get(viewModel.getImagePath()) != null);
            holder.defaultSelectIcon.setVisibility(View.GONE);
        }
        ANRTrace.a(31615);
    }

    public PhotoViewHolder createPhotoViewHolder(ViewGroup viewGroup, int i) {
        ANRTrace.e(31614);
        PhotoViewHolder viewHolder = new PhotoViewHolder(
                LayoutInflater.from(activity).inflate(ResLAYOUT.item_preview_photo, viewGroup, false));
        ANRTrace.a(31614);
        return viewHolder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        ANRTrace.e(31610);
        super.onAttachedToRecyclerView(recyclerView);
        // Assumes the adapter is attached only to a CustomRecyclerView; any other RecyclerView
        // throws ClassCastException here.
        this.recyclerView = (CustomRecyclerView) recyclerView;
        ANRTrace.a(31610);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder viewHolder, int i) {
        ANRTrace.e(31617);
        bindPhotoViewHolder((PhotoViewHolder) viewHolder, i);
        ANRTrace.a(31617);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ANRTrace.e(31617);
        PhotoViewHolder createPhotoViewHolder = createPhotoViewHolder(viewGroup, i);
        ANRTrace.a(31617);
        return createPhotoViewHolder;
    }

    /**
     * Ignored until items exist, and selectedIndex becomes -1 if the image is not among them. It
     * rebinds only in multi-select mode, because single mode draws the current image like any
     * other.
     */
    public void setSelectedImage(CAImageInfo image) {
        ANRTrace.e(31611);
        if (items == null) {
            ANRTrace.a(31611);
            return;
        }

        selectedImage = image;
        selectedIndex = items.indexOf(image);
        if (multiSelectMode) {
            notifyDataSetChanged();
        }
        ANRTrace.a(31611);
    }

    /**
     * Works on a copy, so the caller's list is neither sorted nor kept. If the sorted copy equals
     * the current items by CAImageInfo.areListsEqual, it returns without notifying. A null list
     * clears the items and always notifies.
     */
    public void setItems(List<CAImageInfo> cycleModelList) {
        ANRTrace.e(31602);
        List<CAImageInfo> copy = cycleModelList;
        if (copy != null) {
            copy = new ArrayList<>(copy);
            if (sortOrder != null) {
                sortImages(copy, sortOrder);
            }

            if (CAImageInfo.areListsEqual(items, copy)) {
                ANRTrace.a(31602);
                return;
            }
        }

        items = copy;
        // In multi-select mode, drops picks whose image is no longer present, which can include
        // selectedImage itself, then republishes the count. Removal goes through the iterator so
        // the map can change during the loop.
        if (multiSelectMode && items != null) {
            Iterator<Map.Entry<String, CAImageInfo>> iterator = selectedMap.entrySet().iterator();
            while (iterator.hasNext()) {
                CAImageInfo model = iterator.next().getValue();
                if (items.contains(model))
                    continue;
                iterator.remove();
            }
            selectedCountLiveData.setValue(selectedMap.size());
        }
        notifyDataSetChanged();
        ANRTrace.a(31602);
    }

    /**
     * Re-sorts the current items in place, so items must already be set. selectedIndex is
     * recomputed because positions may have moved; a null list sorts purely by date and path.
     */
    public void setSortOrder(List<CAImageInfo> list) {
        ANRTrace.e(31603);
        sortOrder = list;
        sortImages(items, list);
        selectedIndex = items.indexOf(selectedImage);
        notifyDataSetChanged();
        ANRTrace.a(31603);
    }

    public void setOnSelectionFinished(Runnable runnable) {
        ANRTrace.e(31609);
        onSelectionFinished = runnable;
        ANRTrace.a(31609);
    }

    /**
     * Clears the picks and re-seeds them with the current image whether the mode is being turned
     * on or off. This needs a non-null selectedImage and an attached recyclerView. It scrolls to
     * selectedIndex so the current image is on screen.
     */
    public void setMultiSelect(boolean isMulti) {
        ANRTrace.e(31612);
        multiSelectMode = isMulti;
        selectedMap.clear();
        selectedMap.put(selectedImage.getImagePath(), selectedImage);
        recyclerView.scrollToPosition(selectedIndex);
        notifyDataSetChanged();
        ANRTrace.a(31612);
    }

    /**
     * A non-static inner class, so click handling reads and changes the adapter's items, selection
     * and recyclerView directly.
     */
    class PhotoViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbImage;
        CheckBox selectCheck;
        ImageView defaultSelectIcon;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            thumbImage = itemView.findViewById(ResID.iv_thumb);
            selectCheck = itemView.findViewById(ResID.cb_select);
            defaultSelectIcon = itemView.findViewById(ResID.iv_default_select);
            // Only the thumbnail takes taps. The position comes from the item view's tag set at
            // bind time.
            thumbImage.setOnClickListener(v -> handleViewClick(itemView, v));
        }

        private void handleViewClick(View additional, View v) {
            ANRTrace.e(29593);
            toggleSelection((Integer) additional.getTag());
            ANRTrace.a(29593);
        }

        /**
         * Ignores positions past the end of items. In multi-select mode the current image cannot
         * be toggled. An unpicked image is added while fewer than ten are held, otherwise
         * onSelectionFinished runs, and a picked image is removed. The checkbox is updated
         * directly rather than through a rebind.
         */
        private void toggleSelection(int position) {
            ANRTrace.e(29592);
            if (items == null || items.size() <= position) {
                ANRTrace.a(29592);
                return;
            }

            if (multiSelectMode) {
                final CAImageInfo image = items.get(position);
                if (image.equals(selectedImage)) {
                    ANRTrace.a(29592);
                    return;
                }

                final CAImageInfo selected = selectedMap.get(
                        image.getImagePath()
                );
                if (selected == null) {
                    if (selectedMap.size() < MAX_SELECTION) {
                        selectedMap.put(image.getImagePath(), image);
                        selectCheck.setChecked(true);
                    } else {
                        if (onSelectionFinished != null) {
                            onSelectionFinished.run();
                        }
                    }
                } else {
                    selectedMap.remove(image.getImagePath());
                    selectCheck.setChecked(false);
                }
                // Republished after each multi-select tap, including when the limit was hit and
                // nothing changed. setValue needs the main thread, where click callbacks run.
                selectedCountLiveData.setValue(selectedMap.size());
            } else {
                if (recyclerView != null) {
                    // In single mode the tapped position is passed to the RecyclerView's
                    // selectPosition.
                    recyclerView.selectPosition(position, true);
                }
            }
            ANRTrace.a(29592);
        }
    }
}
