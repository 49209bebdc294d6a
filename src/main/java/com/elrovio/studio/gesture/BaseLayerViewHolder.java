/*
 * Base view holder for layer list rows that keeps the bound layer info and an enabled flag
 * alongside the item view. bind stores each item's data, so getLayerInfo matches the last bound
 * row, and selection is read and written through the item view's selected state. The drag, swipe,
 * move, select and clear hooks do nothing here and the direction getters return 0, so subclasses
 * override only the gesture behaviour they need.
 */
package com.elrovio.studio.gesture;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.studio.bean.BaseLayerInfo;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class BaseLayerViewHolder extends BaseViewHolder<BaseLayerInfo> {
    /**
     * Written by both setEnabled and setEnabledFlag and read by isEnabled; bind does not touch it,
     * so a recycled holder keeps whatever value was last set.
     */
    private boolean enabled;
    @Nullable
    private BaseLayerInfo layerInfo;

    public BaseLayerViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int layoutRes) {
        super(context, parent, layoutRes);
    }

    public final void setEnabled(boolean enabled) {
        ANRTrace.e(12764);
        this.enabled = enabled;
        ANRTrace.a(12764);
    }

    @Nullable
    public final BaseLayerInfo getLayerInfo() {
        ANRTrace.e(12761);
        BaseLayerInfo layerInfo = this.layerInfo;
        ANRTrace.a(12761);
        return layerInfo;
    }

    /**
     * Sets alpha on the whole row, so every child view fades with it, not only the thumbnail.
     */
    public void setItemAlpha(float alpha) {
        ANRTrace.e(12774);
        this.itemView.setAlpha(alpha);
        ANRTrace.a(12774);
    }

    public void onDragStart() {
        ANRTrace.e(12767);
        ANRTrace.a(12767);
    }

    public void onEndDrag(@Nullable Function0<Unit> callback) {
        ANRTrace.e(12768);
        ANRTrace.a(12768);
    }

    /**
     * Returns 0, with no direction bits set, until a subclass overrides it; getSwipeDirs does the
     * same for swipes.
     */
    public int getDragDirs() {
        ANRTrace.e(12765);
        ANRTrace.a(12765);
        return 0;
    }

    public int getSwipeDirs() {
        ANRTrace.e(12766);
        ANRTrace.a(12766);
        return 0;
    }

    public void onItemMove(int from, int to) {
        ANRTrace.e(12772);
        ANRTrace.a(12772);
    }

    public void onItemSelected(int index) {
        ANRTrace.e(12770);
        ANRTrace.a(12770);
    }

    public void onItemClear() {
        ANRTrace.e(12771);
        ANRTrace.a(12771);
    }

    public final void setLayerInfo(@Nullable BaseLayerInfo param) {
        ANRTrace.e(12762);
        this.layerInfo = param;
        ANRTrace.a(12762);
    }

    public void setEnabledFlag(boolean enabled) {
        ANRTrace.e(12773);
        this.enabled = enabled;
        ANRTrace.a(12773);
    }

    public final boolean isEnabled() {
        ANRTrace.e(12763);
        boolean enabled = this.enabled;
        ANRTrace.a(12763);
        return enabled;
    }

    @Override
    public void bind(int index, @NonNull ItemWrapper<BaseLayerInfo> item, @Nullable List<Object> payloads) {
        ANRTrace.e(12775);
        Intrinsics.checkNotNullParameter(item, "item");
        // The parent bind runs first, then layerInfo is replaced with the item's data, so
        // getLayerInfo returns whatever the most recently bound item holds.
        super.bind(index, item, payloads);
        this.layerInfo = item.getData();
        ANRTrace.a(12775);
    }

    /** A row shows its layer as selected through the view's selected state. */
    public boolean isItemSelected() {
        return this.itemView.isSelected();
    }

    public void setItemSelected(boolean selected) {
        this.itemView.setSelected(selected);
    }
}
