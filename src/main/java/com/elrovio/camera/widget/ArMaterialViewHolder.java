/*
 * Builds each grid cell in code and shows one AR material in it. createItemView lays out a frame
 * whose height is a quarter of the screen width, and the constructor picks up its three children
 * by index. onBind loads the thumbnail with Glide and shows or hides the cover and mark according
 * to the adapter's payload.
 */
package com.elrovio.camera.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.renvozo.template.bean.ArMaterial;

import java.util.List;

/**
 * One AR material in {@link ArMaterialRecyclerView}'s grid: its thumbnail and, while the material
 * is checked, a check mark over it. The checked states are the adapter's payload, keyed by the
 * material number.
 */
public class ArMaterialViewHolder extends BaseViewHolder<ArMaterial> {

    /**
     * Both colours are ARGB values of one hue. The cover has alpha 0x66, so the thumbnail shows
     * through it, while the mark is opaque.
     */
    private static final int CHECKED_COLOR = 0x66FF4D7A;
    private static final int CHECK_MARK_COLOR = 0xFFFF4D7A;

    private final ImageView thumbnailView;
    private final View checkedCover;
    private final View checkMark;

    public ArMaterialViewHolder(Context context, ViewGroup parent) {
        // The item view has to exist before super is called, so it comes from a static factory.
        super(context, parent, createItemView(context));
        FrameLayout root = (FrameLayout) itemView;
        // Children are read by index, so these lines must match the add order in createItemView: 0
        // is the thumbnail, 1 the cover, 2 the mark. Reordering the addView calls would break the
        // cast or swap the views.
        thumbnailView = (ImageView) root.getChildAt(0);
        checkedCover = root.getChildAt(1);
        checkMark = root.getChildAt(2);
    }

    private static View createItemView(Context context) {
        // The mark is a fifth of the cell height. On a screen 1080 pixels wide the cell is 270
        // tall, and the mark is 54 square with 18-pixel top and right margins.
        int size = context.getResources().getDisplayMetrics().widthPixels / 4;
        int markSize = size / 5;
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        ImageView thumbnail = new ImageView(context);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbnail.setBackgroundColor(Color.LTGRAY);
        // Children draw in the order they are added, so the cover and mark sit above the
        // thumbnail.
        root.addView(thumbnail, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        View cover = new View(context);
        cover.setBackgroundColor(CHECKED_COLOR);
        root.addView(cover, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        View mark = new View(context);
        mark.setBackgroundColor(CHECK_MARK_COLOR);
        FrameLayout.LayoutParams markParams = new FrameLayout.LayoutParams(markSize, markSize, Gravity.TOP | Gravity.END);
        markParams.topMargin = markSize / 3;
        markParams.rightMargin = markSize / 3;
        root.addView(mark, markParams);
        return root;
    }

    @Override
    public void onBind(int position, ItemWrapper<ArMaterial> item, @Nullable List<Object> payloads) {
        ArMaterial material = item != null ? item.getData() : null;
        // With no item or no data, the views keep whatever they showed before.
        if (material == null) {
            return;
        }
        Glide.with(context).load(material.getThumbnail()).into(thumbnailView);
        boolean checked = isChecked(material);
        // Cover and mark follow the same checked flag, so they appear and disappear together.
        checkedCover.setVisibility(checked ? View.VISIBLE : View.GONE);
        checkMark.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecked unless the adapter exists, its payload is a SparseBooleanArray, and the entry for
     * the material's number is true. A number missing from the array reads as false.
     */
    private boolean isChecked(ArMaterial material) {
        MultiTypeAdapter adapter = getAdapter();
        Object payload = adapter != null ? adapter.getPayload() : null;
        return payload instanceof SparseBooleanArray && ((SparseBooleanArray) payload).get(material.getNumber());
    }
}
