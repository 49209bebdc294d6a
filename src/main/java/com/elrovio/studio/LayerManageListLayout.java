/*
 * Shows a scrollable vertical column of layer items and lets the user reorder, select and delete
 * them by touch; the column is built by flattening the layer list so each group is followed by its
 * sub layers. Every layer gets a container frame, and each non-group layer also gets a thumbnail
 * frame nested inside its container; both kinds are kept in maps keyed by the layer's parent key,
 * while layoutInfoList holds the display order that layout, hit testing and dragging all share.
 * Touches go to GestureHandler, which scrolls, reports taps, or opens a DragLayerInfoItem on a
 * long press or on a swipe that begins near the right edge. That item moves frames and rewrites
 * layoutInfoList while the finger moves, and on release either deletes the layers or commits the
 * new order through notifyLayerInfosChanged. Frame positions are in content coordinates, and
 * scrollLength converts between them and screen coordinates.
 */
package com.elrovio.studio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.studio.bean.BaseLayerInfo;
import com.elrovio.studio.bean.FocusLayerInfo;
import com.elrovio.studio.bean.GroupLayerInfo;
import com.elrovio.studio.gesture.BaseLayerViewHolder;
import com.elrovio.studio.gesture.GroupContainerViewHolder;
import com.elrovio.studio.gesture.LayerThumbnailViewHolder;
import com.elrovio.studio.gesture.NormalContainerViewHolder;
import com.elrovio.util.FlingScroller;
import com.elrovio.util.VibratorUtil;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.common.GeometryUtils;
import com.elrovio.widget.recycler.ItemWrapper;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LayerManageListLayout extends FrameLayout {
    /**
     * Duration handed to the delete animations through Companion.getAnimDuration.
     */
    private static final long ANIMATION_DURATION = 250L;

    /**
     * Horizontal drag distance, in pixels, that a drag must pass before it counts as moved;
     * exposed as getDragThreshold.
     */
    private static final float EDGE_SIZE;
    /**
     * Height of a normal layer container, so it is also the vertical step between normal items in
     * layoutItems.
     */
    private static final int CONTAINER_HEIGHT;
    private static final int CONTAINER_WIDTH;
    /**
     * Height of an idle group container; a dragged group grows to SPACING and returns to this
     * height on release.
     */
    private static final int EDGE_GAP;
    /**
     * Height a dragged group container takes in onDragStart; delete also uses half of it to place
     * a group's sub layers.
     */
    private static final int SPACING;

    public static final Companion Companion;

    static {
        ANRTrace.begin(14381);
        Companion = new Companion(null);
        // These sizes are computed once here from dp values, and every frame size and hit area in
        // the list derives from them.
        EDGE_SIZE = ViewUtils.dpToPxF(88);
        CONTAINER_HEIGHT = ViewUtils.dpToPx(64);
        CONTAINER_WIDTH = ViewUtils.dpToPx(88);
        EDGE_GAP = ViewUtils.dpToPx(30);
        SPACING = ViewUtils.dpToPx(94);
        ANRTrace.end(14381);
    }

    /**
     * Turns gestures into list actions: vertical flings and scrolls move the list, taps report a
     * layer, and a long press or a scroll that begins within touchEdge of the right edge starts a
     * drag. While a drag is open, scroll events feed it and finger-up ends it. The open drag lives
     * in currentDragLayerInfoItem, so every callback sees the same one.
     */
    public final class GestureHandler extends GestureDetectorPro.SimpleGestureListener {
        /**
         * Width of the strip at the right edge where a finger-down arms edgeTriggered.
         */
        private final int touchEdge = ViewUtils.dpToPx(30);
        /**
         * Set on a finger-down in the right strip and cleared on finger-up, so a scroll that
         * begins there starts a drag instead of scrolling the list.
         */
        private boolean edgeTriggered;

        /**
         * Hit test in content coordinates, because callers add scrollLength to the touch y.
         * Returns the first layer in display order whose container touch rect holds the point, or
         * null when no rect holds it; a layer without a container is passed over.
         */
        private final BaseLayerInfo findLayerInfoAt(int x, int y) {
            ANRTrace.begin(15434);
            for (BaseLayerInfo baseLayerInfo : LayerManageListLayout.this.getLayoutInfoList()) {
                LayerItemFrame layerItemFrame = LayerManageListLayout.this.getContainerItemFrames().get(baseLayerInfo.getParentKey());
                Rect rect;
                if (layerItemFrame != null && (rect = layerItemFrame.getTouchRect()) != null && rect.contains(x, y)) {
                    ANRTrace.end(15434);
                    return baseLayerInfo;
                }
            }
            ANRTrace.end(15434);
            return null;
        }

        /**
         * Distance from the top or bottom edge within which a drag makes the list scroll by
         * itself.
         */
        private final int scrollEdge = ViewUtils.dpToPx(20);

        /**
         * Starts a fling only when no drag is open and the content is taller than the view. The
         * velocity is negated because a finger moving down should reduce scrollLength. The fling
         * starts at the current scroll and is bounded to 0..getMaxScrollLength.
         */
        public final void scrollByFling(float velocity) {
            ANRTrace.begin(15433);
            if (LayerManageListLayout.this.getCurrentDragLayerInfoItem() == null) {
                Number valueOf = LayerManageListLayout.this.getMaxScrollLength();
                if (!(valueOf.intValue() > 0)) {
                    valueOf = null;
                }
                if (valueOf != null) {
                    LayerManageListLayout.getScroller(LayerManageListLayout.this).fling(-MathKt.roundToInt(velocity), LayerManageListLayout.this.getScrollLength(), 0, valueOf.intValue());
                }
            }
            ANRTrace.end(15433);
        }

        /**
         * Both vertical fling directions go through scrollByFling, which takes the direction from
         * the sign of the velocity.
         */
        @Override
        public boolean onFlingFromBottomToTop(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float velocityX, float velocityY) {
            ANRTrace.begin(15431);
            scrollByFling(velocityY);
            boolean onFlingFromBottomToTop = super.onFlingFromBottomToTop(e1, e2, velocityX, velocityY);
            ANRTrace.end(15431);
            return onFlingFromBottomToTop;
        }

        @Override
        public boolean onFlingFromTopToBottom(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float velocityX, float velocityY) {
            ANRTrace.begin(15432);
            scrollByFling(velocityY);
            boolean onFlingFromTopToBottom = super.onFlingFromTopToBottom(e1, e2, velocityX, velocityY);
            ANRTrace.end(15432);
            return onFlingFromTopToBottom;
        }

        /**
         * A long press on a layer opens a drag unless one is already open. The last layer in
         * display order can't be dragged, since hasItemAfterOf is false for it. The event is
         * always consumed.
         */
        @Override
        public boolean onLongPress(@NonNull MotionEvent e) {
            ANRTrace.begin(15428);
            if (LayerManageListLayout.this.getCurrentDragLayerInfoItem() == null) {
                BaseLayerInfo findLayerInfoAt = findLayerInfoAt(MathKt.roundToInt(e.getX()), MathKt.roundToInt(e.getY() + LayerManageListLayout.this.getScrollLength()));
                // The conditional passes the found layer through only when it has an item after
                // it; otherwise no drag item is made.
                if (findLayerInfoAt != null && ((LayerManageListLayout.hasItemAfterOf(LayerManageListLayout.this, findLayerInfoAt)) ? findLayerInfoAt : null) != null) {
                    DragLayerInfoItem dragLayerInfoItem = LayerManageListLayout.this.new DragLayerInfoItem(findLayerInfoAt);
                    dragLayerInfoItem.onDragStart();
                    LayerManageListLayout.this.setCurrentDragLayerInfoItem(dragLayerInfoItem);
                }
            }
            ANRTrace.end(15428);
            return true;
        }

        @Override
        public boolean onMajorFingerDown(@NonNull MotionEvent downEvent) {
            ANRTrace.begin(15430);
            // The strip is measured from the view's current width; this step only arms
            // edgeTriggered and leaves the event to the base class.
            if (downEvent.getX() > LayerManageListLayout.this.getWidth() - this.touchEdge) {
                this.edgeTriggered = true;
            }
            boolean onMajorFingerDown = super.onMajorFingerDown(downEvent);
            ANRTrace.end(15430);
            return onMajorFingerDown;
        }

        @Override
        public boolean onMajorFingerUp(@Nullable MotionEvent upEvent) {
            ANRTrace.begin(15429);
            // Ends any open drag before clearing it, then stops edge auto-scroll and disarms the
            // edge flag, so the next gesture starts fresh.
            DragLayerInfoItem currentDragLayerInfoItem = LayerManageListLayout.this.getCurrentDragLayerInfoItem();
            if (currentDragLayerInfoItem != null) {
                currentDragLayerInfoItem.onEndDrag();
            }
            LayerManageListLayout.this.setCurrentDragLayerInfoItem(null);
            LayerManageListLayout.getScroller(LayerManageListLayout.this).endScroll();
            this.edgeTriggered = false;
            boolean onMajorFingerUp = super.onMajorFingerUp(upEvent);
            ANRTrace.end(15429);
            return onMajorFingerUp;
        }

        /**
         * Three cases, checked in order: an open drag follows the finger; an armed edge flag opens
         * a drag at the gesture's start point; otherwise the list scrolls when it has room to.
         * Always consumes the event.
         */
        @Override
        public boolean onMajorScroll(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float majorDistanceX, float majorDistanceY) {
            ANRTrace.begin(15426);
            if (LayerManageListLayout.this.getCurrentDragLayerInfoItem() != null) {
                DragLayerInfoItem currentDragLayerInfoItem = LayerManageListLayout.this.getCurrentDragLayerInfoItem();
                if (currentDragLayerInfoItem != null) {
                    // Scroll distances are the previous position minus the current one, so they
                    // are negated to get the finger's movement.
                    currentDragLayerInfoItem.onDrag(-((int) majorDistanceX), -((int) majorDistanceY));
                }
                // Near the top edge the scroller is started with a negative rate and near the
                // bottom with a positive one, bounded by 0 and getMaxScrollLength; anywhere else
                // the auto-scroll stops.
                if (e2.getY() < this.scrollEdge) {
                    LayerManageListLayout.getScroller(LayerManageListLayout.this).startScroll(-0.4f, LayerManageListLayout.this.getScrollLength(), 0, LayerManageListLayout.this.getMaxScrollLength());
                } else if (e2.getY() > LayerManageListLayout.this.getHeight() - this.scrollEdge) {
                    LayerManageListLayout.getScroller(LayerManageListLayout.this).startScroll(0.4f, LayerManageListLayout.this.getScrollLength(), 0, LayerManageListLayout.this.getMaxScrollLength());
                } else {
                    LayerManageListLayout.getScroller(LayerManageListLayout.this).endScroll();
                }
            } else if (this.edgeTriggered) {
                // Uses e1, the first event of the gesture, so the drag picks the layer under where
                // the edge swipe began; the same last-item rule as a long press applies.
                BaseLayerInfo findLayerInfoAt = findLayerInfoAt(MathKt.roundToInt(e1.getX()), MathKt.roundToInt(e1.getY() + LayerManageListLayout.this.getScrollLength()));
                if (findLayerInfoAt != null && ((LayerManageListLayout.hasItemAfterOf(LayerManageListLayout.this, findLayerInfoAt)) ? findLayerInfoAt : null) != null) {
                    DragLayerInfoItem dragLayerInfoItem = LayerManageListLayout.this.new DragLayerInfoItem(findLayerInfoAt);
                    dragLayerInfoItem.onDragStart();
                    LayerManageListLayout.this.setCurrentDragLayerInfoItem(dragLayerInfoItem);
                }
            } else if (LayerManageListLayout.this.getMaxScrollLength() > 0) {
                LayerManageListLayout layerManageListLayout = LayerManageListLayout.this;
                // Example: scrollLength 100, distance 30 and max 400 give 130. The clamp keeps the
                // result in 0..max, and then the frames are told to lay themselves out again.
                layerManageListLayout.setScrollLength(GeometryUtils.clampInt(layerManageListLayout.getScrollLength() + MathKt.roundToInt(majorDistanceY), 0, LayerManageListLayout.this.getMaxScrollLength()));
                LayerManageListLayout.relayoutAll(LayerManageListLayout.this);
            }
            ANRTrace.end(15426);
            return true;
        }

        @Override
        public boolean onTap(@NonNull MotionEvent downEvent, @NonNull MotionEvent upEvent) {
            ANRTrace.begin(15427);
            // A tap reports the layer under the finger to layerInfoClickListener; a tap on empty
            // space reports nothing.
            BaseLayerInfo findLayerInfoAt = findLayerInfoAt(MathKt.roundToInt(downEvent.getX()), MathKt.roundToInt(downEvent.getY() + LayerManageListLayout.this.getScrollLength()));
            if (findLayerInfoAt != null) {
                Function1<BaseLayerInfo, Unit> layerInfoClickListener = LayerManageListLayout.this.getLayerInfoClickListener();
                if (layerInfoClickListener != null) {
                    layerInfoClickListener.invoke(findLayerInfoAt);
                }
            }
            boolean onTap = super.onTap(downEvent, upEvent);
            ANRTrace.end(15427);
            return onTap;
        }
    }

    /**
     * State of one drag, from onDragStart through the onDrag calls to onEndDrag. It collects the
     * layers that travel with the dragged one in groupedLayers, takes them out of layoutInfoList
     * while the drag runs, keeps insertIndex as the last valid slot, and on release either puts
     * everything back around that slot or deletes it all. onDragStart must run before onDrag,
     * because it fills groupedLayers and sets insertIndex.
     */
    public final class DragLayerInfoItem {
        /** The list this drag runs in, as the drag's end and delete callbacks reach it. */
        final LayerManageListLayout layout = LayerManageListLayout.this;
        /**
         * The layer under the finger when the drag began; its container is the frame that follows
         * the finger.
         */
        private final BaseLayerInfo dragLayerInfo;
        /**
         * Layers carried along: the multi-select members with the dragged layer included, or a
         * dragged group's sub layers, or nothing for a single layer. It is filled by prepending,
         * so it runs in reverse of the source sub list.
         */
        private final ArrayList<BaseLayerInfo> groupedLayers;
        /**
         * Last slot in layoutInfoList the drag could go to. It is -1 until onDragStart sets it,
         * and onEndDrag reuses it to reinsert a detached layer.
         */
        private int insertIndex;
        /**
         * Becomes true once the horizontal travel passes the threshold; after that the containers
         * follow the finger in both directions.
         */
        private boolean moved;
        /**
         * Whether a release in the delete zone deletes; set from canDrop in onDragStart.
         */
        private boolean dropAllowed;
        /**
         * Sum of every horizontal delta since the drag began; it drives the nudge before the
         * threshold and the delete progress after it.
         */
        private int accumulatedDelta;
        /**
         * Thumbnail slots, in container coordinates, used when at most two layers are carried: the
         * two sit side by side.
         */
        private Point[] subDragPoints;
        /**
         * Thumbnail slots used when more than two layers are carried: a two by two grid, with
         * later layers sharing the last slot.
         */
        private Point[] focusDragPoints;

        /**
         * These public accessors read the fields of the item passed in, not of the item they are
         * called on.
         */
        public final ArrayList<BaseLayerInfo> getGroupedLayersOf(DragLayerInfoItem item) {
            ANRTrace.begin(17627);
            ArrayList<BaseLayerInfo> groupedLayers = item.groupedLayers;
            ANRTrace.end(17627);
            return groupedLayers;
        }

        public final BaseLayerInfo getDragLayerInfoOf(DragLayerInfoItem item) {
            ANRTrace.begin(17626);
            BaseLayerInfo dragLayerInfo = item.dragLayerInfo;
            ANRTrace.end(17626);
            return dragLayerInfo;
        }

        public final boolean isMultiSelectOf(DragLayerInfoItem item) {
            ANRTrace.begin(17628);
            boolean multiSelect = item.isMultiSelect();
            ANRTrace.end(17628);
            return multiSelect;
        }

        /**
         * True only when a multi-select group is set, contains the dragged layer and has more than
         * one sub layer; a one-member selection drags like a single layer.
         */
        private final boolean isMultiSelect() {
            ANRTrace.begin(17614);
            GroupLayerInfo multiSelectGroupLayerInfo = LayerManageListLayout.this.getMultiSelectGroupLayerInfo();
            boolean z = false;
            if (multiSelectGroupLayerInfo != null && multiSelectGroupLayerInfo.contains(this.dragLayerInfo)) {
                GroupLayerInfo multiSelectGroupLayerInfo2 = LayerManageListLayout.this.getMultiSelectGroupLayerInfo();
                if ((multiSelectGroupLayerInfo2 == null || multiSelectGroupLayerInfo2.getSubLayerInfos() == null ? 0 : multiSelectGroupLayerInfo2.getSubLayerInfos().size()) > 1) {
                    z = true;
                }
            }
            ANRTrace.end(17614);
            return z;
        }

        /**
         * Parks a carried layer's container at the given corner of the dragged frame. It marks the
         * container as dragging, so layoutItem leaves it in place, and as detached, so
         * computeTotalLength skips it; then it lifts the container to elevation 21 and fades it
         * out.
         */
        private final void startDragAnimation(BaseLayerInfo layerInfo, int left, int top) {
            ANRTrace.begin(17619);
            LayerItemFrame layerItemFrame = LayerManageListLayout.this.getContainerItemFrames().get(layerInfo.getParentKey());
            if (layerItemFrame != null) {
                layerItemFrame.setDragging(true);
                LayerItemFrame.animateTo$default(layerItemFrame, left, top, false, 0L, null, 28, null);
                layerItemFrame.setDetached(true);
                layerItemFrame.getItemView().setElevation(21.0f);
                LayerItemFrame.animateAlpha$default(layerItemFrame, 0.0f, null, 2, null);
            }
            ANRTrace.end(17619);
        }

        /**
         * Undoes startDragAnimation for one carried layer: the container counts for layout again
         * and fades back in, with a callback that receives the frame.
         */
        private final void onContainerEndAttachDrag(BaseLayerInfo layerInfo) {
            ANRTrace.begin(17620);
            LayerItemFrame layerItemFrame = LayerManageListLayout.this.getContainerItemFrames().get(layerInfo.getParentKey());
            if (layerItemFrame != null) {
                layerItemFrame.setDragging(false);
                layerItemFrame.setDetached(false);
                layerItemFrame.animateAlpha(1.0f, new LayerManageListLayoutContainerElevationResetCallback(layerItemFrame));
            }
            ANRTrace.end(17620);
        }

        /**
         * Shrinks a carried thumbnail to 48% around its top-left corner and moves it to its slot.
         * order counts from the end of the sub list, so the first sub layer gets the highest
         * order. Example: total 5 gives orders 4 down to 0; orders 0 to 3 take the four grid
         * slots, and order 4 fades to 0 and is parked on slot 3. With a total of 2 or less,
         * subDragPoints[order] is used.
         */
        private final void fanOutThumbnail(BaseLayerInfo layerInfo, int order, int total) {
            ANRTrace.begin(17621);
            LayerItemFrame layerItemFrame = LayerManageListLayout.this.getThumbnailItemFrames().get(layerInfo.getParentKey());
            if (layerItemFrame != null) {
                layerItemFrame.getItemView().setPivotX(0.0f);
                layerItemFrame.getItemView().setPivotY(0.0f);
                ViewPropertyAnimator animate = layerItemFrame.getItemView().animate();
                animate.scaleX(0.48f);
                animate.scaleY(0.48f);
                if (order > 3) {
                    animate.alpha(0.0f);
                }
                animate.start();
                if (total > 2) {
                    Point point = this.focusDragPoints[RangesKt.coerceAtMost(order, 3)];
                    LayerItemFrame.animateTo$default(layerItemFrame, point.x, point.y, false, 0L, null, 28, null);
                } else {
                    Point point2 = this.subDragPoints[order];
                    LayerItemFrame.animateTo$default(layerItemFrame, point2.x, point2.y, false, 0L, null, 28, null);
                }
            }
            ANRTrace.end(17621);
        }

        /**
         * Returns a thumbnail to its resting spot at (8dp, 8dp) at full size and opacity. The
         * running animation is cancelled first so it can't overwrite the new targets.
         */
        private final void resetThumbnail(BaseLayerInfo layerInfo) {
            ANRTrace.begin(17622);
            LayerItemFrame layerItemFrame = LayerManageListLayout.this.getThumbnailItemFrames().get(layerInfo.getParentKey());
            if (layerItemFrame != null) {
                LayerItemFrame.animateTo$default(layerItemFrame, ViewUtils.dpToPx(8), ViewUtils.dpToPx(8), false, 0L, null, 28, null);
                layerItemFrame.getItemView().animate().cancel();
                layerItemFrame.getItemView().animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setListener(new LayerManageListLayoutDragLayerInfoItemDragEndAnimatorListener(layerItemFrame)).start();
            }
            ANRTrace.end(17622);
        }

        /**
         * Always allows deletion, so dropAllowed is true for every drag.
         */
        private final boolean canDrop() {
            ANRTrace.begin(17623);
            ANRTrace.end(17623);
            return true;
        }

        // The delete zone is a square centred on the right edge, halfway down the list.
        private final boolean isInDeleteZone() {
            // The rect spans 110dp each way around the point at the inset right edge and the
            // vertical middle. The test point is 10dp left of the dragged container's left side,
            // at the container's vertical centre converted from content to screen space by
            // subtracting scrollLength. Example at 1px per dp with a 700 by 1000 view and no
            // inset: the zone covers x 590..810 and y 390..610.
            ANRTrace.begin(17613);
            Rect rect = new Rect();
            rect.left = (LayerManageListLayout.this.getWidth() - DeviceUtils.getEdgeInset()) - ViewUtils.dpToPx(110);
            rect.right = rect.left + ViewUtils.dpToPx(220);
            rect.top = (LayerManageListLayout.this.getHeight() / 2) - ViewUtils.dpToPx(110);
            rect.bottom = (LayerManageListLayout.this.getHeight() / 2) + ViewUtils.dpToPx(110);
            LayerItemFrame layerItemFrame = LayerManageListLayout.this.getContainerItemFrames().get(this.dragLayerInfo.getParentKey());
            int i = layerItemFrame.getTouchRect().left - ViewUtils.dpToPx(10);
            LayerItemFrame layerItemFrame2 = LayerManageListLayout.this.getContainerItemFrames().get(this.dragLayerInfo.getParentKey());
            boolean contains = rect.contains(i, layerItemFrame2.getTouchRect().centerY() - LayerManageListLayout.this.getScrollLength());
            ANRTrace.end(17613);
            return contains;
        }

        /**
         * Picks the slot for the dragged frame from its current rect. Returns -1 when the rect is
         * missing or the frame has slid more than half its width past the left edge, which
         * detaches the layer. Otherwise it walks the list for the first item whose target centre
         * lies below the frame's centre, and steps back one index if the previous item was nearer.
         * It returns that index if canInsertBetween allows it and the index isn't the last one; in
         * every other case currentIndex is kept.
         */
        private final int findInsertIndex(int currentIndex, BaseLayerInfo dragLayer, Rect finalRect) {
            ANRTrace.begin(17624);
            if (finalRect == null || finalRect.left < (-finalRect.width()) / 2) {
                ANRTrace.end(17624);
                return -1;
            }
            // Distance to the previous item. Starting at MAX_VALUE means the first item never
            // steps back.
            float lastDistance = Float.MAX_VALUE;
            int i = 0;
            for (BaseLayerInfo baseLayerInfo : LayerManageListLayout.this.getLayoutInfoList()) {
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                LayerItemFrame layerItemFrame = LayerManageListLayout.this.getContainerItemFrames().get(baseLayerInfo.getParentKey());
                // An item without a frame keeps the previous distance and can never end the walk.
                float distance = lastDistance;
                if (layerItemFrame != null) {
                    distance = finalRect.centerY() - layerItemFrame.getTargetRect().centerY();
                    if (distance < 0) {
                        // Example with 64px items at target centres 32, 96 and 160, the frame
                        // centre at 120 and currentIndex 0: the distances are 88, 24 and -40.
                        // Since 40 isn't below 24, i steps back to 1.
                        if (!(-distance < lastDistance)) {
                            i = RangesKt.coerceAtLeast(i - 1, 0);
                        }
                        int n;
                        // When the dragged layer sits above i it is still in the list, so after
                        // the move its neighbours would be items i and i+1. In the example this
                        // gives n 2, and items 1 and 2 are checked.
                        if (currentIndex < i && currentIndex != -1) {
                            n = i + 1;
                        } else {
                            n = i;
                        }
                        int result = currentIndex;
                        if (canInsertBetween(dragLayer, ViewUtils.safeGet(LayerManageListLayout.this.getLayoutInfoList(), n - 1), ViewUtils.safeGet(LayerManageListLayout.this.getLayoutInfoList(), n))) {
                            // The last index is never returned on this path, so a drag can't reach
                            // the last slot through it.
                            if (i != LayerManageListLayout.this.getLayoutInfoList().size() - 1) {
                                result = i;
                            }
                        }
                        ANRTrace.end(17624);
                        return result;
                    }
                }
                i++;
                lastDistance = distance;
            }
            ANRTrace.end(17624);
            return currentIndex;
        }

        /**
         * Animates the dragged container, and each other carried container, by the same delta
         * using the 200 duration. The dragged layer is skipped in the loop because a multi-select
         * drag also carries it in groupedLayers.
         */
        private final void moveContainers(int deltaX, int deltaY) {
            ANRTrace.begin(17611);
            LayerItemFrame layerItemFrame = LayerManageListLayout.this.getContainerItemFrames().get(this.dragLayerInfo.getParentKey());
            if (layerItemFrame != null) {
                LayerItemFrame.animateTo$default(layerItemFrame, deltaX + layerItemFrame.getCurrentRect().left, deltaY + layerItemFrame.getCurrentRect().top, false, 200L, null, 20, null);
            }
            for (BaseLayerInfo baseLayerInfo : this.groupedLayers) {
                if (!Intrinsics.areEqual(this.dragLayerInfo, baseLayerInfo)) {
                    LayerItemFrame layerItemFrame2 = LayerManageListLayout.this.getContainerItemFrames().get(baseLayerInfo.getParentKey());
                    if (layerItemFrame2 != null) {
                        LayerItemFrame.animateTo$default(layerItemFrame2, deltaX + layerItemFrame2.getCurrentRect().left, deltaY + layerItemFrame2.getCurrentRect().top, false, 200L, null, 20, null);
                    }
                }
            }
            ANRTrace.end(17611);
        }

        /**
         * Same movement as moveContainers but applied at once, so the frames track the finger
         * without lag.
         */
        public final void shiftContainers(int deltaX, int deltaY) {
            ANRTrace.begin(17610);
            LayerItemFrame layerItemFrame = LayerManageListLayout.this.getContainerItemFrames().get(this.dragLayerInfo.getParentKey());
            if (layerItemFrame != null) {
                layerItemFrame.offsetBy(deltaX, deltaY);
            }
            for (BaseLayerInfo baseLayerInfo : this.groupedLayers) {
                if (!Intrinsics.areEqual(this.dragLayerInfo, baseLayerInfo)) {
                    LayerItemFrame layerItemFrame2 = LayerManageListLayout.this.getContainerItemFrames().get(baseLayerInfo.getParentKey());
                    if (layerItemFrame2 != null) {
                        layerItemFrame2.offsetBy(deltaX, deltaY);
                    }
                }
            }
            ANRTrace.end(17610);
        }

        /**
         * Sends every affected container toward one point, half a container width in from the
         * inset right edge and at the list's vertical middle. While they move, the containers fade
         * and shrink to 30% around a pivot placed half the view's height from its left edge, and
         * the thumbnails fade. Carried layers are handled first; the dragged container's own move
         * is the only one given a callback.
         */
        public final void delete() {
            ANRTrace.begin(17612);
            int width = LayerManageListLayout.this.getWidth() - DeviceUtils.getEdgeInset();
            // scrollLength is added because frame positions are in content coordinates.
            int height = (LayerManageListLayout.this.getHeight() / 2) + LayerManageListLayout.this.getScrollLength();
            for (BaseLayerInfo baseLayerInfo : this.groupedLayers) {
                BaseLayerInfo baseLayerInfo2 = this.dragLayerInfo;
                // For a dragged group, each carried sub layer is offset vertically by half of
                // SPACING and its pivot is moved left by half of EDGE_GAP. For other drags, the
                // dragged layer is skipped in this loop and handled after it.
                if (baseLayerInfo2 instanceof GroupLayerInfo) {
                    LayerItemFrame layerItemFrame = LayerManageListLayout.this.getContainerItemFrames().get(baseLayerInfo.getParentKey());
                    if (layerItemFrame != null) {
                        LayerItemFrame.animateTo$default(layerItemFrame, width - (LayerManageListLayout.Companion.getItemWidth() / 2), height - (LayerManageListLayout.Companion.getSpacing() / 2), false, LayerManageListLayout.Companion.getAnimDuration(), null, 20, null);
                    }
                    LayerItemFrame layerItemFrame2 = LayerManageListLayout.this.getContainerItemFrames().get(baseLayerInfo.getParentKey());
                    if (layerItemFrame2 != null) {
                        layerItemFrame2.fadeOut();
                    }
                    LayerItemFrame layerItemFrame3 = LayerManageListLayout.this.getContainerItemFrames().get(baseLayerInfo.getParentKey());
                    if (layerItemFrame3 != null) {
                        ViewGroup g = layerItemFrame3.getItemView();
                        if (g != null) {
                            g.setPivotX((g.getHeight() / 2.0f) - (LayerManageListLayout.Companion.getEdgeGap() / 2.0f));
                            g.setPivotY(0.0f);
                            g.animate().scaleX(0.3f).scaleY(0.3f).setDuration(LayerManageListLayout.Companion.getAnimDuration()).start();
                        }
                    }
                    LayerItemFrame layerItemFrame4 = LayerManageListLayout.this.getThumbnailItemFrames().get(baseLayerInfo.getParentKey());
                    if (layerItemFrame4 != null) {
                        layerItemFrame4.fadeOut();
                    }
                } else if (!Intrinsics.areEqual(baseLayerInfo, baseLayerInfo2)) {
                    LayerItemFrame layerItemFrame5 = LayerManageListLayout.this.getContainerItemFrames().get(baseLayerInfo.getParentKey());
                    if (layerItemFrame5 != null) {
                        LayerItemFrame.animateTo$default(layerItemFrame5, width - (LayerManageListLayout.Companion.getItemWidth() / 2), height - (LayerManageListLayout.Companion.getItemHeight() / 2), false, LayerManageListLayout.Companion.getAnimDuration(), null, 20, null);
                    }
                    LayerItemFrame layerItemFrame6 = LayerManageListLayout.this.getContainerItemFrames().get(baseLayerInfo.getParentKey());
                    if (layerItemFrame6 != null) {
                        layerItemFrame6.fadeOut();
                    }
                    LayerItemFrame layerItemFrame7 = LayerManageListLayout.this.getContainerItemFrames().get(baseLayerInfo.getParentKey());
                    if (layerItemFrame7 != null) {
                        ViewGroup g2 = layerItemFrame7.getItemView();
                        if (g2 != null) {
                            g2.setPivotX(g2.getHeight() / 2.0f);
                            g2.setPivotY(0.0f);
                            g2.animate().scaleX(0.3f).scaleY(0.3f).setDuration(LayerManageListLayout.Companion.getAnimDuration()).start();
                        }
                    }
                    LayerItemFrame layerItemFrame8 = LayerManageListLayout.this.getThumbnailItemFrames().get(baseLayerInfo.getParentKey());
                    if (layerItemFrame8 != null) {
                        layerItemFrame8.fadeOut();
                    }
                }
            }
            // The dragged layer itself fades, shrinks and loses its thumbnail, then moves with the
            // delete callback; mask 4 lets both the duration and the callback apply.
            LayerItemFrame layerItemFrame9 = LayerManageListLayout.this.getContainerItemFrames().get(this.dragLayerInfo.getParentKey());
            if (layerItemFrame9 != null) {
                layerItemFrame9.fadeOut();
            }
            LayerItemFrame layerItemFrame10 = LayerManageListLayout.this.getContainerItemFrames().get(this.dragLayerInfo.getParentKey());
            if (layerItemFrame10 != null) {
                ViewGroup g3 = layerItemFrame10.getItemView();
                if (g3 != null) {
                    g3.setPivotX(g3.getHeight() / 2.0f);
                    g3.setPivotY(0.0f);
                    g3.animate().scaleX(0.3f).scaleY(0.3f).setDuration(LayerManageListLayout.Companion.getAnimDuration()).start();
                }
            }
            LayerItemFrame layerItemFrame11 = LayerManageListLayout.this.getThumbnailItemFrames().get(this.dragLayerInfo.getParentKey());
            if (layerItemFrame11 != null) {
                layerItemFrame11.fadeOut();
            }
            LayerItemFrame layerItemFrame12 = LayerManageListLayout.this.getContainerItemFrames().get(this.dragLayerInfo.getParentKey());
            if (layerItemFrame12 != null) {
                LayerItemFrame.animateTo$default(layerItemFrame12, width - (LayerManageListLayout.Companion.getItemWidth() / 2), height - (LayerManageListLayout.Companion.getItemHeight() / 2), false, LayerManageListLayout.Companion.getAnimDuration(), new LayerManageListLayoutDeleteLayersCallback(this), 4, null);
            }
            ANRTrace.end(17612);
        }

        /**
         * Lifts the dragged container, then gathers the carried layers. Multi-select members and a
         * group's sub layers are collapsed onto the dragged frame, fanned out as thumbnails and
         * removed from layoutInfoList, while a single layer only slides its thumbnail to x 0. The
         * remaining items are then laid out again with animation, and insertIndex, dropAllowed and
         * the listener's visibility flag are set.
         */
        public final void onDragStart() {
            ANRTrace.begin(17615);
            LayerItemFrame layerItemFrame = LayerManageListLayout.this.getContainerItemFrames().get(this.dragLayerInfo.getParentKey());
            if (layerItemFrame != null) {
                layerItemFrame.setDragging(true);
                layerItemFrame.getItemView().setElevation(ViewUtils.dpToPxF(5));
                layerItemFrame.getViewHolder().onDragStart();
                if (isMultiSelect()) {
                    GroupLayerInfo multiSelectGroupLayerInfo = LayerManageListLayout.this.getMultiSelectGroupLayerInfo();
                    if (multiSelectGroupLayerInfo != null) {
                        int i = 0;
                        // Every member gets a thumbnail slot, the dragged one included, but only
                        // the others are collapsed and removed from the list. Prepending to
                        // groupedLayers reverses the sub list order.
                        for (Object obj : multiSelectGroupLayerInfo.getSubLayerInfos()) {
                            int i2 = i + 1;
                            if (i < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            Pair pair = (Pair) obj;
                            if (!Intrinsics.areEqual((FocusLayerInfo) pair.getFirst(), this.dragLayerInfo)) {
                                startDragAnimation((BaseLayerInfo) pair.getFirst(), layerItemFrame.getCurrentRect().left, layerItemFrame.getCurrentRect().top);
                                LayerManageListLayout.this.getLayoutInfoList().remove(pair.getFirst());
                            }
                            fanOutThumbnail((BaseLayerInfo) pair.getFirst(), (multiSelectGroupLayerInfo.getSubLayerInfos().size() - 1) - i, multiSelectGroupLayerInfo.getSubLayerInfos().size());
                            this.groupedLayers.add(0, (BaseLayerInfo) pair.getFirst());
                            i = i2;
                        }
                    }
                } else {
                    BaseLayerInfo baseLayerInfo = this.dragLayerInfo;
                    if (baseLayerInfo instanceof GroupLayerInfo) {
                        int i3 = 0;
                        for (Object obj2 : ((GroupLayerInfo) baseLayerInfo).getSubLayerInfos()) {
                            int i4 = i3 + 1;
                            if (i3 < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            Pair pair2 = (Pair) obj2;
                            // Sub layers collapse onto the group frame's bottom-left corner.
                            startDragAnimation((BaseLayerInfo) pair2.getFirst(), layerItemFrame.getCurrentRect().left, layerItemFrame.getCurrentRect().bottom);
                            fanOutThumbnail((BaseLayerInfo) pair2.getFirst(), (((GroupLayerInfo) this.dragLayerInfo).getSubLayerInfos().size() - 1) - i3, ((GroupLayerInfo) this.dragLayerInfo).getSubLayerInfos().size());
                            LayerManageListLayout.this.getLayoutInfoList().remove(pair2.getFirst());
                            this.groupedLayers.add(0, (BaseLayerInfo) pair2.getFirst());
                            i3 = i4;
                        }
                        // The group frame grows to SPACING for the drag; onEndDrag sets it back to
                        // EDGE_GAP.
                        layerItemFrame.setFrameHeight(LayerManageListLayout.Companion.getSpacing());
                        layerItemFrame.applyFrameSize();
                    } else {
                        LayerItemFrame layerItemFrame2 = LayerManageListLayout.this.getThumbnailItemFrames().get(this.dragLayerInfo.getParentKey());
                        if (layerItemFrame2 != null) {
                            LayerItemFrame.animateTo$default(layerItemFrame2, 0, ViewUtils.dpToPx(8), false, 0L, null, 28, null);
                        }
                    }
                }
                // The removals shift the items before the dragged one, so layoutOffset is set to
                // keep the dragged item's slot at its frame's current top. Example: a frame top of
                // 300 with 128 of item height before it gives an offset of 172.
                LayerManageListLayout.this.setLayoutOffset(layerItemFrame.getTouchRect().top - LayerManageListLayout.itemOffsetOf(LayerManageListLayout.this, this.dragLayerInfo));
            }
            LayerManageListLayout.layoutItemsDefault(LayerManageListLayout.this, 0, true, 1, null);
            LayerManageListLayout.relayoutAll(LayerManageListLayout.this);
            // Read after the removals, so it is the dragged layer's index in the shortened list.
            this.insertIndex = LayerManageListLayout.this.getLayoutInfoList().indexOf(this.dragLayerInfo);
            this.dropAllowed = canDrop();
            // The listener learns whether deleting is possible for this drag.
            NoOpStudioListener dragLayerListener = LayerManageListLayout.this.getDragLayerListener();
            if (dragLayerListener != null) {
                dragLayerListener.onVisibilityChanged(this.dropAllowed);
            }
            ANRTrace.end(17615);
        }

        /**
         * Rules for where a layer may sit, given its neighbours above (prev) and below (next) in
         * display order. A slot next to the layer itself is always allowed. A layer that belongs
         * to a group may only follow its group's header or another layer of the same group. Any
         * other layer may go at the top, but never straight after a group header and never just
         * before a grouped layer, so it can't land inside a group.
         */
        private final boolean canInsertBetween(BaseLayerInfo dragLayer, BaseLayerInfo prevLayer, BaseLayerInfo nextLayer) {
            ANRTrace.begin(17625);
            if (Intrinsics.areEqual(dragLayer, prevLayer) || Intrinsics.areEqual(dragLayer, nextLayer)) {
                ANRTrace.end(17625);
                return true;
            }
            if (dragLayer instanceof FocusLayerInfo && ((FocusLayerInfo) dragLayer).getGroupLayerInfo() != null) {
                if (prevLayer instanceof FocusLayerInfo) {
                    FocusLayerInfo focusLayerInfo = (FocusLayerInfo) prevLayer;
                    if (Intrinsics.areEqual(focusLayerInfo.getGroupLayerInfo(), ((FocusLayerInfo) dragLayer).getGroupLayerInfo())) {
                        ANRTrace.end(17625);
                        return true;
                    }
                }
                if (Intrinsics.areEqual(prevLayer, ((FocusLayerInfo) dragLayer).getGroupLayerInfo())) {
                    ANRTrace.end(17625);
                    return true;
                }
                ANRTrace.end(17625);
                return false;
            }
            if (prevLayer == null) {
                ANRTrace.end(17625);
                return true;
            } else if (prevLayer instanceof GroupLayerInfo) {
                ANRTrace.end(17625);
                return false;
            } else {
                if (nextLayer instanceof FocusLayerInfo) {
                    if (!(((FocusLayerInfo) nextLayer).getGroupLayerInfo() == null)) {
                        ANRTrace.end(17625);
                        return false;
                    }
                }
                ANRTrace.end(17625);
                return true;
            }
        }

        /**
         * Compares the dragged layer's current index with findInsertIndex and applies the change.
         * A result of -1 takes the layer out of the list and marks it detached; a layer coming
         * back from -1 is put in at the found slot; any other change moves it. insertIndex records
         * only real slots, so a detached drag still remembers where it last was. Items are laid
         * out again only when something changed.
         */
        private final void reorderLayers() {
            ANRTrace.begin(17618);
            LayerItemFrame layerItemFrame = LayerManageListLayout.this.getContainerItemFrames().get(this.dragLayerInfo.getParentKey());
            if (layerItemFrame != null) {
                int indexOf = LayerManageListLayout.this.getLayoutInfoList().indexOf(this.dragLayerInfo);
                int findInsertIndex = findInsertIndex(indexOf, this.dragLayerInfo, layerItemFrame.getCurrentRect());
                if (indexOf != findInsertIndex) {
                    if (findInsertIndex == -1) {
                        LayerManageListLayout.this.getLayoutInfoList().remove(this.dragLayerInfo);
                        layerItemFrame.setDetached(true);
                    } else if (indexOf == -1) {
                        this.insertIndex = findInsertIndex;
                        LayerManageListLayout.this.getLayoutInfoList().add(findInsertIndex, this.dragLayerInfo);
                        layerItemFrame.setDetached(false);
                    } else {
                        this.insertIndex = findInsertIndex;
                        LayerManageListLayout.this.getLayoutInfoList().remove(this.dragLayerInfo);
                        LayerManageListLayout.this.getLayoutInfoList().add(findInsertIndex, this.dragLayerInfo);
                    }
                    LayerManageListLayout.layoutItemsDefault(LayerManageListLayout.this, 0, true, 1, null);
                    LayerManageListLayout.relayoutAll(LayerManageListLayout.this);
                }
            }
            ANRTrace.end(17618);
        }

        /**
         * Works in three phases by horizontal travel. Before the threshold, the containers follow
         * only vertically while the thumbnails slide by 4/15 of the travel. Crossing the threshold
         * marks the drag as moved, vibrates, and animates the containers out by the travel minus
         * 30dp; after that every delta moves them at once. Each call then updates the list order,
         * the delete-zone dimming and the listener's progress.
         */
        public final void onDrag(int deltaX, int deltaY) {
            ANRTrace.begin(17617);
            // The delta is added in every phase, so accumulatedDelta always holds the full
            // horizontal travel.
            int i = this.accumulatedDelta + deltaX;
            this.accumulatedDelta = i;
            if (this.moved) {
                shiftContainers(deltaX, deltaY);
            } else if (Math.abs(i) > LayerManageListLayout.Companion.getDragThreshold()) {
                this.moved = true;
                VibratorUtil.vibrate(30);
                // Example at 1px per dp: a travel of -90 passes 88 and leaves -120 here, which
                // both moves the containers and becomes the new travel.
                int n = this.accumulatedDelta - ViewUtils.dpToPx(30);
                this.accumulatedDelta = n;
                moveContainers(n, deltaY);
                LayerItemFrame layerItemFrame = LayerManageListLayout.this.getContainerItemFrames().get(this.dragLayerInfo.getParentKey());
                if (layerItemFrame != null) {
                    BaseLayerViewHolder m = layerItemFrame.getViewHolder();
                    if (m != null) {
                        m.onDragStart();
                    }
                }
                LayerItemFrame layerItemFrame2 = LayerManageListLayout.this.getThumbnailItemFrames().get(this.dragLayerInfo.getParentKey());
                if (layerItemFrame2 != null) {
                    // Once the drag has moved, the dragged thumbnail goes back to x 0 and the
                    // carried ones to their plain slots, dropping the nudge from before the
                    // threshold.
                    LayerItemFrame.animateTo$default(layerItemFrame2, 0, layerItemFrame2.getCurrentRect().top, false, 0L, null, 28, null);
                }
                int i2 = 0;
                for (Object obj : this.groupedLayers) {
                    int i3 = i2 + 1;
                    if (i2 < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    BaseLayerInfo baseLayerInfo = (BaseLayerInfo) obj;
                    LayerItemFrame layerItemFrame3 = LayerManageListLayout.this.getThumbnailItemFrames().get(baseLayerInfo.getParentKey());
                    if (layerItemFrame3 != null) {
                        if (this.groupedLayers.size() > 2) {
                            Point point = this.focusDragPoints[RangesKt.coerceAtMost(i2, 3)];
                            LayerItemFrame.animateTo$default(layerItemFrame3, point.x, point.y, false, 0L, null, 28, null);
                        } else {
                            Point point2 = this.subDragPoints[i2];
                            LayerItemFrame.animateTo$default(layerItemFrame3, point2.x, point2.y, false, 0L, null, 28, null);
                        }
                    }
                    i2 = i3;
                }
            } else {
                shiftContainers(0, deltaY);
                // Example: a travel of -60 gives -16, the nudge handed to the view holder and
                // added to every thumbnail's x.
                int i4 = (this.accumulatedDelta * 4) / 15;
                LayerItemFrame layerItemFrame4 = LayerManageListLayout.this.getContainerItemFrames().get(this.dragLayerInfo.getParentKey());
                if (layerItemFrame4 != null) {
                    BaseLayerViewHolder m2 = layerItemFrame4.getViewHolder();
                    if (m2 != null) {
                        m2.onItemSelected(i4);
                    }
                }
                LayerItemFrame layerItemFrame5 = LayerManageListLayout.this.getThumbnailItemFrames().get(this.dragLayerInfo.getParentKey());
                if (layerItemFrame5 != null) {
                    layerItemFrame5.moveTo(i4, layerItemFrame5.getCurrentRect().top);
                }
                int i5 = 0;
                for (Object obj2 : this.groupedLayers) {
                    int i6 = i5 + 1;
                    if (i5 < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    BaseLayerInfo baseLayerInfo2 = (BaseLayerInfo) obj2;
                    LayerItemFrame layerItemFrame6 = LayerManageListLayout.this.getThumbnailItemFrames().get(baseLayerInfo2.getParentKey());
                    if (layerItemFrame6 != null) {
                        if (this.groupedLayers.size() > 2) {
                            Point point3 = this.focusDragPoints[RangesKt.coerceAtMost(i5, 3)];
                            layerItemFrame6.moveTo(point3.x + i4, point3.y);
                        } else {
                            Point point4 = this.subDragPoints[i5];
                            layerItemFrame6.moveTo(point4.x + i4, point4.y);
                        }
                    }
                    i5 = i6;
                }
            }
            reorderLayers();
            // Outside the zone everything is fully opaque; inside it, the container is dimmed to
            // 0.5 and the thumbnails to 0.25.
            if (!this.dropAllowed || !isInDeleteZone()) {
                LayerItemFrame layerItemFrame7 = LayerManageListLayout.this.getContainerItemFrames().get(this.dragLayerInfo.getParentKey());
                if (layerItemFrame7 != null) {
                    layerItemFrame7.setFrameAlpha(1.0f);
                }
                LayerItemFrame layerItemFrame8 = LayerManageListLayout.this.getThumbnailItemFrames().get(this.dragLayerInfo.getParentKey());
                if (layerItemFrame8 != null) {
                    layerItemFrame8.setFrameAlpha(1.0f);
                }
                for (BaseLayerInfo baseLayerInfo3 : this.groupedLayers) {
                    LayerItemFrame layerItemFrame9 = LayerManageListLayout.this.getThumbnailItemFrames().get(baseLayerInfo3.getParentKey());
                    if (layerItemFrame9 != null) {
                        layerItemFrame9.setFrameAlpha(1.0f);
                    }
                }
            } else {
                LayerItemFrame layerItemFrame10 = LayerManageListLayout.this.getContainerItemFrames().get(this.dragLayerInfo.getParentKey());
                if (layerItemFrame10 != null) {
                    layerItemFrame10.setFrameAlpha(0.5f);
                }
                LayerItemFrame layerItemFrame11 = LayerManageListLayout.this.getThumbnailItemFrames().get(this.dragLayerInfo.getParentKey());
                if (layerItemFrame11 != null) {
                    layerItemFrame11.setFrameAlpha(0.25f);
                }
                for (BaseLayerInfo baseLayerInfo4 : this.groupedLayers) {
                    LayerItemFrame layerItemFrame12 = LayerManageListLayout.this.getThumbnailItemFrames().get(baseLayerInfo4.getParentKey());
                    if (layerItemFrame12 != null) {
                        layerItemFrame12.setFrameAlpha(0.25f);
                    }
                }
            }
            NoOpStudioListener dragLayerListener = LayerManageListLayout.this.getDragLayerListener();
            if (dragLayerListener != null) {
                // Progress is how far the leftward travel goes past the threshold, floored at 0.
                // Example at 1px per dp: a travel of -120 with threshold 88 gives 32.
                float progress = RangesKt.coerceAtLeast(((float) (-this.accumulatedDelta)) - LayerManageListLayout.Companion.getDragThreshold(), 0.0f);
                dragLayerListener.onProgress(progress, isInDeleteZone() && this.dropAllowed);
            }
            ANRTrace.end(17617);
        }

        /**
         * Runs on finger-up. Inside the delete zone it deletes and reports true to onFlagChanged.
         * Otherwise it reports false, ends the drag look, puts a detached layer back at
         * insertIndex, reinserts the carried layers around the dragged one and reports the new
         * order. In both cases the total length, the centring offset, the layout and the scroll
         * are refreshed afterwards.
         */
        public final void onEndDrag() {
            ANRTrace.begin(17616);
            LayerItemFrame layerItemFrame = LayerManageListLayout.this.getContainerItemFrames().get(this.dragLayerInfo.getParentKey());
            if (layerItemFrame != null) {
                if (isInDeleteZone() && this.dropAllowed) {
                    delete();
                    NoOpStudioListener dragLayerListener = LayerManageListLayout.this.getDragLayerListener();
                    if (dragLayerListener != null) {
                        dragLayerListener.onFlagChanged(true);
                    }
                } else {
                    NoOpStudioListener dragLayerListener2 = LayerManageListLayout.this.getDragLayerListener();
                    if (dragLayerListener2 != null) {
                        dragLayerListener2.onFlagChanged(false);
                    }
                    layerItemFrame.setDragging(false);
                    layerItemFrame.getViewHolder().onEndDrag(new LayerManageListLayoutEndDragElevationCallback(layerItemFrame, this));
                    // A layer released while past the left edge is still detached, so it returns
                    // to the last valid slot.
                    if (layerItemFrame.isDetached()) {
                        LayerManageListLayout.this.getLayoutInfoList().add(this.insertIndex, this.dragLayerInfo);
                        layerItemFrame.setDetached(false);
                    }
                    if (isMultiSelect()) {
                        // Members that came before the dragged layer in groupedLayers go before it
                        // in the list and later ones go after it, keeping groupedLayers order.
                        // Example: groupedLayers C, B, A with B dragged and sitting at index 5
                        // ends as C at 5, B at 6 and A at 7.
                        int indexOf = this.groupedLayers.indexOf(this.dragLayerInfo);
                        int indexOf2 = LayerManageListLayout.this.getLayoutInfoList().indexOf(this.dragLayerInfo);
                        int i = 0;
                        for (Object obj : this.groupedLayers) {
                            int i2 = i + 1;
                            if (i < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            BaseLayerInfo baseLayerInfo = (BaseLayerInfo) obj;
                            if (!Intrinsics.areEqual(baseLayerInfo, this.dragLayerInfo)) {
                                onContainerEndAttachDrag(baseLayerInfo);
                                if (i < indexOf) {
                                    int i4 = indexOf2 + 1;
                                    LayerManageListLayout.this.getLayoutInfoList().add(indexOf2, baseLayerInfo);
                                    indexOf2 = i4;
                                } else {
                                    indexOf2++;
                                    LayerManageListLayout.this.getLayoutInfoList().add(indexOf2, baseLayerInfo);
                                }
                            }
                            resetThumbnail(baseLayerInfo);
                            i = i2;
                        }
                    } else if (this.dragLayerInfo instanceof GroupLayerInfo) {
                        // Sub layers go back one by one right after the group, advancing
                        // insertIndex each time, so they keep groupedLayers order.
                        for (BaseLayerInfo baseLayerInfo2 : this.groupedLayers) {
                            onContainerEndAttachDrag(baseLayerInfo2);
                            resetThumbnail(baseLayerInfo2);
                            ArrayList<BaseLayerInfo> layoutInfoList = LayerManageListLayout.this.getLayoutInfoList();
                            int i5 = this.insertIndex + 1;
                            this.insertIndex = i5;
                            layoutInfoList.add(i5, baseLayerInfo2);
                        }
                        // The group frame shrinks back to EDGE_GAP.
                        layerItemFrame.setFrameHeight(LayerManageListLayout.Companion.getEdgeGap());
                        layerItemFrame.applyFrameSize();
                    } else {
                        LayerItemFrame layerItemFrame2 = LayerManageListLayout.this.getThumbnailItemFrames().get(this.dragLayerInfo.getParentKey());
                        if (layerItemFrame2 != null) {
                            LayerItemFrame.animateTo$default(layerItemFrame2, ViewUtils.dpToPx(8), ViewUtils.dpToPx(8), false, 0L, null, 28, null);
                        }
                    }
                    // The new order is reported only on a release that doesn't delete.
                    LayerManageListLayout.this.notifyLayerInfosChanged();
                }
            }
            LayerManageListLayout.this.setTotalLength(LayerManageListLayout.this.computeTotalLength());
            // Content shorter than the view is centred; for example, height 1000 and total 640
            // give 180. Taller content starts at 0.
            LayerManageListLayout.this.setLayoutOffset(RangesKt.coerceAtLeast((LayerManageListLayout.this.getHeight() - LayerManageListLayout.this.getTotalLength()) / 2, 0));
            LayerManageListLayout.layoutItemsDefault(LayerManageListLayout.this, 0, true, 1, null);
            // The smooth clamp animates the scroll back when the list is now shorter than the
            // scroll position.
            LayerManageListLayout.clampScrollOf(LayerManageListLayout.this, true);
            LayerManageListLayout.relayoutAll(LayerManageListLayout.this);
            ANRTrace.end(17616);
        }

        /**
         * Sets the thumbnail slots in dp. dropAllowed starts true, and insertIndex stays -1 until
         * onDragStart runs.
         */
        public DragLayerInfoItem(BaseLayerInfo dragLayerInfo) {
            this.dragLayerInfo = dragLayerInfo;
            this.groupedLayers = new ArrayList<>();
            this.insertIndex = -1;
            this.focusDragPoints = new Point[]{new Point(ViewUtils.dpToPx(0), ViewUtils.dpToPx(8)), new Point(ViewUtils.dpToPx(26), ViewUtils.dpToPx(8)), new Point(ViewUtils.dpToPx(0), ViewUtils.dpToPx(34)), new Point(ViewUtils.dpToPx(26), ViewUtils.dpToPx(34))};
            this.subDragPoints = new Point[]{new Point(ViewUtils.dpToPx(0), ViewUtils.dpToPx(20)), new Point(ViewUtils.dpToPx(26), ViewUtils.dpToPx(20))};
            this.dropAllowed = true;
        }

        public final int getInsertIndex() {
            ANRTrace.begin(17608);
            int i = this.insertIndex;
            ANRTrace.end(17608);
            return i;
        }

        public final void setInsertIndex(int i) {
            ANRTrace.begin(17609);
            this.insertIndex = i;
            ANRTrace.end(17609);
        }
    }

    /**
     * Instance forwarders to the static size and timing values, for callers that go through
     * Companion.
     */
    public static final class Companion {
        private Companion() {
        }

        public final long getAnimDuration() {
            ANRTrace.begin(21321);
            long animDuration = LayerManageListLayout.getAnimDuration();
            ANRTrace.end(21321);
            return animDuration;
        }

        public final float getDragThreshold() {
            ANRTrace.begin(21316);
            float dragThreshold = LayerManageListLayout.getDragThreshold();
            ANRTrace.end(21316);
            return dragThreshold;
        }

        public final int getSpacing() {
            ANRTrace.begin(21320);
            int spacing = LayerManageListLayout.getSpacing();
            ANRTrace.end(21320);
            return spacing;
        }

        public final int getEdgeGap() {
            ANRTrace.begin(21319);
            int edgeGap = LayerManageListLayout.getEdgeGap();
            ANRTrace.end(21319);
            return edgeGap;
        }

        public final int getItemHeight() {
            ANRTrace.begin(21317);
            int itemHeight = LayerManageListLayout.getItemHeight();
            ANRTrace.end(21317);
            return itemHeight;
        }

        public final int getItemWidth() {
            ANRTrace.begin(21318);
            int itemWidth = LayerManageListLayout.getItemWidth();
            ANRTrace.end(21318);
            return itemWidth;
        }

        /**
         * Constructor taking the Kotlin marker; the static initializer calls it with null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Applies a Kotlin-style default: when bit 2 of the mask is set, smooth becomes true before
     * forwarding.
     */
    public static void scrollToItem$default(LayerManageListLayout layerManageListLayout, BaseLayerInfo baseLayerInfo, boolean z, int i2, Object obj) {
        ANRTrace.begin(14363);
        if ((i2 & 2) != 0) {
            z = true;
        }
        layerManageListLayout.scrollToItem(baseLayerInfo, z);
        ANRTrace.end(14363);
    }

    /** Scrolls smoothly to the layer's item, the default the Kotlin callers leave out. */
    public final void scrollToItem(@Nullable BaseLayerInfo layerInfo) {
        scrollToItem(layerInfo, true);
    }

    /** Shows the group's members as multi-selected (null clears it) and lays the items out again. */
    public final void setMultiSelectGroup(@Nullable GroupLayerInfo groupLayerInfo) {
        setMultiSelectGroupLayerInfo(groupLayerInfo);
        requestLayout();
    }

    /**
     * Makes the container for a layer and adds its view to this layout. Groups get a
     * GroupContainerViewHolder that is EDGE_GAP tall, and all other layers a
     * NormalContainerViewHolder that is CONTAINER_HEIGHT tall; both are CONTAINER_WIDTH wide. Each
     * frame gets a layout callback bound to it.
     */
    private final LayerItemFrame createContainer(BaseLayerInfo layerInfo) {
        ANRTrace.begin(14368);
        if (layerInfo instanceof GroupLayerInfo) {
            Context context = getContext();
            GroupContainerViewHolder groupContainerViewHolder = new GroupContainerViewHolder(context, this);
            LayerItemFrame groupFrame = new LayerItemFrame(groupContainerViewHolder, CONTAINER_WIDTH, EDGE_GAP);
            addView(groupFrame.getItemView(), CONTAINER_WIDTH, EDGE_GAP);
            groupFrame.setLayoutCallback(new LayerManageListLayoutGroupContainerLayoutCallback(groupFrame, this));
            ANRTrace.end(14368);
            return groupFrame;
        }
        Context context2 = getContext();
        NormalContainerViewHolder normalContainerViewHolder = new NormalContainerViewHolder(context2, this);
        LayerItemFrame normalFrame = new LayerItemFrame(normalContainerViewHolder, CONTAINER_WIDTH, CONTAINER_HEIGHT);
        addView(normalFrame.getItemView(), CONTAINER_WIDTH, CONTAINER_HEIGHT);
        normalFrame.setLayoutCallback(new LayerManageListLayoutNormalContainerLayoutCallback(normalFrame, this));
        ANRTrace.end(14368);
        return normalFrame;
    }

    /**
     * Makes the 48dp thumbnail of a non-group layer inside parent, which is its container's view,
     * so the thumbnail moves with the container; it rests at (8dp, 8dp). Returns null for groups,
     * which have no thumbnail.
     */
    private final LayerItemFrame createLayerItemView(BaseLayerInfo layerInfo, ViewGroup parent) {
        ANRTrace.begin(14369);
        LayerItemFrame layerItemFrame = null;
        if (!(layerInfo instanceof GroupLayerInfo)) {
            Context context = getContext();
            layerItemFrame = new LayerItemFrame(new LayerThumbnailViewHolder(context, this), ViewUtils.dpToPx(48), ViewUtils.dpToPx(48));
            parent.addView(layerItemFrame.getItemView());
            layerItemFrame.getItemView().setElevation(ViewUtils.dpToPxF(1));
            layerItemFrame.setLayoutCallback(new LayerManageListLayoutThumbnailLayoutCallback(layerItemFrame));
            layerItemFrame.moveTo(ViewUtils.dpToPx(8), ViewUtils.dpToPx(8));
        }
        ANRTrace.end(14369);
        return layerItemFrame;
    }

    /**
     * Drops a layer's container and thumbnail views together with their map entries; a frame that
     * is missing is skipped.
     */
    private final void removeContainer(BaseLayerInfo layerInfo) {
        ANRTrace.begin(14370);
        LayerItemFrame layerItemFrame = this.containerItemFrames.get(layerInfo.getParentKey());
        if (layerItemFrame != null) {
            removeView(layerItemFrame.getItemView());
            this.containerItemFrames.remove(layerInfo.getParentKey());
        }
        LayerItemFrame layerItemFrame2 = this.thumbnailItemFrames.get(layerInfo.getParentKey());
        if (layerItemFrame2 != null) {
            removeView(layerItemFrame2.getItemView());
            this.thumbnailItemFrames.remove(layerInfo.getParentKey());
        }
        ANRTrace.end(14370);
    }

    /**
     * Stacks the containers top to bottom from offset in layoutInfoList order, each one advancing
     * the next top by its frame height, and tells every view holder its position counted from the
     * end. Example: offset 180 with heights 64, 30 and 64 puts the items at 180, 244 and 274.
     */
    private final void layoutItems(int offset, boolean animate) {
        int i2;
        ANRTrace.begin(14371);
        int i3 = 0;
        int i4 = offset;
        for (Object obj : this.layoutInfoList) {
            if (i3 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            BaseLayerInfo baseLayerInfo = (BaseLayerInfo) obj;
            int layoutItem = layoutItem(baseLayerInfo, i4, animate);
            LayerItemFrame layerItemFrame = this.containerItemFrames.get(baseLayerInfo.getParentKey());
            if (layerItemFrame != null) {
                BaseLayerViewHolder m = layerItemFrame.getViewHolder();
                if (m != null) {
                    // The position counts from the end, matching the reversed order
                    // flattenLayerInfos produces and the positions setDataList binds.
                    m.onItemMove((getLayoutInfoList().size() - 1) - i3, getLayoutInfoList().size());
                }
            }
            LayerItemFrame layerItemFrame2 = this.thumbnailItemFrames.get(baseLayerInfo.getParentKey());
            if (layerItemFrame2 == null) {
                i2 = layoutItem;
            } else {
                BaseLayerViewHolder m2 = layerItemFrame2.getViewHolder();
                if (m2 != null) {
                    m2.onItemMove((getLayoutInfoList().size() - 1) - i3, getLayoutInfoList().size());
                }
                i2 = layoutItem;
            }
            i4 = i2;
            i3++;
        }
        ANRTrace.end(14371);
    }

    /**
     * Applies defaults by mask: bit 1 uses the current layoutOffset, and bit 2 turns animation
     * off. Drags call it with mask 1 and true; mask 3 lays out instantly from layoutOffset.
     */
    static void layoutItemsDefault(LayerManageListLayout layerManageListLayout, int i2, boolean z, int i3, Object obj) {
        ANRTrace.begin(14372);
        if ((i3 & 1) != 0) {
            i2 = layerManageListLayout.layoutOffset;
        }
        if ((i3 & 2) != 0) {
            z = false;
        }
        layerManageListLayout.layoutItems(i2, z);
        ANRTrace.end(14372);
    }

    /**
     * Gives the frame its target top, taken from the value passed as x, and moves it there unless
     * it is being dragged; dragged frames stay under the finger while their target still updates.
     * Returns the next top, and a layer without a frame takes no space.
     */
    private final int layoutItem(BaseLayerInfo layerInfo, int x, boolean animate) {
        ANRTrace.begin(14374);
        LayerItemFrame layerItemFrame = this.containerItemFrames.get(layerInfo.getParentKey());
        if (layerItemFrame == null) {
            ANRTrace.end(14374);
            return x;
        }
        layerItemFrame.setTargetPosition(0, x);
        if (!layerItemFrame.isDragging()) {
            if (animate) {
                LayerItemFrame.animateTo$default(layerItemFrame, 0, x, false, 0L, null, 28, null);
            } else {
                layerItemFrame.moveTo(0, x);
            }
        }
        x += layerItemFrame.getFrameHeight();
        ANRTrace.end(14374);
        return x;
    }

    /**
     * Sums the heights of attached frames only; frames detached during a drag and layers without a
     * frame add nothing.
     */
    public final int computeTotalLength() {
        ANRTrace.begin(14378);
        int i2 = 0;
        for (BaseLayerInfo baseLayerInfo : this.layoutInfoList) {
            LayerItemFrame layerItemFrame = this.containerItemFrames.get(baseLayerInfo.getParentKey());
            if (!(layerItemFrame == null || layerItemFrame.isDetached())) {
                i2 += layerItemFrame.getFrameHeight();
            }
        }
        ANRTrace.end(14378);
        return i2;
    }

    /**
     * Acts only when scrollLength exceeds the maximum: it stops any fling, then either animates
     * the scroll down to the maximum or clamps it at once.
     */
    private final void clampScroll(boolean smooth) {
        ANRTrace.begin(14373);
        if (this.scrollLength <= getMaxScrollLength()) {
            ANRTrace.end(14373);
            return;
        }
        this.scroller.stop();
        if (smooth) {
            this.scroller.animateTo(this.scrollLength, getMaxScrollLength());
        } else {
            this.scrollLength = GeometryUtils.clampInt(this.scrollLength, 0, getMaxScrollLength());
        }
        ANRTrace.end(14373);
    }

    /**
     * Sums the frame heights of the items before layerInfo in display order; returns 0 when
     * layerInfo isn't in the list.
     */
    private final int computeItemOffset(BaseLayerInfo layerInfo) {
        ANRTrace.begin(14375);
        int i2 = 0;
        int i3 = 0;
        for (Object obj : this.layoutInfoList) {
            if (i3 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            BaseLayerInfo baseLayerInfo = (BaseLayerInfo) obj;
            if (Intrinsics.areEqual(baseLayerInfo, layerInfo)) {
                ANRTrace.end(14375);
                return i2;
            }
            LayerItemFrame layerItemFrame = this.containerItemFrames.get(baseLayerInfo.getParentKey());
            i2 += layerItemFrame == null ? 0 : layerItemFrame.getFrameHeight();
            i3++;
        }
        ANRTrace.end(14375);
        return 0;
    }

    /**
     * Runs the layout callback of each listed layer's container and thumbnail, in display order;
     * frames without a callback are skipped.
     */
    private final void notifyChildLayouts() {
        ANRTrace.begin(14376);
        for (BaseLayerInfo baseLayerInfo : this.layoutInfoList) {
            LayerItemFrame layerItemFrame = this.containerItemFrames.get(baseLayerInfo.getParentKey());
            if (!(layerItemFrame == null || layerItemFrame.getLayoutCallback() == null)) {
                layerItemFrame.getLayoutCallback().invoke();
            }
            LayerItemFrame layerItemFrame2 = this.thumbnailItemFrames.get(baseLayerInfo.getParentKey());
            if (!(layerItemFrame2 == null || layerItemFrame2.getLayoutCallback() == null)) {
                layerItemFrame2.getLayoutCallback().invoke();
            }
        }
        ANRTrace.end(14376);
    }

    /**
     * False for the last item in display order. An item that isn't in the list counts as having an
     * item after it, unless the list is empty.
     */
    private final boolean hasItemAfter(BaseLayerInfo layerInfo) {
        ANRTrace.begin(14377);
        boolean z = !(this.layoutInfoList.indexOf(layerInfo) == this.layoutInfoList.size() - 1);
        ANRTrace.end(14377);
        return z;
    }

    // Flattens the layers from last to first, each group followed by its sub layers.
    private final List<BaseLayerInfo> flattenLayerInfos(List<? extends BaseLayerInfo> layerInfoList) {
        // Example: data A, then G with sub layers s1 and s2, then B gives B, G, s2, s1, A. Null
        // data gives an empty list.
        ANRTrace.begin(14360);
        ArrayList<BaseLayerInfo> arrayList = new ArrayList<>();
        if (layerInfoList != null) {
            for (int i2 : RangesKt.reversed(RangesKt.until(0, CollectionsKt.count(layerInfoList)))) {
                BaseLayerInfo baseLayerInfo = (BaseLayerInfo) CollectionsKt.elementAt(layerInfoList, i2);
                arrayList.add(baseLayerInfo);
                if (baseLayerInfo instanceof GroupLayerInfo) {
                    ArrayList<Pair<FocusLayerInfo, MatrixBox>> subLayerInfos = ((GroupLayerInfo) baseLayerInfo).getSubLayerInfos();
                    for (int i3 : RangesKt.reversed(RangesKt.until(0, CollectionsKt.count(subLayerInfos)))) {
                        arrayList.add(((Pair<FocusLayerInfo, MatrixBox>) CollectionsKt.elementAt(subLayerInfos, i3)).getFirst());
                    }
                }
            }
        }
        ANRTrace.end(14360);
        return arrayList;
    }

    /**
     * Every event is fed to the gesture detector and then claimed, so child views don't receive
     * the touch stream.
     */
    public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        ANRTrace.begin(14380);
        this.gestureDetector.onTouchEvent(ev);
        ANRTrace.end(14380);
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h2, int oldw, int oldh) {
        ANRTrace.begin(14367);
        super.onSizeChanged(w, h2, oldw, oldh);
        // A new size changes the centring: content shorter than the view sits in the middle, and
        // the scroll is clamped at once to the new maximum.
        this.layoutOffset = RangesKt.coerceAtLeast((getHeight() - this.totalLength) / 2, 0);
        layoutItemsDefault(this, 0, false, 3, null);
        clampScroll(false);
        notifyChildLayouts();
        ANRTrace.end(14367);
    }

    /**
     * Events reaching this view go to the same detector; returning true keeps the rest of the
     * stream coming here.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        ANRTrace.begin(14379);
        this.gestureDetector.onTouchEvent(event);
        ANRTrace.end(14379);
        return true;
    }

    /**
     * Scrolls so the centre of the item's target rect sits in the middle of the view, clamped to
     * 0..max. Example: centre 900, height 1000 and max 600 give 400. A null or unknown layer does
     * nothing. The smooth path leaves relayout to the scroller's listener, while the instant path
     * relayouts here.
     */
    public final void scrollToItem(@Nullable BaseLayerInfo layerInfo, boolean smooth) {
        ANRTrace.begin(14362);
        if (layerInfo == null) {
            ANRTrace.end(14362);
            return;
        }
        LayerItemFrame layerItemFrame = this.containerItemFrames.get(layerInfo.getParentKey());
        if (layerItemFrame != null) {
            int clampInt = GeometryUtils.clampInt(layerItemFrame.getTargetRect().centerY() - (getHeight() / 2), 0, getMaxScrollLength());
            if (smooth) {
                this.scroller.animateTo(this.scrollLength, clampInt);
            } else {
                this.scrollLength = clampInt;
                notifyChildLayouts();
            }
        }
        ANRTrace.end(14362);
    }

    /**
     * Unlike setMultiSelectGroup, this also makes the group the current selection, which marks the
     * group and its members, and it doesn't request layout.
     */
    public final void applyMultiSelectGroup(@Nullable GroupLayerInfo groupLayerInfo) {
        ANRTrace.begin(14365);
        this.multiSelectGroupLayerInfo = groupLayerInfo;
        setSelected(groupLayerInfo);
        ANRTrace.end(14365);
    }

    /**
     * Rebuilds the list for new data while reusing frames. Each layer's frame is taken out of the
     * old maps by parent key, or created when absent, and bound with its position from the end.
     * Whatever stays in the old container map belongs to layers that are gone, so those views are
     * removed. Then the selection is reapplied, and length, centring, layout and scroll are
     * recomputed without animation.
     */
    public final void setDataList(@NonNull List<? extends BaseLayerInfo> data) {
        ANRTrace.begin(14361);
        this.dataInfoList = data;
        this.layoutInfoList.clear();
        this.layoutInfoList.addAll(flattenLayerInfos(data));
        HashMap<String, LayerItemFrame> hashMap = new HashMap<>();
        HashMap<String, LayerItemFrame> hashMap2 = new HashMap<>();
        int i2 = 0;
        for (Object obj : this.layoutInfoList) {
            int i3 = i2 + 1;
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            BaseLayerInfo baseLayerInfo = (BaseLayerInfo) obj;
            // Removing the frame instead of reading it leaves only frames of departed layers in
            // the old map.
            LayerItemFrame remove = this.containerItemFrames.remove(baseLayerInfo.getParentKey());
            if (remove == null) {
                remove = createContainer(baseLayerInfo);
            }
            LayerItemFrame layerItemFrame = remove;
            layerItemFrame.getViewHolder().bind((getLayoutInfoList().size() - 1) - i2, new ItemWrapper<>(baseLayerInfo), null);
            String parentKey = baseLayerInfo.getParentKey();
            hashMap.put(parentKey, layerItemFrame);
            LayerItemFrame remove2 = this.thumbnailItemFrames.remove(baseLayerInfo.getParentKey());
            if (remove2 == null) {
                // Groups get null here, so they have no thumbnail entry.
                remove2 = createLayerItemView(baseLayerInfo, layerItemFrame.getItemView());
            }
            if (remove2 != null) {
                remove2.getViewHolder().bind((getLayoutInfoList().size() - 1) - i2, new ItemWrapper<>(baseLayerInfo), null);
                hashMap2.put(baseLayerInfo.getParentKey(), remove2);
            }
            i2 = i3;
        }
        for (Map.Entry<String, LayerItemFrame> entry : this.containerItemFrames.entrySet()) {
            removeView(entry.getValue().getItemView());
        }
        // Leftover thumbnails sit inside the removed containers, so their map is only cleared.
        this.thumbnailItemFrames.clear();
        this.containerItemFrames = hashMap;
        this.thumbnailItemFrames = hashMap2;
        // The previous selection object is applied again to the new containers.
        setSelected(this.currentFocusLayerInfo);
        this.totalLength = computeTotalLength();
        this.layoutOffset = RangesKt.coerceAtLeast((getHeight() - this.totalLength) / 2, 0);
        layoutItemsDefault(this, 0, false, 3, null);
        clampScroll(false);
        notifyChildLayouts();
        ANRTrace.end(14361);
    }

    /**
     * Marks each container selected when it shows layerInfo or, when layerInfo is a group, also
     * when it shows one of the group's layers; null clears all of them. setItemSelected is called
     * only when the state changes.
     */
    public final void setSelected(@Nullable BaseLayerInfo layerInfo) {
        ANRTrace.begin(14364);
        this.currentFocusLayerInfo = layerInfo;
        for (Map.Entry<String, LayerItemFrame> entry : this.containerItemFrames.entrySet()) {
            boolean selected;
            if (layerInfo instanceof GroupLayerInfo) {
                selected = ((GroupLayerInfo) layerInfo).contains(entry.getValue().getViewHolder().getLayerInfo())
                        || Intrinsics.areEqual(layerInfo, entry.getValue().getViewHolder().getLayerInfo());
            } else {
                selected = Intrinsics.areEqual(layerInfo, entry.getValue().getViewHolder().getLayerInfo());
            }
            if (entry.getValue().getViewHolder().isItemSelected() != selected) {
                entry.getValue().getViewHolder().setItemSelected(selected);
            }
        }
        ANRTrace.end(14364);
    }

    // Rebuilds the layer list from the current layout order (top first) and reports it.
    public final void notifyLayerInfosChanged() {
        // Returns early when the layout order still matches the flattened data. Top-level items
        // are prepended, which undoes the reversal of flattenLayerInfos. After each group, the run
        // of layers that follows it and belongs to it is collected, also reversed, and written
        // back as that group's sub list. Grouped layers outside such a run are left out. Example:
        // B, G, s2, s1, A gives A, G, B, with s1 and s2 as G's sub layers.
        ANRTrace.begin(14366);
        if (Intrinsics.areEqual(this.layoutInfoList, flattenLayerInfos(this.dataInfoList))) {
            ANRTrace.end(14366);
            return;
        }
        ArrayList<BaseLayerInfo> arrayList = new ArrayList<>();
        int i2 = 0;
        for (BaseLayerInfo baseLayerInfo : this.layoutInfoList) {
            int next = i2 + 1;
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (!(baseLayerInfo instanceof FocusLayerInfo) || ((FocusLayerInfo) baseLayerInfo).getGroupLayerInfo() == null) {
                arrayList.add(0, baseLayerInfo);
                if (baseLayerInfo instanceof GroupLayerInfo) {
                    ArrayList subLayerInfos = new ArrayList<>();
                    Object nextInfo = ViewUtils.safeGet(this.layoutInfoList, next);
                    FocusLayerInfo focusLayerInfo = nextInfo instanceof FocusLayerInfo ? (FocusLayerInfo) nextInfo : null;
                    int index = next;
                    while (true) {
                        GroupLayerInfo groupLayerInfo;
                        if (focusLayerInfo != null) {
                            groupLayerInfo = focusLayerInfo.getGroupLayerInfo();
                        } else {
                            groupLayerInfo = null;
                        }
                        // The run ends at the first item that isn't a layer of this group, which
                        // includes the end of the list.
                        if (!Intrinsics.areEqual(groupLayerInfo, baseLayerInfo)) {
                            ((GroupLayerInfo) baseLayerInfo).setSubLayerInfos(subLayerInfos);
                            break;
                        }
                        // The pairs come from the group itself; a layer it returns no pair for is
                        // skipped.
                        Pair layerInfoPair = ((GroupLayerInfo) baseLayerInfo).getLayerInfoPair(focusLayerInfo);
                        if (layerInfoPair != null) {
                            subLayerInfos.add(0, layerInfoPair);
                        }
                        index++;
                        Object candidate = ViewUtils.safeGet(this.layoutInfoList, index);
                        focusLayerInfo = candidate instanceof FocusLayerInfo ? (FocusLayerInfo) candidate : null;
                    }
                }
            }
            i2 = next;
        }
        Function1<? super List<? extends BaseLayerInfo>, Unit> listener = this.layerInfosChangeListener;
        if (listener != null) {
            listener.invoke(arrayList);
        }
        ANRTrace.end(14366);
    }

    public void clearViewCache() {
        ANRTrace.begin(14396);
        HashMap<Integer, View> hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
        ANRTrace.end(14396);
    }

    /**
     * Memoizes findViewById per id in a map made on first use; clearViewCache empties it.
     */
    public View findViewCached(int i2) {
        ANRTrace.begin(14395);
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(Integer.valueOf(i2));
        if (view == null) {
            view = findViewById(i2);
            this.viewCache.put(Integer.valueOf(i2), view);
        }
        ANRTrace.end(14395);
        return view;
    }

    @NonNull
    public final HashMap<String, LayerItemFrame> getContainerItemFrames() {
        ANRTrace.begin(14336);
        HashMap<String, LayerItemFrame> hashMap = this.containerItemFrames;
        ANRTrace.end(14336);
        return hashMap;
    }

    @Nullable
    public final DragLayerInfoItem getCurrentDragLayerInfoItem() {
        ANRTrace.begin(14344);
        DragLayerInfoItem dragLayerInfoItem = this.currentDragLayerInfoItem;
        ANRTrace.end(14344);
        return dragLayerInfoItem;
    }

    @Nullable
    public final BaseLayerInfo getCurrentFocusLayerInfo() {
        ANRTrace.begin(14358);
        BaseLayerInfo baseLayerInfo = this.currentFocusLayerInfo;
        ANRTrace.end(14358);
        return baseLayerInfo;
    }

    @Nullable
    public final List<BaseLayerInfo> getDataInfoList() {
        ANRTrace.begin(14342);
        List<? extends BaseLayerInfo> list = this.dataInfoList;
        ANRTrace.end(14342);
        return (List<BaseLayerInfo>) list;
    }

    @Nullable
    public final NoOpStudioListener getDragLayerListener() {
        ANRTrace.begin(14354);
        NoOpStudioListener noOpStudioListener = this.dragLayerListener;
        ANRTrace.end(14354);
        return noOpStudioListener;
    }

    @Nullable
    public final Function1<BaseLayerInfo, Unit> getLayerInfoClickListener() {
        ANRTrace.begin(14352);
        Function1<? super BaseLayerInfo, Unit> function1 = this.layerInfoClickListener;
        ANRTrace.end(14352);
        return (Function1<BaseLayerInfo, Unit>) function1;
    }

    @Nullable
    public final Function1<BaseLayerInfo, Unit> getLayerInfoDeleteListener() {
        ANRTrace.begin(14350);
        Function1<? super BaseLayerInfo, Unit> function1 = this.layerInfoDeleteListener;
        ANRTrace.end(14350);
        return (Function1<BaseLayerInfo, Unit>) function1;
    }

    @Nullable
    public final Function1<List<? extends BaseLayerInfo>, Unit> getLayerInfosChangeListener() {
        ANRTrace.begin(14348);
        Function1<? super List<? extends BaseLayerInfo>, Unit> function1 = this.layerInfosChangeListener;
        ANRTrace.end(14348);
        return (Function1<List<? extends BaseLayerInfo>, Unit>) function1;
    }

    /**
     * Returns the live list, which the drag code changes in place.
     */
    @NonNull
    public final ArrayList<BaseLayerInfo> getLayoutInfoList() {
        ANRTrace.begin(14340);
        ArrayList<BaseLayerInfo> arrayList = this.layoutInfoList;
        ANRTrace.end(14340);
        return arrayList;
    }

    public final int getLayoutOffset() {
        ANRTrace.begin(14332);
        int i2 = this.layoutOffset;
        ANRTrace.end(14332);
        return i2;
    }

    /**
     * Content height minus view height, floored at 0. Example: total 1600 and height 1000 give
     * 600; a short list gives 0, which turns off scrolling and flinging.
     */
    public final int getMaxScrollLength() {
        ANRTrace.begin(14331);
        int n = RangesKt.coerceAtLeast(this.totalLength - getHeight(), 0);
        ANRTrace.end(14331);
        return n;
    }

    @Nullable
    public final GroupLayerInfo getMultiSelectGroupLayerInfo() {
        ANRTrace.begin(14346);
        GroupLayerInfo groupLayerInfo = this.multiSelectGroupLayerInfo;
        ANRTrace.end(14346);
        return groupLayerInfo;
    }

    @Nullable
    public final OnLayoutChildListener getOnLayoutChildListener() {
        ANRTrace.begin(14356);
        OnLayoutChildListener listener = this.onLayoutChildListener;
        ANRTrace.end(14356);
        return listener;
    }

    public final int getScrollLength() {
        ANRTrace.begin(14329);
        int i2 = this.scrollLength;
        ANRTrace.end(14329);
        return i2;
    }

    @NonNull
    public final HashMap<String, LayerItemFrame> getThumbnailItemFrames() {
        ANRTrace.begin(14338);
        HashMap<String, LayerItemFrame> hashMap = this.thumbnailItemFrames;
        ANRTrace.end(14338);
        return hashMap;
    }

    public final int getTotalLength() {
        ANRTrace.begin(14334);
        int i2 = this.totalLength;
        ANRTrace.end(14334);
        return i2;
    }

    public final void setContainerItemFrames(@NonNull HashMap<String, LayerItemFrame> hashMap) {
        ANRTrace.begin(14337);
        this.containerItemFrames = hashMap;
        ANRTrace.end(14337);
    }

    public final void setCurrentDragLayerInfoItem(@Nullable DragLayerInfoItem dragLayerInfoItem) {
        ANRTrace.begin(14345);
        this.currentDragLayerInfoItem = dragLayerInfoItem;
        ANRTrace.end(14345);
    }

    public final void setCurrentFocusLayerInfo(@Nullable BaseLayerInfo baseLayerInfo) {
        ANRTrace.begin(14359);
        this.currentFocusLayerInfo = baseLayerInfo;
        ANRTrace.end(14359);
    }

    public final void setDataInfoList(@Nullable List<? extends BaseLayerInfo> list) {
        ANRTrace.begin(14343);
        this.dataInfoList = list;
        ANRTrace.end(14343);
    }

    public final void setDragLayerListener(@Nullable NoOpStudioListener noOpStudioListener) {
        ANRTrace.begin(14355);
        this.dragLayerListener = noOpStudioListener;
        ANRTrace.end(14355);
    }

    public final void setLayerInfoClickListener(@Nullable Function1<? super BaseLayerInfo, Unit> function1) {
        ANRTrace.begin(14353);
        this.layerInfoClickListener = function1;
        ANRTrace.end(14353);
    }

    public final void setLayerInfoDeleteListener(@Nullable Function1<? super BaseLayerInfo, Unit> function1) {
        ANRTrace.begin(14351);
        this.layerInfoDeleteListener = function1;
        ANRTrace.end(14351);
    }

    public final void setLayerInfosChangeListener(@Nullable Function1<? super List<? extends BaseLayerInfo>, Unit> function1) {
        ANRTrace.begin(14349);
        this.layerInfosChangeListener = function1;
        ANRTrace.end(14349);
    }

    /**
     * Replaces the list object only; the frame maps are left as they are.
     */
    public final void setLayoutInfoList(@NonNull ArrayList<BaseLayerInfo> arrayList) {
        ANRTrace.begin(14341);
        this.layoutInfoList = arrayList;
        ANRTrace.end(14341);
    }

    public final void setLayoutOffset(int i2) {
        ANRTrace.begin(14333);
        this.layoutOffset = i2;
        ANRTrace.end(14333);
    }

    public final void setMultiSelectGroupLayerInfo(@Nullable GroupLayerInfo groupLayerInfo) {
        ANRTrace.begin(14347);
        this.multiSelectGroupLayerInfo = groupLayerInfo;
        ANRTrace.end(14347);
    }

    public final void setOnLayoutChildListener(@Nullable OnLayoutChildListener listener) {
        ANRTrace.begin(14357);
        this.onLayoutChildListener = listener;
        ANRTrace.end(14357);
    }

    public final void setScrollLength(int i2) {
        ANRTrace.begin(14330);
        this.scrollLength = i2;
        ANRTrace.end(14330);
    }

    public final void setThumbnailItemFrames(@NonNull HashMap<String, LayerItemFrame> hashMap) {
        ANRTrace.begin(14339);
        this.thumbnailItemFrames = hashMap;
        ANRTrace.end(14339);
    }

    public final void setTotalLength(int i2) {
        ANRTrace.begin(14335);
        this.totalLength = i2;
        ANRTrace.end(14335);
    }

    /**
     * Drives flings, edge auto-scroll and smooth scrolls; each value it produces goes to the
     * listener set in the constructor.
     */
    private FlingScroller scroller;
    /**
     * Receives every touch and calls into GestureHandler.
     */
    private GestureDetectorPro gestureDetector;
    /**
     * Container frame of each displayed layer, keyed by parent key.
     */
    @NonNull
    private HashMap<String, LayerItemFrame> containerItemFrames;
    /**
     * Thumbnail frame of each non-group layer, keyed by parent key.
     */
    @NonNull
    private HashMap<String, LayerItemFrame> thumbnailItemFrames;
    /**
     * Display order, top first: the flattened data, changed in place while a drag runs.
     */
    @NonNull
    private ArrayList<BaseLayerInfo> layoutInfoList;
    /**
     * How far the content is scrolled, in pixels; the scroll paths keep it within
     * 0..getMaxScrollLength.
     */
    private int scrollLength;
    /**
     * Sum of attached container heights, from computeTotalLength.
     */
    private int totalLength;
    /**
     * Top of the first item in content space: either the centring offset or a value set during a
     * drag.
     */
    private int layoutOffset;
    /**
     * The list passed to setDataList, kept so notifyLayerInfosChanged can detect changes.
     */
    @Nullable
    private List<? extends BaseLayerInfo> dataInfoList;
    @Nullable
    private GroupLayerInfo multiSelectGroupLayerInfo;
    @Nullable
    private BaseLayerInfo currentFocusLayerInfo;
    @Nullable
    private DragLayerInfoItem currentDragLayerInfoItem;
    @Nullable
    private Function1<? super List<? extends BaseLayerInfo>, Unit> layerInfosChangeListener;
    @Nullable
    private Function1<? super BaseLayerInfo, Unit> layerInfoDeleteListener;
    @Nullable
    private Function1<? super BaseLayerInfo, Unit> layerInfoClickListener;
    @Nullable
    private OnLayoutChildListener onLayoutChildListener;
    @Nullable
    private NoOpStudioListener dragLayerListener;
    /**
     * Created on first use by findViewCached.
     */
    private HashMap<Integer, View> viewCache;

    public LayerManageListLayout(@NonNull Context context) {
        this(context, null);
    }

    public LayerManageListLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Wires the scroller so that each new scroll position first shifts an open drag by the change,
     * then is stored and triggers a relayout. The gesture detector gets a GestureHandler.
     */
    public LayerManageListLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FlingScroller flingScroller = new FlingScroller();
        flingScroller.setListener(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer num) {
                ANRTrace.begin(41312);
                // Boxed entry point that forwards to the int version.
                invoke(num.intValue());
                Unit unit = Unit.INSTANCE;
                ANRTrace.end(41312);
                return unit;
            }

            public final void invoke(int i2) {
                ANRTrace.begin(41313);
                int scrollLength = LayerManageListLayout.this.getScrollLength();
                DragLayerInfoItem currentDragLayerInfoItem = LayerManageListLayout.this.getCurrentDragLayerInfoItem();
                if (currentDragLayerInfoItem != null) {
                    // Example: when the scroll goes from 200 to 212, the dragged frames move 12
                    // down in content space, so they hold their place on screen under the finger.
                    currentDragLayerInfoItem.onDrag(0, i2 - scrollLength);
                }
                LayerManageListLayout.this.setScrollLength(i2);
                LayerManageListLayout.relayoutAll(LayerManageListLayout.this);
                ANRTrace.end(41313);
            }
        });
        this.scroller = flingScroller;
        this.containerItemFrames = new HashMap<>();
        this.thumbnailItemFrames = new HashMap<>();
        this.layoutInfoList = new ArrayList<>();
        // FrameLayout skips onDraw by default; this turns drawing back on.
        setWillNotDraw(false);
        this.gestureDetector = new GestureDetectorPro(new GestureHandler());
    }

    /**
     * Static forwarders that let the inner classes reach this layout's private members and
     * methods.
     */
    public static final FlingScroller getScroller(LayerManageListLayout $this) {
        ANRTrace.begin(14382);
        FlingScroller flingScroller = $this.scroller;
        ANRTrace.end(14382);
        return flingScroller;
    }

    public static final void setScroller(LayerManageListLayout $this, FlingScroller flingScroller) {
        ANRTrace.begin(14383);
        $this.scroller = flingScroller;
        ANRTrace.end(14383);
    }

    public static final boolean hasItemAfterOf(LayerManageListLayout $this, BaseLayerInfo layerInfo) {
        ANRTrace.begin(14384);
        boolean hasItemAfter = $this.hasItemAfter(layerInfo);
        ANRTrace.end(14384);
        return hasItemAfter;
    }

    public static final void relayoutAll(LayerManageListLayout $this) {
        ANRTrace.begin(14385);
        $this.notifyChildLayouts();
        ANRTrace.end(14385);
    }

    public static final void removeContainerOf(LayerManageListLayout $this, BaseLayerInfo layerInfo) {
        ANRTrace.begin(14386);
        $this.removeContainer(layerInfo);
        ANRTrace.end(14386);
    }

    public static final int itemOffsetOf(LayerManageListLayout $this, BaseLayerInfo layerInfo) {
        ANRTrace.begin(14387);
        int computeItemOffset = $this.computeItemOffset(layerInfo);
        ANRTrace.end(14387);
        return computeItemOffset;
    }

    public static final void clampScrollOf(LayerManageListLayout $this, boolean z) {
        ANRTrace.begin(14388);
        $this.clampScroll(z);
        ANRTrace.end(14388);
    }

    /**
     * The drag threshold is EDGE_SIZE, which is 88dp.
     */
    public static final float getDragThreshold() {
        ANRTrace.begin(14389);
        float f2 = EDGE_SIZE;
        ANRTrace.end(14389);
        return f2;
    }

    public static final int getItemHeight() {
        ANRTrace.begin(14390);
        int i2 = CONTAINER_HEIGHT;
        ANRTrace.end(14390);
        return i2;
    }

    public static final int getItemWidth() {
        ANRTrace.begin(14391);
        int i2 = CONTAINER_WIDTH;
        ANRTrace.end(14391);
        return i2;
    }

    public static final int getEdgeGap() {
        ANRTrace.begin(14392);
        int i2 = EDGE_GAP;
        ANRTrace.end(14392);
        return i2;
    }

    public static final int getSpacing() {
        ANRTrace.begin(14393);
        int i2 = SPACING;
        ANRTrace.end(14393);
        return i2;
    }

    public static final long getAnimDuration() {
        ANRTrace.begin(14394);
        long j2 = ANIMATION_DURATION;
        ANRTrace.end(14394);
        return j2;
    }

    /** Selects the item of the layer whose key is layerId (null: none is selected). */
    public final void setSelectedLayerId(@Nullable String layerId) {
        // Takes the first layer in display order whose key equals layerId; when nothing matches,
        // the selection is cleared as well.
        BaseLayerInfo selected = null;
        for (BaseLayerInfo info : getLayoutInfoList()) {
            if (info.getParentKey().equals(layerId)) {
                selected = info;
                break;
            }
        }
        setSelected(selected);
    }
}
