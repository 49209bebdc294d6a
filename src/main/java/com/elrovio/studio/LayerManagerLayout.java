/*
 * Draws a vertical column of numbered, colored blocks and lets the user scroll it by dragging or
 * flinging, or reorder it by long-pressing a block and dragging it. Each item id in data maps to a
 * RectAnimator in viewFrames that holds a current rect (what is drawn) and a target rect (the slot
 * it belongs in). Touch events go through GestureDetectorPro to TouchHandler, which changes
 * scrollOffset, the order of data and the frames, then calls relayoutFrames to recompute targets
 * from the data order. Ids in groupArray move as a unit: pressing one disables the others and
 * makes them follow it until the finger lifts.
 */
package com.elrovio.studio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.home.HomeItemStyle;
import com.elrovio.util.FlingScroller;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.common.GeometryUtils;

import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LayerManagerLayout extends FrameLayout {
    /**
     * Id of the block being dragged, or -1 when none; onDraw paints it last and relayoutFrames
     * sets its target without animating it.
     */
    private int currentLongPressItem;


    /**
     * Lazily created map from view id to the child found by findViewById; only findCachedView and
     * clearViewCache touch it.
     */
    private HashMap viewCache;
    /**
     * Receives every touch event from onTouchEvent; built last in the constructor around a
     * TouchHandler.
     */
    private GestureDetectorPro gestureDetector;

    /**
     * Fling source whose listener, set in the constructor, writes each reported offset into
     * scrollOffset.
     */
    private FlingScroller scroller;

    /**
     * Vertical scroll in px, in content coordinates: drawItem subtracts it from frame rects and
     * findItemAt adds it to touch y; drag scrolling clamps it to 0..getTotalWidth()-getHeight().
     */
    private int scrollOffset;

    /**
     * Keyed by item id, not position; every id in data needs an entry, since relayoutFrames,
     * drawItem and indexAt throw a NullPointerException on a missing frame.
     */
    @NonNull
    private HashMap<Integer, RectAnimator> viewFrames;
    /**
     * Item ids in display order; with all frames enabled, position i gets the slot from i*itemSize
     * to (i+1)*itemSize.
     */
    @NonNull
    private List<Integer> data;
    /**
     * Ids that move together while one of them is dragged.
     */
    @NonNull
    private int[] groupArray;

    /**
     * Slot height in px; the slot width is a separate fixed dpToPx(80).
     */
    private int itemSize;

    /**
     * Fill paint whose color drawItem resets for every item.
     */
    @NonNull
    private Paint paint;

    @NonNull
    private TextPaint textPaint;

    /**
     * Uses postInvalidate rather than invalidate, which Android allows from any thread.
     */
    private final void postInvalidateView() {
        ANRTrace.e(30288);
        this.postInvalidate();
        ANRTrace.a(30288);
    }

    /**
     * Turns gestures into either list scrolling or drag-to-reorder; longPressing selects which of
     * the two a scroll performs.
     */
    public final class TouchHandler extends GestureDetectorPro.SimpleGestureListener {
        /**
         * True from a long press that hit a block until the next finger down or up.
         */
        private boolean longPressing;

        /**
         * Position in data of the pressed block, -1 at start; refreshed on each long press and
         * scroll.
         */
        private int longPressIndex;

        final LayerManagerLayout layout;

        /**
         * Hit-tests in content coordinates by adding scrollOffset to y. Example: with itemSize
         * 200, touch y 50 and scrollOffset 300 give 350, which falls in the rect of the block at
         * position 1 (200..400). Frames are scanned in HashMap order, so where rects overlap, such
         * as grouped followers stacked under the pressed block, the first match in that order
         * wins. Negative x or no hit returns -1.
         */
        public final int findItemAt(@NonNull MotionEvent downEvent) {
            ANRTrace.e(12856);
            Intrinsics.checkParameterIsNotNull(downEvent, "downEvent");
            if (downEvent.getX() < 0) {
                ANRTrace.a(12856);
                return -1;
            } else {
                Iterator iterator = layout.getViewFrames().entrySet().iterator();

                Map.Entry it;
                do {
                    if (!iterator.hasNext()) {
                        ANRTrace.a(12856);
                        return -1;
                    }

                    it = (Map.Entry) iterator.next();
                } while (!((RectAnimator) it.getValue()).getCurrentRect().contains(MathKt.roundToInt(downEvent.getX()), MathKt.roundToInt(downEvent.getY()) + layout.getScrollOffset()));

                int item = ((Number) it.getKey()).intValue();
                ANRTrace.a(12856);
                return item;
            }
        }

        /**
         * Negates the velocity so an upward fling (negative velocityY) raises the offset, and
         * bounds the fling to 0..totalWidth-height from the current offset.
         */
        public final void flingBy(float velocityY) {
            ANRTrace.e(12857);
            getScroller(layout).fling(-MathKt.roundToInt(velocityY), layout.getScrollOffset(), 0, layout.getTotalWidth() - layout.getHeight());
            ANRTrace.a(12857);
        }

        public final boolean isLongPressing() {
            ANRTrace.e(12846);
            boolean longPressing = this.longPressing;
            ANRTrace.a(12846);
            return longPressing;
        }

        public final int getLongPressIndex() {
            ANRTrace.e(12848);
            int longPressIndex = this.longPressIndex;
            ANRTrace.a(12848);
            return longPressIndex;
        }

        public final void setLongPressing(boolean longPressing) {
            ANRTrace.e(12847);
            this.longPressing = longPressing;
            ANRTrace.a(12847);
        }

        public final void setLongPressIndex(int longPressIndex) {
            ANRTrace.e(12849);
            this.longPressIndex = longPressIndex;
            ANRTrace.a(12849);
        }

        public TouchHandler() {
            this.longPressIndex = -1;
            this.layout = LayerManagerLayout.this;
        }

        /**
         * On a hit, records the pressed block and its position. A grouped block pulls every other
         * group member onto its own current rect and disables it, so relayout and indexAt skip it
         * and the remaining blocks close the gap. relayoutFrames runs once per other member,
         * always anchored on the pressed block. A miss leaves currentLongPressItem at -1 and
         * defers to the base listener.
         */
        @Override
        public boolean onLongPress(@NonNull MotionEvent downEvent) {
            ANRTrace.e(12851);
            Intrinsics.checkParameterIsNotNull(downEvent, "downEvent");
            layout.setCurrentLongPressItem(this.findItemAt(downEvent));
            if (layout.getCurrentLongPressItem() != -1) {
                this.longPressIndex = layout.getData().indexOf(layout.getCurrentLongPressItem());
                boolean isGrouped = ArraysKt.contains(layout.getGroupArray(), layout.getCurrentLongPressItem());
                if (!isGrouped) {
                    this.longPressing = true;
                    ANRTrace.a(12851);
                    return true;
                } else {
                    int[] group = layout.getGroupArray();
                    int count = group.length;

                    for (int i = 0; i < count; ++i) {
                        int element = group[i];
                        if (layout.getCurrentLongPressItem() != element) {
                            RectAnimator frame = (RectAnimator) layout.getViewFrames().get(element);
                            if (frame != null) {
                                frame.setEnabled(false);
                                // The pressed id came from a viewFrames key in findItemAt, so this
                                // lookup finds a frame.
                                frame.animateToRect(((RectAnimator) layout.getViewFrames().get(layout.getCurrentLongPressItem())).getCurrentRect());
                            }

                            layout.relayoutFrames(layout.getCurrentLongPressItem());
                        }
                    }

                    this.longPressing = true;
                    ANRTrace.a(12851);
                    return true;
                }
            } else {
                boolean handled = super.onLongPress(downEvent);
                ANRTrace.a(12851);
                return handled;
            }
        }

        /**
         * Any running fling stops first, so it cannot overwrite the offset this scroll sets. In
         * drag mode the pressed frame, plus any grouped followers, moves by the negated distance.
         * The data order then changes when the block's center enters another slot. Otherwise the
         * list scrolls, but only when the content is taller than the view.
         */
        @Override
        public boolean onMajorScroll(@NonNull MotionEvent downEvent, @NonNull MotionEvent moveEvent, float distanceX, float distanceY) {
            ANRTrace.e(12850);
            Intrinsics.checkParameterIsNotNull(downEvent, "downEvent");
            Intrinsics.checkParameterIsNotNull(moveEvent, "moveEvent");
            getScroller(layout).stop();
            if (this.longPressing) {
                RectAnimator pressedFrame = (RectAnimator) layout.getViewFrames().get(layout.getCurrentLongPressItem());
                if (pressedFrame != null) {
                    Rect currentRect = pressedFrame.getCurrentRect();
                    if (currentRect != null) {
                        currentRect.offset(-((int) distanceX), -((int) distanceY));
                    }
                }

                if (ArraysKt.contains(layout.getGroupArray(), layout.getCurrentLongPressItem())) {
                    int[] group = layout.getGroupArray();
                    int count = group.length;

                    for (int i = 0; i < count; ++i) {
                        int element = group[i];
                        if (layout.getCurrentLongPressItem() != element) {
                            RectAnimator frame = (RectAnimator) layout.getViewFrames().get(element);
                            if (frame != null) {
                                frame.setEnabled(false);
                                frame.offset(-((int) distanceX), -((int) distanceY));
                            }
                        }
                    }
                }

                // Re-read on every move because the previous move may have swapped the block to
                // another position.
                this.longPressIndex = layout.getData().indexOf(layout.getCurrentLongPressItem());
                // Hit-tests the block's center against target rects, not current ones, so
                // in-flight animations do not matter. The pressed block's own target stays at its
                // old slot, so the index changes only once the center crosses into a neighbour's
                // slot. A y above the top returns 0, which moves the block to the first position.
                int newIndex = layout.indexAt(((RectAnimator) layout.getViewFrames().get(layout.getCurrentLongPressItem())).getCurrentRect().centerX(), ((RectAnimator) layout.getViewFrames().get(layout.getCurrentLongPressItem())).getCurrentRect().centerY());
                // Example: pressed at position 2, center now inside the slot at position 3, so
                // positions 2 and 3 swap. relayoutFrames then sets the pressed target to slot 3
                // without animating and animates the displaced block up to slot 2.
                if (this.longPressIndex != newIndex) {
                    if (this.longPressIndex == -1) {
                        layout.getData().add(newIndex, Integer.valueOf(layout.getCurrentLongPressItem()));
                    } else if (newIndex == -1) {
                        layout.getData().remove(Integer.valueOf(layout.getCurrentLongPressItem()));
                    } else {
                        ViewUtils.swap(layout.getData(), this.longPressIndex, newIndex);
                    }

                    layout.relayoutFrames(layout.getCurrentLongPressItem());
                    layout.notifyDataChanged();
                    ViewUtils.log("swapData:{" + layout.dataToString() + '}', "LayerManager");
                }
            } else if (layout.getTotalWidth() > layout.getHeight()) {
                layout.setScrollOffset(GeometryUtils.clampInt(layout.getScrollOffset() + MathKt.roundToInt(distanceY), 0, layout.getTotalWidth() - layout.getHeight()));
            }

            // Both branches change what is drawn, so a redraw is posted either way.
            invalidateView(layout);
            ANRTrace.a(12850);
            return true;
        }

        /**
         * Every new gesture starts in scroll mode.
         */
        @Override
        public boolean onMajorFingerDown(@NonNull MotionEvent downEvent) {
            ANRTrace.e(12852);
            Intrinsics.checkParameterIsNotNull(downEvent, "downEvent");
            this.longPressing = false;
            boolean handled = super.onMajorFingerDown(downEvent);
            ANRTrace.a(12852);
            return handled;
        }

        /**
         * Both fling directions pass only the vertical velocity to flingBy.
         */
        @Override
        public boolean onFlingFromBottomToTop(@Nullable MotionEvent downEvent, @Nullable MotionEvent upEvent, float velocityX, float velocityY) {
            ANRTrace.e(12853);
            this.flingBy(velocityY);
            boolean handled = super.onFlingFromBottomToTop(downEvent, upEvent, velocityX, velocityY);
            ANRTrace.a(12853);
            return handled;
        }

        @Override
        public boolean onFlingFromTopToBottom(@Nullable MotionEvent downEvent, @Nullable MotionEvent upEvent, float velocityX, float velocityY) {
            ANRTrace.e(12854);
            this.flingBy(velocityY);
            boolean handled = super.onFlingFromTopToBottom(downEvent, upEvent, velocityX, velocityY);
            ANRTrace.a(12854);
            return handled;
        }

        /**
         * Ends any drag. currentLongPressItem is cleared before relayoutFrames(-1), so the dropped
         * block also animates into its slot instead of only having its target set. All frames,
         * including disabled grouped followers, are enabled again, so each one gets its own slot
         * by data order.
         */
        @Override
        public boolean onMajorFingerUp(@Nullable MotionEvent upEvent) {
            ANRTrace.e(12855);
            layout.getCurrentLongPressItem();
            this.longPressing = false;
            layout.setCurrentLongPressItem(-1);
            Iterator iterator = layout.getViewFrames().entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                ((RectAnimator) entry.getValue()).setEnabled(true);
            }

            layout.relayoutFrames(-1);
            layout.notifyDataChanged();
            boolean handled = super.onMajorFingerUp(upEvent);
            ANRTrace.a(12855);
            return handled;
        }
    }

    /**
     * Total height of the stacked slots, data.size()*itemSize; for example 11 items of 200 give
     * 2200. Compared with getHeight to get the scroll range.
     */
    public final int getTotalWidth() {
        ANRTrace.e(30292);
        int totalWidth = this.data.size() * this.itemSize;
        ANRTrace.a(30292);
        return totalWidth;
    }

    /**
     * With -1, packs enabled frames from the top in data order; disabled frames take no slot.
     * Otherwise the pressed block is the anchor: its target is pinned to its data position, and
     * later enabled frames pack downward from its bottom while earlier ones pack upward from its
     * top. Example: data [0,7,1] with 7 pressed and itemSize 200 gives 7 at 200..400, 1 at
     * 400..600 and 0 at 0..200. The anchor's position comes from currentLongPressItem, so callers
     * pass that same id.
     */
    public final void relayoutFrames(int excludeItem) {
        ANRTrace.e(30293);
        if (excludeItem == -1) {
            Iterable<Integer> items = this.data;
            int lastBottom = 0;
            Iterator iterator = items.iterator();

            while (iterator.hasNext()) {
                int item = ((Number) iterator.next()).intValue();
                RectAnimator frame = (RectAnimator) this.viewFrames.get(item);
                // Every id in data needs a frame; a missing one throws here.
                if (frame == null) {
                    Intrinsics.throwNpe();
                }

                if (frame.isEnabled()) {
                    // The pressed block only gets its target set, so its current rect keeps
                    // following the finger.
                    if (this.currentLongPressItem != item) {
                        RectAnimator animator = (RectAnimator) this.viewFrames.get(item);
                        if (animator != null) {
                            animator.animateToBounds(0, lastBottom, ViewUtils.dpToPx(80), lastBottom + this.itemSize);
                        }
                    } else {
                        RectAnimator animator = (RectAnimator) this.viewFrames.get(item);
                        if (animator != null) {
                            Rect targetRect = animator.getTargetRect();
                            if (targetRect != null) {
                                targetRect.set(0, lastBottom, ViewUtils.dpToPx(80), lastBottom + this.itemSize);
                            }
                        }
                    }

                    lastBottom += this.itemSize;
                }
            }
        } else {
            int exindex = this.data.indexOf(this.currentLongPressItem);
            // Throws if excludeItem has no frame.
            Rect excludedRect = ((RectAnimator) this.viewFrames.get(excludeItem)).getTargetRect();
            excludedRect.set(0, exindex * this.itemSize, ViewUtils.dpToPx(80), exindex * this.itemSize + this.itemSize);
            int bottom = excludedRect.bottom;
            int nextIndex = exindex + 1;

            for (int size = this.data.size(); nextIndex < size; ++nextIndex) {
                int item = ((Number) this.data.get(nextIndex)).intValue();
                RectAnimator frame = (RectAnimator) this.viewFrames.get(item);
                if (frame == null) {
                    Intrinsics.throwNpe();
                }

                if (frame.isEnabled()) {
                    if (this.currentLongPressItem != item) {
                        RectAnimator animator = (RectAnimator) this.viewFrames.get(item);
                        if (animator != null) {
                            animator.animateToBounds(0, bottom, ViewUtils.dpToPx(80), bottom + this.itemSize);
                        }
                    } else {
                        RectAnimator animator = (RectAnimator) this.viewFrames.get(item);
                        if (animator != null) {
                            Rect targetRect = animator.getTargetRect();
                            if (targetRect != null) {
                                targetRect.set(0, bottom, ViewUtils.dpToPx(80), bottom + this.itemSize);
                            }
                        }
                    }

                    bottom += this.itemSize;
                }
            }

            // Packing upward starts one slot above the anchor.
            int top = excludedRect.top - this.itemSize;

            for (int prevIndex = exindex - 1; prevIndex >= 0; --prevIndex) {
                int item = (Integer) this.data.get(prevIndex);
                RectAnimator frame = (RectAnimator) this.viewFrames.get(item);
                if (frame == null) {
                    Intrinsics.throwNpe();
                }

                if (frame.isEnabled()) {
                    if (this.currentLongPressItem != item) {
                        RectAnimator animator = (RectAnimator) this.viewFrames.get(item);
                        if (animator != null) {
                            int frameBottom = this.itemSize + top;
                            animator.animateToBounds(0, top, ViewUtils.dpToPx(80), frameBottom);
                        }
                    } else {
                        RectAnimator animator = (RectAnimator) this.viewFrames.get(item);
                        if (animator != null) {
                            Rect targetRect = animator.getTargetRect();
                            if (targetRect != null) {
                                targetRect.set(0, top, ViewUtils.dpToPx(80), top + this.itemSize);
                            }
                        }
                    }

                    top -= this.itemSize;
                }
            }
        }

        ANRTrace.a(30293);
    }

    public void clearViewCache() {
        ANRTrace.e(30302);
        HashMap cache;
        if ((cache = this.viewCache) != null) {
            cache.clear();
        }

        ANRTrace.a(30302);
    }

    /**
     * Looks up the cache first. On a miss it calls findViewById and stores the result, even a
     * null; a stored null reads as a miss again, so that lookup repeats each call.
     */
    public View findCachedView(int id) {
        ANRTrace.e(30301);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        HashMap cache = this.viewCache;
        if (cache == null) {
            Intrinsics.throwNpe();
        }

        View v = (View) cache.get(id);
        if (v == null) {
            v = (View) this.findViewById(id);
            HashMap currentCache = this.viewCache;
            if (currentCache != null) {
                currentCache.put(id, v);
            }
        }

        ANRTrace.a(30301);
        return v;
    }

    public final void notifyDataChanged() {
        ANRTrace.e(30296);
        ANRTrace.a(30296);
    }

    @NonNull
    public final HashMap<Integer, RectAnimator> getViewFrames() {
        ANRTrace.e(30274);
        HashMap<Integer, RectAnimator> viewFrames = this.viewFrames;
        ANRTrace.a(30274);
        return viewFrames;
    }

    public final void setViewFrames(@NonNull HashMap<Integer, RectAnimator> viewFrames) {
        ANRTrace.e(30275);
        Intrinsics.checkParameterIsNotNull(viewFrames, "<set-?>");
        this.viewFrames = viewFrames;
        ANRTrace.a(30275);
    }

    public final int getScrollOffset() {
        ANRTrace.e(30272);
        int scrollOffset = this.scrollOffset;
        ANRTrace.a(30272);
        return scrollOffset;
    }

    public final void setScrollOffset(int scrollOffset) {
        ANRTrace.e(30273);
        this.scrollOffset = scrollOffset;
        ANRTrace.a(30273);
    }

    @NonNull
    public final List<Integer> getData() {
        ANRTrace.e(30276);
        List<Integer> data = this.data;
        ANRTrace.a(30276);
        return data;
    }

    /**
     * Does not create frames for new ids; any id without a frame makes relayout, drawing and
     * indexAt throw.
     */
    public final void setData(@NonNull List<Integer> data) {
        ANRTrace.e(30277);
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");
        this.data = data;
        ANRTrace.a(30277);
    }

    @NonNull
    public final int[] getGroupArray() {
        ANRTrace.e(30278);
        int[] groupArray = this.groupArray;
        ANRTrace.a(30278);
        return groupArray;
    }

    public final void setGroupArray(@NonNull int[] groupArray) {
        ANRTrace.e(30279);
        Intrinsics.checkParameterIsNotNull(groupArray, "<set-?>");
        this.groupArray = groupArray;
        ANRTrace.a(30279);
    }

    public final int getItemSize() {
        ANRTrace.e(30280);
        int itemSize = this.itemSize;
        ANRTrace.a(30280);
        return itemSize;
    }

    /**
     * Existing frames keep their old size until the next relayout.
     */
    public final void setItemSize(int itemSize) {
        ANRTrace.e(30281);
        this.itemSize = itemSize;
        ANRTrace.a(30281);
    }

    @NonNull
    public final Paint getPaint() {
        ANRTrace.e(30282);
        Paint paint = this.paint;
        ANRTrace.a(30282);
        return paint;
    }

    public final void setPaint(@NonNull Paint paint) {
        ANRTrace.e(30283);
        Intrinsics.checkParameterIsNotNull(paint, "<set-?>");
        this.paint = paint;
        ANRTrace.a(30283);
    }

    @NonNull
    public final TextPaint getTextPaint() {
        ANRTrace.e(30284);
        TextPaint textPaint = this.textPaint;
        ANRTrace.a(30284);
        return textPaint;
    }

    public final void setTextPaint(@NonNull TextPaint textPaint) {
        ANRTrace.e(30285);
        Intrinsics.checkParameterIsNotNull(textPaint, "<set-?>");
        this.textPaint = textPaint;
        ANRTrace.a(30285);
    }

    public final int getCurrentLongPressItem() {
        ANRTrace.e(30286);
        int currentLongPressItem = this.currentLongPressItem;
        ANRTrace.a(30286);
        return currentLongPressItem;
    }

    public final void setCurrentLongPressItem(int currentLongPressItem) {
        ANRTrace.e(30287);
        this.currentLongPressItem = currentLongPressItem;
        ANRTrace.a(30287);
    }

    /**
     * The inner loop skips the pressed id. When the iterator runs out, the pressed block is drawn
     * and the method returns. Grouped followers stacked under the pressed block are drawn earlier,
     * so they end up beneath it.
     */
    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        ANRTrace.e(30289);
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        super.onDraw(canvas);
        Iterable<Integer> items = this.data;
        Iterator iterator = items.iterator();

        // the long-pressed item is drawn last so it stays on top
        while (true) {
            int item;
            do {
                if (!iterator.hasNext()) {
                    int longPressItem = this.currentLongPressItem;
                    if (longPressItem != -1) {
                        this.drawItem(canvas, longPressItem);
                    }

                    ANRTrace.a(30289);
                    return;
                }

                item = ((Number) iterator.next()).intValue();
            } while (item == this.currentLongPressItem);

            this.drawItem(canvas, item);
        }
    }

    /**
     * Copies the current rect so that shifting it by scrollOffset leaves the animator's rect
     * untouched. The fill color comes from the item id, and the id is drawn as the label with its
     * baseline at the rect's center.
     */
    public final void drawItem(@NonNull Canvas canvas, int item) {
        ANRTrace.e(30290);
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        RectAnimator frame = (RectAnimator) this.viewFrames.get(item);
        if (frame == null) {
            Intrinsics.throwNpe();
        }

        Rect copyRect = new Rect(frame.getCurrentRect());
        this.paint.setColor(HomeItemStyle.INSTANCE.getGradientColor(item));
        copyRect.offset(0, -this.scrollOffset);
        canvas.drawRect(copyRect, this.paint);
        canvas.drawText(String.valueOf(item), (float) copyRect.centerX(), (float) copyRect.centerY(), this.textPaint);
        ANRTrace.a(30290);
    }

    /**
     * Returns the data position of the first enabled frame whose target rect contains the point. A
     * negative y always maps to 0. A miss, such as a point below the last slot or beyond the fixed
     * width, returns -1.
     */
    public final int indexAt(int x, int y) {
        ANRTrace.e(30294);
        if (y < 0) {
            ANRTrace.a(30294);
            return 0;
        } else {
            Iterable<Integer> items = this.data;
            Iterator iterator = items.iterator();

            int item;
            RectAnimator frame;
            do {
                if (!iterator.hasNext()) {
                    ANRTrace.a(30294);
                    return -1;
                }

                item = ((Number) iterator.next()).intValue();
                frame = (RectAnimator) this.viewFrames.get(item);
                if (frame == null) {
                    Intrinsics.throwNpe();
                }
            } while (!frame.isEnabled() || !frame.getTargetRect().contains(x, y));

            int index = this.data.indexOf(item);
            ANRTrace.a(30294);
            return index;
        }
    }

    /**
     * Always returns true so this view keeps receiving the rest of the gesture.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        ANRTrace.e(30297);
        Intrinsics.checkParameterIsNotNull(event, "event");
        this.gestureDetector.onTouchEvent(event);
        ANRTrace.a(30297);
        return true;
    }

    /**
     * Replaces data with ids 0..10 and gives each a frame stacked from top 0, so itemSize must be
     * set first. Frames for ids that are reused are overwritten in place.
     */
    public final void initItems() {
        ANRTrace.e(30291);
        int top = 0;
        this.data = ArraysKt.toMutableList(new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10});
        Iterable<Integer> items = this.data;
        Iterator iterator = items.iterator();

        while (iterator.hasNext()) {
            int item = ((Number) iterator.next()).intValue();
            Map frames = this.viewFrames;
            RectAnimator animator = new RectAnimator(0, top, ViewUtils.dpToPx(80), this.itemSize + top);
            animator.setView(this);
            frames.put(item, animator);
            top += this.itemSize;
        }

        ANRTrace.a(30291);
    }

    /**
     * Appends a comma after every id, so [2,0,1] gives "2,0,1," and an empty list gives "".
     */
    @NonNull
    public final String dataToString() {
        ANRTrace.e(30295);
        StringBuilder builder = new StringBuilder();
        Iterable<Integer> items = this.data;

        String name;
        for (Iterator iterator = items.iterator(); iterator.hasNext(); builder.append(name)) {
            int n = ((Number) iterator.next()).intValue();
            name = String.valueOf(n) + ',';
        }

        String result = builder.toString();
        ANRTrace.a(30295);
        return result;
    }

    /**
     * Order matters: viewFrames, data and itemSize must exist before initItems, and the gesture
     * detector is created last. setWillNotDraw(false) is required because a FrameLayout otherwise
     * skips onDraw.
     */
    public LayerManagerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.viewFrames = new HashMap();
        this.data = (List) (new ArrayList());
        this.groupArray = new int[]{7, 3, 5};
        this.itemSize = ViewUtils.dpToPx(80);
        this.paint = new Paint();
        TextPaint newTextPaint;
        (newTextPaint = new TextPaint()).setTextAlign(Align.CENTER);
        newTextPaint.setColor(-16777216);
        newTextPaint.setTextSize((float) ViewUtils.spToPx(11));
        this.textPaint = newTextPaint;
        this.currentLongPressItem = -1;
        FlingScroller flingScroller = new FlingScroller();
        // The Object overload unboxes the reported offset and delegates. The int overload stores
        // the offset without clamping, logs it with the scroll range, and posts a redraw.
        flingScroller.setListener((Function1) (new Function1() {
            @Override
            public Object invoke(Object value) {
                ANRTrace.e(23121);
                int offset = ((Number) value).intValue();
                this.invoke(offset);
                Unit unit = Unit.INSTANCE;
                ANRTrace.a(23121);
                return unit;
            }

            public final void invoke(int offset) {
                ANRTrace.e(23122);
                LayerManagerLayout.this.setScrollOffset(offset);
                StringBuilder builder = (new StringBuilder()).append("fling:").append(offset).append(",total:");
                int displaying = LayerManagerLayout.this.getTotalWidth() - LayerManagerLayout.this.getHeight();
                builder = builder.append(displaying);
                String teacherPop = builder.toString();
                ViewUtils.log(teacherPop, "LayerManager");
                invalidateView(LayerManagerLayout.this);
                ANRTrace.a(23122);
            }
        }));
        this.scroller = flingScroller;
        this.setBackgroundColor(Color.RED);
        this.setWillNotDraw(false);
        this.initItems();
        this.gestureDetector = new GestureDetectorPro(new LayerManagerLayout.TouchHandler());
    }

    public LayerManagerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public LayerManagerLayout(@NonNull Context context) {
        this(context, (AttributeSet) null);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    /**
     * Static accessors that let TouchHandler reach the private scroller and the posted redraw.
     */
    public static final FlingScroller getScroller(LayerManagerLayout layout) {
        ANRTrace.e(30298);
        FlingScroller scroller = layout.scroller;
        ANRTrace.a(30298);
        return scroller;
    }

    public static final void setScroller(LayerManagerLayout layout, FlingScroller scroller) {
        ANRTrace.e(30299);
        layout.scroller = scroller;
        ANRTrace.a(30299);
    }

    public static final void invalidateView(LayerManagerLayout layout) {
        ANRTrace.e(30300);
        layout.postInvalidateView();
        ANRTrace.a(30300);
    }
}
