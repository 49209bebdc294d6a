/*
 * Snaps a sticker layer that is being dragged, scaled or rotated to the canvas and to nearby
 * stickers, and stores the guide lines to draw. Callers bind a layer with bindLayer, then feed raw
 * gesture steps through translate and applyScaleRotate, which add up in baseMatrix.
 * applyAdsorption copies baseMatrix into adjustMatrix and applies snaps in turn: rotation, size,
 * spacing, then edge and centre alignment. It then writes adjustMatrix back to the focus layer's
 * draw matrix. Each pass restarts from the raw matrix, so snaps never stack up. Guide lines live
 * in AlignPoint arrays whose selected flag marks the lines to show.
 */
package com.elrovio.studio;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.studio.bean.BaseLayerInfo;
import com.elrovio.studio.bean.FocusLayerInfo;
import com.elrovio.studio.bean.GroupLayerInfo;
import com.elrovio.studio.layer.BaseLayer;
import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 拖拽Sticker时的吸附辅助类
 * 提供【贴纸中心对准页面或页面中其他贴纸中心】和【贴纸边缘对准页面或页面中其他贴纸边缘】两类辅助吸附
 * 除位置吸附外还有尺寸、间距和旋转角度的吸附
 */
public final class AlignAdsorptionHelper {
    /**
     * Tight tolerance in canvas units. It is used once an axis has already snapped, and whenever
     * getThreshold is asked for no dp tolerance. At 0.5, exact matches still show a line but
     * nothing is pulled.
     */
    public static final float DEFAULT_TOLERANCE = 0.5f;//默认判断对齐的误差
    /**
     * Codes for snap type, orientation, anchor edge and the eight points around a rectangle, in
     * the order their names give, starting at the top-left.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_CENTER = 1;
    public static final int TYPE_EDGE = 2;
    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;
    public static final int ANCHOR_LEFT = 0;
    public static final int ANCHOR_TOP = 1;
    public static final int ANCHOR_RIGHT = 2;
    public static final int ANCHOR_BOTTOM = 3;
    public static final int POINT_TOP_LEFT = 0;
    public static final int POINT_TOP = 1;
    public static final int POINT_TOP_RIGHT = 2;
    public static final int POINT_RIGHT = 3;
    public static final int POINT_BOTTOM_RIGHT = 4;
    public static final int POINT_BOTTOM = 5;
    public static final int POINT_BOTTOM_LEFT = 6;
    public static final int POINT_LEFT = 7;
    public static final Companion Companion;

    static {
        ANRTrace.e(20425);
        Companion = new Companion(null);
        ANRTrace.a(20425);
    }

    //边缘/中心对齐辅助线
    @NonNull
    private final AlignPoint[] snapPoints = new AlignPoint[8];
    /**
     * Size-match lines set by applyScaleSnap. Slots 1 and 0 are the focus rect's top and right
     * edges, and slots 3 and 2 are the reference rect's top and right edges.
     */
    @NonNull
    private final AlignPoint[] guidePoints = new AlignPoint[4];//尺寸匹配辅助线
    /**
     * Spacing lines set by updateSpacingLines. For left/right neighbours, slots 7, 6, 2 and 3 hold
     * outer-to-near, near-to-focus, focus-to-near and near-to-outer. Slots 1, 0, 4 and 5 hold the
     * same four for neighbours above and below.
     */
    @NonNull
    private final AlignPoint[] handlePoints = new AlignPoint[8];//间距辅助线
    /**
     * Vertical line from the canvas top (y = 0) down to the focus rect's top-left corner.
     * updateAnchorLine refreshes it each time the focus rect is remapped, but only while
     * anchorVisible is set.
     */
    @NonNull
    private AlignPoint anchorPoint = new AlignPoint();//贴纸左上角到顶部的辅助线
    @NonNull
    private final String TAG = "AlignAdsorptionHelper";
    /**
     * Source of the canvas size, the canvas initial scale, the total scale and the view used for
     * haptic feedback.
     */
    @NonNull
    private BaseLayer layer;
    /**
     * Set by applyScaleRotate and cleared at the end of applyAdsorption. While it is set, position
     * snaps become uniform scales about pivot, and findSnapSide reports where the pivot lies.
     */
    private boolean dirty = false;//是否处于旋转/缩放操作
    private float layerWidth;//贴纸原始宽度
    private float layerHeight;//贴纸原始高度
    /**
     * Set in bindLayer to 16dp divided by the canvas initial scale. applyScaleRotate stops
     * shrinking once the longer side times the current scale falls below it.
     */
    private float snapDistance;//缩小时允许的最小尺寸
    /**
     * Layer under the gesture, set by bindLayer; most methods return early or do nothing while it
     * is null. Its circumscribed rect is rewritten in place by mapRectToLayer from adjustMatrix.
     */
    private FocusLayerInfo focusInfo;
    private boolean anchorVisible = false;//是否显示贴纸左上角到顶部的辅助线
    /**
     * Layers that take part in snapping, filled by collectChainLayers. It holds either the members
     * of the group that contains the focus, or every layer passed to bindLayer.
     */
    private ArrayList<BaseLayerInfo> chainLayers = new ArrayList<>();

    /**
     * Per-pass flags reset by computeSnapDirection. horizontalSnapped and verticalSnapped mark
     * that the x or y position was changed by an alignment snap; a scale snap sets both. Once set,
     * a flag blocks further snaps on that axis. The Hit flags record that a focus line matched the
     * canvas centre line, which drives haptic feedback.
     */
    private boolean horizontalSnapped = false;
    private boolean verticalSnapped = false;
    private boolean horizontalHit = false;
    private boolean verticalHit = false;
    /**
     * Hit states from the previous computeAlignment call, so feedback fires only when a hit
     * starts, not on every frame it holds.
     */
    private boolean lastVertical = false;
    private boolean lastHorizontal = false;
    /**
     * Scratch values filled by fillEdgeCoords. [0] holds the focus top, centreY and bottom, [1]
     * the focus left, centreX and right, and [2] and [3] the same values for the target rect.
     */
    private final float[][] edgeCoords = {new float[3], new float[3], new float[3], new float[3]};
    /**
     * Shared scratch rects. [0] holds the focus, canvas or closest-layer rect depending on the
     * caller. [1] to [4] receive the outer and near neighbours from snapRects. computeAlignment
     * also reuses [2] for the freshly mapped focus rect.
     */
    private final RectF[] tempRects = {new RectF(), new RectF(), new RectF(), new RectF(), new RectF()};
    /**
     * Which guide lines applyScaleSnap shows: 0 is the focus top, 1 the reference top, 2 the focus
     * right and 3 the reference right. Each maps to its own slot in guidePoints.
     */
    private final boolean[] axisMatches = new boolean[4];
    /**
     * Neighbour candidates on the first side (above, or left) and the second side (below, or
     * right) of the focus, filled by collectCandidates. scratchRects holds the next layers further
     * out.
     */
    private final ArrayList<RectF> leftRects = new ArrayList<>();
    private final ArrayList<RectF> rightRects = new ArrayList<>();
    private final ArrayList<RectF> scratchRects = new ArrayList<>();

    /**
     * 原始矩阵数据
     */
    private MatrixBox baseMatrix = new MatrixBox();
    /**
     * 经各种吸附算法调整后的矩阵数据
     */
    private MatrixBox adjustMatrix = new MatrixBox();
    /**
     * Set by translate and cleared by applyAdsorption; while set, the next pass runs the alignment
     * and spacing snaps that move the sticker.
     */
    private boolean pendingTranslate;//是否有待处理的平移
    /**
     * Pivot of the latest scale or rotate step. It is reused by every later scale or rotation snap
     * and by findSnapSide. A translation does not move it.
     */
    private float[] pivot = {0, 0};

    /**
     * @param attachLayer 要进行吸附的图层
     */
    public AlignAdsorptionHelper(@NonNull BaseLayer attachLayer) {
        Intrinsics.checkNotNullParameter(attachLayer, "attachLayer");
        this.layer = attachLayer;

        // The slots are filled once here and later passes only change these objects, so the arrays
        // returned by the getters always show the latest lines.
        for (int i = 0; i < snapPoints.length; i++) {
            snapPoints[i] = new AlignPoint();
        }

        for (int i = 0; i < guidePoints.length; i++) {
            guidePoints[i] = new AlignPoint();
        }

        for (int i = 0; i < handlePoints.length; i++) {
            handlePoints[i] = new AlignPoint();
        }

    }

    /**
     * Returns the live array, not a copy; its lines change on every applyAdsorption.
     */
    @NonNull
    public final AlignPoint[] getGuidePoints() {
        ANRTrace.e(20374);
        AlignPoint[] alignPointArr = this.guidePoints;
        ANRTrace.a(20374);
        return alignPointArr;
    }

    @NonNull
    public final AlignPoint[] getHandlePoints() {
        ANRTrace.e(20375);
        AlignPoint[] alignPointArr = this.handlePoints;
        ANRTrace.a(20375);
        return alignPointArr;
    }

    @NonNull
    public final String getTag() {
        ANRTrace.e(20360);
        String str = this.TAG;
        ANRTrace.a(20360);
        return str;
    }

    @NonNull
    public final AlignPoint getAnchorPoint() {
        ANRTrace.e(20378);
        AlignPoint alignPoint = this.anchorPoint;
        ANRTrace.a(20378);
        return alignPoint;
    }

    public final boolean isLastVertical() {
        ANRTrace.e(20362);
        boolean z = this.lastVertical;
        ANRTrace.a(20362);
        return z;
    }

    public final boolean getHorizontalSnapped() {
        ANRTrace.e(20370);
        boolean z = this.horizontalSnapped;
        ANRTrace.a(20370);
        return z;
    }

    public final boolean getVerticalHit() {
        ANRTrace.e(20368);
        boolean z = this.verticalHit;
        ANRTrace.a(20368);
        return z;
    }

    public final boolean getAnchorVisible() {
        ANRTrace.e(20376);
        boolean z = this.anchorVisible;
        ANRTrace.a(20376);
        return z;
    }

    public final boolean getLastHorizontal() {
        ANRTrace.e(20364);
        boolean z = this.lastHorizontal;
        ANRTrace.a(20364);
        return z;
    }

    public final boolean getVerticalSnapped() {
        ANRTrace.e(20372);
        boolean z = this.verticalSnapped;
        ANRTrace.a(20372);
        return z;
    }

    public final boolean getHorizontalHit() {
        ANRTrace.e(20366);
        boolean z = this.horizontalHit;
        ANRTrace.a(20366);
        return z;
    }

    /**
     * 记录缩放和旋转，更新原始矩阵
     *
     * @param scaleFactor    缩放比例
     * @param rotate         旋转角度
     * @param anchorPivotX   缩放与旋转的中心坐标x
     * @param anchorPivotY   缩放与旋转的中心坐标y
     */
    public final void applyScaleRotate(@Nullable Float scaleFactor, @Nullable Float rotate, float anchorPivotX,
                                       float anchorPivotY) {
        ANRTrace.e(20383);
        // Marks the next applyAdsorption as a scale/rotate pass, which turns position snaps into
        // scale snaps about the pivot.
        this.dirty = true;
        Number number;
        if (scaleFactor != null) {
            float fScaleFactor = scaleFactor.floatValue();
            // Shrink guard. Example: longer side 200, base scale 0.1 and snapDistance 24 give 200
            // * 0.1 = 20 < 24, so the factor becomes 1 and the step is dropped. Factors of 1 or
            // more are never blocked.
            if (fScaleFactor < 1) {
                float total = kotlin.ranges.RangesKt.coerceAtLeast(this.layerWidth, this.layerHeight) * baseMatrix.getScale();
                if (total < this.snapDistance) {
                    fScaleFactor = 1f;
                }
            }
            number = (float) fScaleFactor;
        } else {
            number = null;
        }

        // Changes go into baseMatrix, the raw gesture, not adjustMatrix, so snaps from earlier
        // frames never carry into the next one.
        MatrixBox realAdjustMatrix = baseMatrix;
        // Stored for findSnapSide and for the scale and rotation snaps applied later in
        // applyAdsorption.
        pivot[0] = anchorPivotX;
        pivot[1] = anchorPivotY;
        if (number != null) {
            realAdjustMatrix.postScale((float) number.floatValue(), anchorPivotX,
                    anchorPivotY);
        }
        if (rotate != null) {
            realAdjustMatrix.postRotate((float) rotate.floatValue(), anchorPivotX, anchorPivotY);
        }
        ANRTrace.a(20383);
    }


    /**
     * Bit 1 clears scaleFactor and bit 2 clears rotate before delegating; the trailing Object is
     * not read.
     */
    public static void applyScaleRotateDefault(AlignAdsorptionHelper alignAdsorptionHelper, Float scaleFactor, Float rotate,
                                               float anchorPivotX, float anchorPivotY, int n, Object obj) {
        ANRTrace.e(20384);
        if ((n & 1) != 0) {
            scaleFactor = (Float) null;
        }
        if ((n & 2) != 0) {
            rotate = (Float) null;
        }
        alignAdsorptionHelper.applyScaleRotate(scaleFactor, rotate, anchorPivotX, anchorPivotY);
        ANRTrace.a(20384);
    }

    public final void setLayer(@NonNull BaseLayer layer) {
        ANRTrace.e(20424);
        Intrinsics.checkNotNullParameter(layer, "<set-?>");
        this.layer = layer;
        ANRTrace.a(20424);
    }

    public final void setLastVertical(boolean lastVertical) {
        ANRTrace.e(20363);
        this.lastVertical = lastVertical;
        ANRTrace.a(20363);
    }

    public final void setHorizontalSnapped(boolean horizontalSnapped) {
        ANRTrace.e(20371);
        this.horizontalSnapped = horizontalSnapped;
        ANRTrace.a(20371);
    }

    public final void setVerticalHit(boolean verticalHit) {
        ANRTrace.e(20369);
        this.verticalHit = verticalHit;
        ANRTrace.a(20369);
    }

    public final void setAnchorVisible(boolean anchorVisible) {
        ANRTrace.e(20377);
        this.anchorVisible = anchorVisible;
        ANRTrace.a(20377);
    }

    /**
     * 根据记录的平移、缩放和旋转执行吸附，并把调整后的矩阵写回贴纸
     */
    public final void applyAdsorption() {
        ANRTrace.e(20385);
        // Returns at once unless translate or applyScaleRotate ran since the last pass, so calls
        // without new input leave the focus matrix alone.
        if (!this.dirty && !this.pendingTranslate) {
            ANRTrace.a(20385);
            return;
        }
        // Every pass restarts from the raw gesture and adds its snaps on top. A sticker therefore
        // leaves a snap as soon as its raw position moves past the tolerance.
        this.adjustMatrix.set(this.baseMatrix);
        if (this.pendingTranslate) {
            // Alignment runs first, with snapping on, and its result decides which spacing axis
            // may still snap. Nothing snapped (null) allows both passes (0). Only y snapped (1)
            // allows the left/right pass (2). Only x snapped (2) allows the above/below pass (1).
            // Both snapped (0) gives null, which turns off spacing snaps but still updates their
            // lines.
            Integer direction = computeSnapDirection(this.chainLayers, true);
            Integer spacingDirection;
            if (direction == null) {
                spacingDirection = 0;
            } else if (direction.intValue() == 1) {
                spacingDirection = 2;
            } else if (direction.intValue() == 2) {
                spacingDirection = 1;
            } else {
                spacingDirection = null;
            }
            adjustLayers(this.chainLayers, spacingDirection);
        }
        // Scale/rotate pass. Rotation snaps first so snapToLayers sees the final angle. A size
        // snap turns off spacing snaps (null). Alignment then moves the sticker only when neither
        // size nor spacing changed the matrix, but its lines are still computed.
        if (this.dirty) {
            applyRotationSnap();
            boolean scaled = snapToLayers(this.chainLayers, true);
            Integer spacingDirection;
            if (scaled) {
                spacingDirection = null;
            } else {
                spacingDirection = 0;
            }
            boolean adjusted = adjustLayers(this.chainLayers, spacingDirection);
            computeSnapDirection(this.chainLayers, !scaled && !adjusted);
        }
        // Publishes the adjusted matrix to the layer; baseMatrix keeps the raw values for the next
        // pass.
        FocusLayerInfo focus = this.focusInfo;
        if (focus != null) {
            focus.getDrawMatrixBox().set(this.adjustMatrix);
        }
        this.dirty = false;
        this.pendingTranslate = false;
        ANRTrace.a(20385);
    }

    public final void setAnchorPoint(@NonNull AlignPoint anchorPoint) {
        ANRTrace.e(20379);
        Intrinsics.checkNotNullParameter(anchorPoint, "<set-?>");
        this.anchorPoint = anchorPoint;
        ANRTrace.a(20379);
    }

    public final void setLastHorizontal(boolean lastHorizontal) {
        ANRTrace.e(20365);
        this.lastHorizontal = lastHorizontal;
        ANRTrace.a(20365);
    }

    public final void setVerticalSnapped(boolean verticalSnapped) {
        ANRTrace.e(20373);
        this.verticalSnapped = verticalSnapped;
        ANRTrace.a(20373);
    }

    public final void setHorizontalHit(boolean horizontalHit) {
        ANRTrace.e(20367);
        this.horizontalHit = horizontalHit;
        ANRTrace.a(20367);
    }

    /**
     * 设置要吸附的贴纸
     *
     * @param focusInfo 正在操作的贴纸
     * @param allLayers 参与吸附的图层
     */
    public final void bindLayer(@NonNull FocusLayerInfo focusInfo, @NonNull List<? extends BaseLayerInfo> allLayers) {
        ANRTrace.e(20380);
        Intrinsics.checkNotNullParameter(focusInfo, "layerInfo");
        Intrinsics.checkNotNullParameter(allLayers, "chainSource");
        // Must run before translate, applyScaleRotate or applyAdsorption. It seeds baseMatrix from
        // the layer's current draw matrix, caches the unscaled size and the shrink limit, picks
        // the set of layers to snap against and clears every guide line.
        this.chainLayers.clear();
        this.focusInfo = focusInfo;
        this.baseMatrix.set(this.focusInfo.getDrawMatrixBox());
        this.layerWidth = this.focusInfo.getWidth();
        this.layerHeight = this.focusInfo.getHeight();
        // Example: if dpToPx(16) gives 48 and the canvas initial scale is 2, snapDistance is 24
        // canvas units.
        this.snapDistance = ViewUtils.dpToPx(16) / this.layer.getCanvasInitMatrix().getScale();
        this.collectChainLayers(this.focusInfo, allLayers, this.chainLayers);
        this.resetHandles();
        ANRTrace.a(20380);
    }

    public final void translate(float total, float total2) {
        ANRTrace.e(20382);
        // Adds up the raw offset; the snapped result appears only after applyAdsorption.
        this.pendingTranslate = true;
        this.baseMatrix.postTranslate(total, total2);
        ANRTrace.a(20382);
    }

    @NonNull
    public final AlignPoint[] getSnapPoints() {
        ANRTrace.e(20361);
        AlignPoint[] alignPointArr = this.snapPoints;
        ANRTrace.a(20361);
        return alignPointArr;
    }

    @NonNull
    public final BaseLayer getLayer() {
        ANRTrace.e(20423);
        BaseLayer layer = this.layer;
        ANRTrace.a(20423);
        return layer;
    }

    /**
     * 计算两个矩形之间的距离，保留两位小数
     *
     * @return 两个矩形之间的距离
     */
    public final float distance(@NonNull RectF r1, @NonNull RectF r2) {
        ANRTrace.e(20412);
        Intrinsics.checkNotNullParameter(r1, "r1");
        Intrinsics.checkNotNullParameter(r2, "r2");
        // Gap between two rects along the axis on which they are apart. If their x ranges overlap,
        // it is the vertical gap; if their y ranges overlap, the horizontal gap; otherwise both
        // axis gaps are combined by Pythagoras. Example: (0,0,10,10) and (20,2,30,8) give |dx| =
        // 20 and a half-width sum of 10, and their y ranges overlap, so the result is 10.
        float fAbs = Math.abs(r2.centerX() - r1.centerX());
        float fAbs2 = Math.abs(r2.centerY() - r1.centerY());
        float result;
        if (fAbs <= (r1.width() + r2.width()) / 2.0f && fAbs2 > (r1.height() + r2.height()) / 2.0f) {
            result = fAbs2 - (r1.height() + r2.height()) / 2.0f;
        } else if (fAbs > (r1.width() + r2.width()) / 2.0f && fAbs2 <= (r1.height() + r2.height()) / 2.0f) {
            result = fAbs - (r1.width() + r2.width()) / 2.0f;
        } else {
            result = (float) Math.sqrt((float) Math.pow(fAbs - (r1.width() + r2.width()) / 2.0f, 2.0d)
                    + (float) Math.pow(fAbs2 - (r1.height() + r2.height()) / 2.0f, 2.0d));
        }
        // Truncates toward zero to two decimals; for example, 12.349 becomes 12.34.
        int i = (int) (result * 100);

        float f = i / 100.0f;
        ANRTrace.a(20412);
        return f;
    }

    private final int findSnapSide(boolean vertical, RectF targetRect) {
        // 1=center, 2=top/left, 3=bottom/right, 0=none
        ANRTrace.e(20401);

        // Only a scale/rotate pass gets a non-zero side; a translate pass always gets 0. Centre is
        // tested first on both axes whatever vertical says, so a pivot on either centre line
        // returns 1 before any edge is checked.
        if (this.dirty && (isWithin(targetRect.centerX(), pivot[0], 0.5f) || isWithin(targetRect.centerY(), pivot[1],
                DEFAULT_TOLERANCE))) {
            ANRTrace.a(20401);
            return 1;
        }

        // vertical picks the edge axis. false compares top and bottom with the pivot y; true
        // compares left and right with the pivot x, each within 0.5.
        if (this.dirty && (!vertical && isWithin(targetRect.top, pivot[1], 0.5f)
                || vertical && isWithin(targetRect.left, pivot[0], 0.5f))) {
            ANRTrace.a(20401);
            return 2;
        }

        if (this.dirty && (!vertical && isWithin(targetRect.bottom, pivot[1], 0.5f)
                || vertical && isWithin(targetRect.right, pivot[0], 0.5f))) {
            ANRTrace.a(20401);
            return 3;
        }

        ANRTrace.a(20401);
        return 0;
    }

    /**
     * 在单一方向上按间距吸附相邻贴纸
     */
    private final boolean computeSnap(ArrayList<BaseLayerInfo> layers, boolean snapEnabled, boolean vertical) {
        ANRTrace.e(20397);
        // All scratch rects are cleared, so a neighbour that is not found stays empty, and
        // snapRects and updateSpacingLines read that as absent.
        for (RectF rect : this.tempRects) {
            rect.setEmpty();
        }
        this.leftRects.clear();
        this.rightRects.clear();
        FocusLayerInfo focus = this.focusInfo;
        if (focus != null) {
            // tempRects[0] becomes the focus bounds, including any snaps already applied to
            // adjustMatrix.
            this.mapRectToLayer(this.tempRects[0], focus);
        }
        // vertical true collects left/right neighbours (flags 12 null the above/below lists);
        // otherwise flags 48 null the left/right lists and neighbours above and below are
        // collected. leftRects always means the first side and rightRects the second.
        if (vertical) {
            collectCandidatesDefault(this, layers, this.tempRects[0], null, null, this.leftRects, this.rightRects, 12, null);
        } else {
            collectCandidatesDefault(this, layers, this.tempRects[0], this.leftRects, this.rightRects, null, null, 48, null);
        }
        RectF[] rects = this.tempRects;
        // Lines are refreshed even when snapEnabled is false, so equal spacing is still shown
        // after the other snaps have run.
        boolean snapped = this.snapRects(layers, rects[0], this.leftRects, this.rightRects, rects[1], rects[2], rects[3],
                rects[4], vertical, snapEnabled);
        this.updateSpacingLines(vertical, rects[1], rects[2], rects[3], rects[4]);
        ANRTrace.a(20397);
        return snapped;
    }

    private final void resetHandles() {
        ANRTrace.e(20403);

        // Clears the guide, snap and handle lines for a new binding; anchorPoint is left as it is.
        for (AlignPoint guide : this.guidePoints) {
            guide.setSelected(false);
        }

        for (AlignPoint snap : this.snapPoints) {
            snap.setSelected(false);
        }

        for (AlignPoint handle : this.handlePoints) {
            handle.setSelected(false);
        }

        ANRTrace.a(20403);
    }

    /**
     * 相邻贴纸间距相等时显示间距辅助线
     */
    private final void updateSpacingLines(boolean vertical, RectF firstOuter, RectF firstNear, RectF secondNear,
                                          RectF secondOuter) {
        ANRTrace.e(20400);
        FocusLayerInfo focus = this.focusInfo;
        if (focus != null) {
            // Remaps the focus rect so the gaps reflect any move or scale that snapRects has just
            // applied.
            RectF circumscribedRect = focus.getCircumscribedRect();
            this.mapRectToLayer(circumscribedRect, focus);
            // Gaps are truncated to whole units before they are compared, so 20.4 and 20.9 both
            // count as 20. A gap of 0, used for a missing neighbour, never counts as a match.
            int firstOuterGap;
            if (!firstOuter.isEmpty() && !firstNear.isEmpty()) {
                firstOuterGap = (int) this.distance(firstOuter, firstNear);
            } else {
                firstOuterGap = 0;
            }
            int firstGap;
            if (firstNear.isEmpty()) {
                firstGap = 0;
            } else {
                firstGap = (int) this.distance(circumscribedRect, firstNear);
            }
            int secondOuterGap;
            if (!secondNear.isEmpty() && !secondOuter.isEmpty()) {
                secondOuterGap = (int) this.distance(secondOuter, secondNear);
            } else {
                secondOuterGap = 0;
            }
            int secondGap;
            if (secondNear.isEmpty()) {
                secondGap = 0;
            } else {
                secondGap = (int) this.distance(circumscribedRect, secondNear);
            }
            // Lines are drawn through the middle of the range that every present rect shares on
            // the cross axis. If those ranges have nothing in common, no spacing line is shown.
            Float center = this.findOverlapCenter(vertical, firstOuter, firstNear, circumscribedRect, secondNear,
                    secondOuter);
            if (center != null) {
                float c = center;
                // Equal gaps on both sides draw the near-to-focus and focus-to-near lines. The
                // next two checks add one side's outer line when it equals that side's near gap,
                // rewriting the near line in the same slot. Flags 96 force visible to true and the
                // flag to null, replacing the false passed here.
                if (firstGap != 0 && firstGap == secondGap) {
                    setPointLineDefault(this, this.handlePoints[vertical ? 6 : 0],
                            vertical ? firstNear.right : c, vertical ? c : firstNear.bottom,
                            vertical ? circumscribedRect.left : c, vertical ? c : circumscribedRect.top,
                            false, null, 96, null);
                    setPointLineDefault(this, this.handlePoints[vertical ? 2 : 4],
                            vertical ? circumscribedRect.right : c, vertical ? c : circumscribedRect.bottom,
                            vertical ? secondNear.left : c, vertical ? c : secondNear.top,
                            false, null, 96, null);
                }
                if (firstOuterGap != 0 && firstGap == firstOuterGap) {
                    setPointLineDefault(this, this.handlePoints[vertical ? 7 : 1],
                            vertical ? firstOuter.right : c, vertical ? c : firstOuter.bottom,
                            vertical ? firstNear.left : c, vertical ? c : firstNear.top,
                            false, null, 96, null);
                    setPointLineDefault(this, this.handlePoints[vertical ? 6 : 0],
                            vertical ? firstNear.right : c, vertical ? c : firstNear.bottom,
                            vertical ? circumscribedRect.left : c, vertical ? c : circumscribedRect.top,
                            false, null, 96, null);
                }
                if (secondOuterGap != 0 && secondGap == secondOuterGap) {
                    setPointLineDefault(this, this.handlePoints[vertical ? 3 : 5],
                            vertical ? secondNear.right : c, vertical ? c : secondNear.bottom,
                            vertical ? secondOuter.left : c, vertical ? c : secondOuter.top,
                            false, null, 96, null);
                    setPointLineDefault(this, this.handlePoints[vertical ? 2 : 4],
                            vertical ? circumscribedRect.right : c, vertical ? c : circumscribedRect.bottom,
                            vertical ? secondNear.left : c, vertical ? c : secondNear.top,
                            false, null, 96, null);
                }
            }
        }
        ANRTrace.a(20400);
    }

    /**
     * 计算贴纸与目标矩形的边缘、中心对齐关系，必要时平移或缩放贴纸并显示对齐辅助线
     */
    private final void computeAlignment(RectF focusRect, RectF targetRect, boolean snapEnabled, boolean isCanvas) {
        ANRTrace.e(20393);
        // Each axis starts at the 3dp tolerance only while snapping is on and that axis has not
        // snapped yet. Otherwise it uses 0.5, which still finds exact matches for lines without
        // moving anything.
        float yTolerance = getThreshold(snapEnabled && !this.verticalSnapped);
        float xTolerance = getThreshold(snapEnabled && !this.horizontalSnapped);
        float[][] coords = this.edgeCoords;
        fillEdgeCoords(focusRect, coords[0], coords[1]);
        fillEdgeCoords(targetRect, coords[2], coords[3]);
        // Compares each of the focus's three lines (edge, centre, edge) with each of the target's
        // three, giving nine pairs per axis. After a snap, the remaining pairs use 0.5 through
        // nextY and nextX.
        for (int i = 0; i <= 2; i++) {
            for (int j = 0; j <= 2; j++) {
                // The canvas centre line still counts as a hit, but its guide line is stored with
                // visible false.
                boolean lineVisible = !(isCanvas && j == 1);
                float nextY = yTolerance;
                float nextX = xTolerance;
                boolean yHit = isWithin(coords[0][i], coords[2][j], yTolerance);
                if (yHit) {
                    boolean wasVerticalSnapped = this.verticalSnapped;
                    float delta = coords[2][j] - coords[0][i];
                    // Translate pass: the sticker moves by the gap. For example, focus top 98 and
                    // target top 100 give a delta of 2.
                    if (snapEnabled && delta != 0.0F && !wasVerticalSnapped) {
                        if (!this.dirty) {
                            this.adjustMatrix.postTranslate(0.0F, delta);
                            this.verticalSnapped = true;
                            nextY = 0.5F;
                        } else {
                            // Scale pass: a uniform scale about the pivot is used instead. The
                            // pair is skipped when the focus line being compared is the one pinned
                            // at the pivot (centre for side 1, top for 2, bottom for 3), because
                            // scaling cannot move it.
                            int side = findSnapSide(false, focusRect);
                            if ((side != 1 || i != 1) && (side != 2 || i != 0) && (side != 3 || i != 2)) {
                                float scale;
                                // Pivot at the centre, height 100, centre 200, target 260: scale
                                // is 60 / 50 = 1.2, so the bottom moves from 250 to 260. Pivot on
                                // top, bottom 300, target 310: delta 10 gives 110 / 100. A centre
                                // line moves half as far as the far edge, so i == 1 doubles the
                                // offset.
                                if (side == 1) {
                                    scale = Math.abs(coords[2][j] - focusRect.centerY()) / (focusRect.height() / 2.0F);
                                } else {
                                    float offset = delta;
                                    if (i == 1) {
                                        offset = delta * 2;
                                    }
                                    if (side == 2) {
                                        scale = (offset + focusRect.height()) / focusRect.height();
                                    } else {
                                        scale = (focusRect.height() - offset) / focusRect.height();
                                    }
                                }
                                // A uniform scale shifts both axes, so both snapped flags are set
                                // and both tolerances tighten.
                                this.adjustMatrix.postScale(scale, scale, pivot[0], pivot[1]);
                                this.horizontalSnapped = true;
                                this.verticalSnapped = true;
                                nextY = 0.5F;
                                nextX = 0.5F;
                            }
                        }
                    }
                    // A line is stored unless an earlier pair had already snapped this axis. It
                    // runs at the target's y, from the leftmost to the rightmost of the target
                    // rect and the remapped focus rect.
                    if (!wasVerticalSnapped) {
                        FocusLayerInfo focus = this.focusInfo;
                        if (focus != null) {
                            // tempRects[2] is refilled from adjustMatrix so the line reaches the
                            // sticker's snapped position.
                            this.mapRectToLayer(this.tempRects[2], focus);
                            setPointLineDefault(this, this.snapPoints[1],
                                    kotlin.ranges.RangesKt.coerceAtMost(targetRect.left, this.tempRects[2].left), coords[2][j],
                                    kotlin.ranges.RangesKt.coerceAtLeast(targetRect.right, this.tempRects[2].right), coords[2][j],
                                    lineVisible, null, 64, null);
                        }
                    }
                }
                // Uses nextX, so a scale snap in the y check just above already tightens this
                // comparison.
                boolean xHit = isWithin(coords[1][i], coords[3][j], nextX);
                if (xHit) {
                    boolean wasHorizontalSnapped = this.horizontalSnapped;
                    float delta = coords[3][j] - coords[1][i];
                    if (snapEnabled && delta != 0.0F && !wasHorizontalSnapped) {
                        if (this.dirty) {
                            int side = findSnapSide(true, focusRect);
                            if ((side != 1 || i != 1) && (side != 2 || i != 0) && (side != 3 || i != 2)) {
                                float scale;
                                if (side == 1) {
                                    scale = Math.abs(coords[3][j] - focusRect.centerX()) / (focusRect.width() / 2.0F);
                                } else {
                                    float offset = delta;
                                    if (i == 1) {
                                        offset = delta * 2;
                                    }
                                    if (side == 2) {
                                        scale = (offset + focusRect.width()) / focusRect.width();
                                    } else {
                                        scale = (focusRect.width() - offset) / focusRect.width();
                                    }
                                }
                                this.adjustMatrix.postScale(scale, scale, pivot[0], pivot[1]);
                                this.horizontalSnapped = true;
                                this.verticalSnapped = true;
                                nextY = 0.5F;
                                nextX = 0.5F;
                            }
                        } else {
                            this.adjustMatrix.postTranslate(delta, 0.0F);
                            this.horizontalSnapped = true;
                            nextX = 0.5F;
                        }
                    }
                    if (!wasHorizontalSnapped) {
                        FocusLayerInfo focus = this.focusInfo;
                        if (focus != null) {
                            this.mapRectToLayer(this.tempRects[2], focus);
                            setPointLineDefault(this, this.snapPoints[0], coords[3][j],
                                    kotlin.ranges.RangesKt.coerceAtMost(targetRect.top, this.tempRects[2].top), coords[3][j],
                                    kotlin.ranges.RangesKt.coerceAtLeast(targetRect.bottom, this.tempRects[2].bottom),
                                    lineVisible, null, 64, null);
                        }
                    }
                }
                // Only the canvas centre (j == 1) counts as a hit. The flags build up with OR over
                // the whole target loop in computeSnapDirection.
                if (isCanvas && j == 1) {
                    this.verticalHit |= yHit;
                    this.horizontalHit |= xHit;
                }
                yTolerance = nextY;
                xTolerance = nextX;
            }
        }
        // Haptic feedback (constant 1) fires when either hit changes from false to true.
        if (!this.lastHorizontal && this.horizontalHit) {
            this.layer.getLayerView().performHapticFeedback(1);
        }
        if (!this.lastVertical && this.verticalHit) {
            this.layer.getLayerView().performHapticFeedback(1);
        }
        this.lastHorizontal = this.horizontalHit;
        this.lastVertical = this.verticalHit;
        ANRTrace.a(20393);
    }

    /**
     * Bit 4 forces snapEnabled to true and bit 8 forces isCanvas to false before delegating.
     */
    static void computeAlignmentDefault(AlignAdsorptionHelper helper, RectF focusRect, RectF targetRect,
                                        boolean snapEnabled, boolean isCanvas, int flags, Object obj) {
        ANRTrace.e(20394);
        if ((flags & 4) != 0) {
            snapEnabled = true;
        }
        if ((flags & 8) != 0) {
            isCanvas = false;
        }
        helper.computeAlignment(focusRect, targetRect, snapEnabled, isCanvas);
        ANRTrace.a(20394);
    }

    private final float getThreshold(boolean toleranceForDp) {
        ANRTrace.e(20402);

        float threshold = DEFAULT_TOLERANCE;
        if (toleranceForDp) {
            // 3dp converted to canvas units by dividing by the canvas initial scale times the
            // layer's total scale. For example, 9px over a combined scale of 3 gives 3 units. A
            // higher zoom therefore gives a smaller tolerance in canvas units.
            threshold = ViewUtils.dpToPxF(3) / (this.layer.getCanvasInitMatrix().getScale() * this.layer.getTotalScale());
        }
        ANRTrace.a(20402);
        return threshold;
    }

    private final void setPointLine(AlignPoint $this$setPointLine, float startX, float startY, float endX, float endY,
                                    boolean changeVerticalLine, Boolean showVerticalLine) {
        ANRTrace.e(20420);
        // Writes the flag, visibility, selected state and both end points. selected marks the line
        // as set in this pass; resetHandles and the per-array clearing loops unset it.
        $this$setPointLine.setFlag(showVerticalLine);
        $this$setPointLine.setVisible(changeVerticalLine);
        $this$setPointLine.setSelected(true);
        $this$setPointLine.getStartPoint().x = startX;
        $this$setPointLine.getStartPoint().y = startY;
        $this$setPointLine.getEndPoint().x = endX;
        $this$setPointLine.getEndPoint().y = endY;
        ANRTrace.a(20420);
    }

    /**
     * Bit 32 forces changeVerticalLine (which becomes visible) to true, and bit 64 sets
     * showVerticalLine (the flag) to null. Callers here pass 96 or 64.
     */
    static void setPointLineDefault(AlignAdsorptionHelper alignAdsorptionHelper, AlignPoint alignPoint, float f, float f2, float f3, float f4, boolean changeVerticalLine, Boolean showVerticalLine, int n, Object obj) {
        ANRTrace.e(20421);
        if ((n & 32) != 0) {
            changeVerticalLine = true;
        }
        if ((n & 64) != 0) {
            showVerticalLine = (Boolean) null;
        }
        alignAdsorptionHelper.setPointLine(alignPoint, f, f2, f3, f4, changeVerticalLine, showVerticalLine);
        ANRTrace.a(20421);
    }

    /**
     * 贴纸未旋转时，尝试将其宽高吸附到最近贴纸或页面的宽高
     */
    private final boolean snapToLayers(ArrayList<BaseLayerInfo> layers, boolean toleranceForDp) {
        ANRTrace.e(20387);
        if (this.focusInfo == null) {
            ANRTrace.a(20387);
            return false;
        }
        boolean bToCenter = false;
        // Size lines are cleared on every pass, so they show only while a size match holds.
        for (AlignPoint alignPoint : this.guidePoints) {
            alignPoint.setSelected(false);
        }

        // The angle is truncated to an int before the modulo. So 90.6 passes as 90, but 45 or 91
        // returns false: size matching applies only to stickers at a multiple of 90 degrees.
        float fRotate = (int) this.adjustMatrix.getRotate() % 90;


        if (fRotate != 0) {
            ANRTrace.a(20387);
            return false;
        }

        RectF targetRect = this.tempRects[0];
        RectF rectF = this.focusInfo.getCircumscribedRect();
        this.mapRectToLayer(rectF, focusInfo);

        // Tries the nearest axis-aligned sticker that does not overlap the focus first. Only when
        // that gives no scale does it try the canvas size, with preferEdgeSnap true so the
        // reference lines get flag false.
        findClosestRect(rectF, targetRect, layers);
        if (!targetRect.isEmpty()) {
            bToCenter = applyScaleSnap(rectF, targetRect, false, toleranceForDp);
        }
        if (!bToCenter) {
            targetRect.set(0.0F, 0.0F, layer.getCanvasWidthValue(), layer.getCanvasHeightValue());
            bToCenter = applyScaleSnap(rectF, targetRect, true, toleranceForDp);
        }
        ANRTrace.a(20387);
        return bToCenter;
    }

    /**
     * Bit 2 forces toleranceForDp to true before delegating.
     */
    static boolean snapToLayersDefault(AlignAdsorptionHelper helper, ArrayList layers, boolean toleranceForDp,
                                       int flags, Object obj) {
        ANRTrace.e(20388);
        if ((flags & 2) != 0) {
            toleranceForDp = true;
        }
        boolean snapped = helper.snapToLayers(layers, toleranceForDp);
        ANRTrace.a(20388);
        return snapped;
    }

    /**
     * 按与相邻贴纸的间距进行吸附
     */
    private final boolean adjustLayers(ArrayList<BaseLayerInfo> layers, Integer previousSnap) {
        ANRTrace.e(20396);
        if (this.focusInfo == null) {
            ANRTrace.a(20396);
            return false;
        }
        boolean secondSnapped = false;

        // Spacing lines are cleared first; each computeSnap pass redraws the ones that still
        // match.
        for (AlignPoint handle : this.handlePoints) {
            handle.setSelected(false);
        }
        // previousSnap 0 or 1 enables the above/below pass (vertical false), and 0 or 2 the
        // left/right pass. null turns off both, but the lines are still computed.
        boolean firstEnabled = (previousSnap != null && previousSnap == 0) || (previousSnap != null && previousSnap == 1);
        boolean firstSnapped = this.computeSnap(layers, firstEnabled, false);
        boolean secondEnabled = false;
        // In a scale pass, a successful first pass blocks the second, because its uniform scale
        // already changed both axes. In a translate pass, both axes may snap on their own.
        if (previousSnap != null && (previousSnap == 0 || previousSnap == 2)) {
            if (firstSnapped && !dirty) {
                secondEnabled = true;
            } else if (!firstSnapped) {
                secondEnabled = true;
            }
        }

        // A change from either pass is reported.
        secondSnapped = this.computeSnap(layers, secondEnabled, true);
        ANRTrace.a(20396);
        return firstSnapped || secondSnapped;
    }

    /**
     * 计算与页面及其他贴纸的边缘、中心对齐
     *
     * @return 0 两个方向均吸附，1 仅y方向吸附，2 仅x方向吸附，null 未吸附
     */
    private final Integer computeSnapDirection(ArrayList<BaseLayerInfo> layers, boolean snapEnabled) {
        ANRTrace.e(20391);
        if (this.focusInfo != null) {
            RectF rectF = this.focusInfo.getCircumscribedRect();

            // Snap lines and all four per-pass flags are cleared here, and computeAlignment sets
            // them again against each target.
            for (AlignPoint alignPoint : this.snapPoints) {
                alignPoint.setSelected(false);
            }
            this.mapRectToLayer(rectF, focusInfo);


            Ref.BooleanRef isStage = new Ref.BooleanRef();
            this.horizontalSnapped = false;
            this.verticalSnapped = false;
            this.horizontalHit = false;
            this.verticalHit = false;

            int size = layers.size();

            // Index -1 stands for the canvas, which is always checked first. A layer that is the
            // focus, or is not a FocusLayerInfo, leaves targetRect null and is skipped.
            for (int i = -1; i < size; i++) {
                RectF targetRect = null;
                if (i != -1) {
                    isStage.element = false;

                    if (!Intrinsics.areEqual(layers.get(i), this.focusInfo)) {
                        Object o = layers.get(i);
                        if (!(o instanceof FocusLayerInfo)) {
                            o = null;
                        }
                        FocusLayerInfo stickerInfo = (FocusLayerInfo) o;
                        if (stickerInfo != null) {
                            mapRectToLayer(stickerInfo.getCircumscribedRect(), stickerInfo);
                            targetRect = stickerInfo.getCircumscribedRect();
                        }

                    }
                } else {
                    targetRect = this.tempRects[0];
                    isStage.element = true;
                    targetRect.set(0.0F, 0.0F, this.layer.getCanvasWidthValue(), this.layer.getCanvasHeightValue());
                }

                if (targetRect != null) {
                    this.computeAlignment(rectF, targetRect, snapEnabled, isStage.element);
                }
            }
        }
        Integer result = null;
        // Returns 0 when both axes snapped, 2 for x only, 1 for y only and null for neither.
        if (this.horizontalSnapped && this.verticalSnapped) {
            result = 0;
        } else if (this.horizontalSnapped) {
            result = 2;
        } else if (this.verticalSnapped) {
            result = 1;
        }
        ANRTrace.a(20391);
        return result;
    }

    static Integer computeSnapDirectionDefault(AlignAdsorptionHelper helper, ArrayList layers, boolean z, int n,
                                               Object obj) {
        ANRTrace.e(20392);
        if ((n & 2) != 0) {
            z = false;
        }
        Integer num = helper.computeSnapDirection(layers, z);
        ANRTrace.a(20392);
        return num;
    }


    /**
     * 更新贴纸左上角到顶部的辅助线
     *
     * @param stickerRF 贴纸外接矩形
     */
    private final void updateAnchorLine(RectF stickerRF) {

        ANRTrace.e(20422);
        // Refreshes only while anchorVisible is on; otherwise the anchor keeps its last state.
        if (this.anchorVisible) {
            this.anchorPoint.setSelected(true);
            this.anchorPoint.getStartPoint().x = stickerRF.left;
            this.anchorPoint.getStartPoint().y = 0.0F;
            this.anchorPoint.getEndPoint().x = stickerRF.left;
            this.anchorPoint.getEndPoint().y = stickerRF.top;
        }

        ANRTrace.a(20422);
    }

    private final void applyRotationSnap() {
        ANRTrace.e(20386);
        // Passes a tolerance of 0 with bit 2, which replaces it with 4 degrees. A non-zero
        // correction rotates about the stored pivot; for example, 93° becomes 90°.
        float snap = snapAngleDefault(this, this.adjustMatrix.getRotate(), 0, 2, (Object) null);
        if (snap != 0.0F) {
            this.adjustMatrix.postRotate(snap, pivot[0], pivot[1]);
        }
        ANRTrace.a(20386);
    }

    /**
     * 宽或高与参考矩形接近时缩放贴纸使其一致，并显示尺寸匹配辅助线
     */
    private final boolean applyScaleSnap(RectF targetRect, RectF referenceRect, boolean preferEdgeSnap, boolean toleranceForDp) {
        ANRTrace.e(20389);

        // Near-square rects (within 0.5) skip the crossed-axis comparisons, because width and
        // height would give the same match.
        boolean squareFocus = isWithin(targetRect.width(), targetRect.height(), 0.5F);
        boolean squareOther = isWithin(referenceRect.width(), referenceRect.height(), 0.5F);

        // The checks below run in order, and only the first match scales: width to width, height
        // to width, width to height, then height to height.
        float threshold = getThreshold(toleranceForDp);
        kotlin.collections.ArraysKt.fill(this.axisMatches, false, 0, this.axisMatches.length);

        float factor = 1.0F;

        // Example: focus 98×50, reference 100×60, threshold 3. The widths match, the factor is 100
        // / 98 ≈ 1.0204, and the scaled height of about 51.02 is not within 0.5 of 60, so only the
        // top lines (axisMatches 0 and 1) show.
        if (isWithin(targetRect.width(), referenceRect.width(), threshold)) {
            factor = referenceRect.width() / targetRect.width();
            this.axisMatches[0] = true;
            this.axisMatches[1] = true;
            if (!squareFocus && isWithin(targetRect.height() * factor, referenceRect.height(),
                    0.5F)) {
                this.axisMatches[2] = true;
                this.axisMatches[3] = true;
            }
        } else if (!squareFocus && isWithin(targetRect.height(), referenceRect.width(), threshold)) {
            factor = referenceRect.width() / targetRect.height();
            this.axisMatches[1] = true;
            this.axisMatches[2] = true;
            if (!squareFocus && isWithin(targetRect.width() * factor, referenceRect.height(),
                    0.5F)) {
                this.axisMatches[0] = true;
                this.axisMatches[3] = true;
            }
        } else if (!squareOther && isWithin(targetRect.width(), referenceRect.height(),
                threshold)) {
            factor = referenceRect.height() / targetRect.width();
            this.axisMatches[0] = true;
            this.axisMatches[3] = true;
        } else if (!squareOther && !squareFocus && isWithin(targetRect.height(),
                referenceRect.height(), threshold)) {
            factor = referenceRect.height() / targetRect.height();
            this.axisMatches[2] = true;
            this.axisMatches[3] = true;
        }

        boolean result = false;
        // An exact match gives a factor of 1: no scale and a false result, but the lines below are
        // still drawn.
        if (factor != 1.0F) {
            this.adjustMatrix.postScale(factor, pivot[0], pivot[1]);
            // targetRect is remapped after scaling so the focus lines sit on its new edges.
            if (this.focusInfo != null) {
                this.mapRectToLayer(targetRect, this.focusInfo);
            }
            result = true;
        }

        if (this.axisMatches[0]) {
            this.setPointLine(this.guidePoints[1], targetRect.left, targetRect.top, targetRect.right,
                    targetRect.top, false, (Boolean) true);
        }

        // Reference lines carry flag !preferEdgeSnap, so canvas references are flagged false and
        // sticker references true.
        if (this.axisMatches[1]) {
            this.setPointLine(this.guidePoints[3], referenceRect.left, referenceRect.top,
                    referenceRect.right,
                    referenceRect.top, false, (Boolean) !preferEdgeSnap);
        }

        if (this.axisMatches[2]) {
            this.setPointLine(this.guidePoints[0], targetRect.right, targetRect.top, targetRect.right,
                    targetRect.bottom, false, (Boolean) true);
        }

        if (this.axisMatches[3]) {
            this.setPointLine(this.guidePoints[2], referenceRect.right, referenceRect.top,
                    referenceRect.right,
                    referenceRect.bottom, false, (Boolean) !preferEdgeSnap);
        }

        ANRTrace.a(20389);
        return result;
    }

    static boolean applyScaleSnapDefault(AlignAdsorptionHelper helper, RectF targetRect, RectF referenceRect,
                                         boolean preferEdgeSnap, boolean toleranceForDp, int flags, Object obj) {
        ANRTrace.e(20390);

        // Bit 4 forces preferEdgeSnap to false and bit 8 forces toleranceForDp to false before
        // delegating.
        if ((flags & 4) != 0) {
            preferEdgeSnap = false;
        }

        if ((flags & 8) != 0) {
            toleranceForDp = false;
        }

        boolean applied = helper.applyScaleSnap(targetRect, referenceRect, preferEdgeSnap,
                toleranceForDp);
        ANRTrace.a(20390);
        return applied;
    }

    private final boolean isWithin(float lhs, float rhs, float tolerance) {
        ANRTrace.e(20415);
        // Inclusive test, so a difference exactly equal to the tolerance still matches.
        boolean z = Math.abs((lhs - rhs)) <= tolerance;
        ANRTrace.a(20415);
        return z;
    }

    private final void mapRectToLayer(RectF rectF, FocusLayerInfo layerInfo) {
        ANRTrace.e(20413);
        // Overwrites rectF with the layer's (0, 0, width, height) mapped through a matrix. The
        // focus uses adjustMatrix, so the snaps so far are included; other layers use their own
        // draw matrix.
        rectF.set(0f, 0f, layerInfo.getWidth(), layerInfo.getHeight());

        if (Intrinsics.areEqual(this.focusInfo, layerInfo)) {
            this.adjustMatrix.getMatrix().mapRect(rectF);
        } else {
            layerInfo.getDrawMatrixBox().getMatrix().mapRect(rectF);

        }

        // Mapping the focus also keeps the anchor line in step with its latest bounds.
        if (Intrinsics.areEqual(layerInfo, focusInfo)) {
            this.updateAnchorLine(rectF);
        }

        ANRTrace.a(20413);
    }

    private final boolean isOverlapping(RectF a, RectF b) {
        ANRTrace.e(20414);
        // Strict comparisons make touching rects count as overlapping; for example, a.right ==
        // b.left returns true.
        boolean z = !(a.right < b.left || a.bottom < b.top || b.right < a.left || b.bottom < a.top);
        ANRTrace.a(20414);
        return z;
    }

    /**
     * 寻找与贴纸间距相等的相邻贴纸，并按间距平移或缩放贴纸
     */
    private final boolean snapRects(List<? extends BaseLayerInfo> layerInfos, RectF targetRect, ArrayList<RectF> candidatesLeft, ArrayList<RectF> candidatesRight, RectF firstOuter, RectF firstNear, RectF secondNear, RectF secondOuter, boolean vertical, boolean toleranceForDp) {
        ANRTrace.e(20398);

        this.scratchRects.clear();

        // In a scale pass, side limits which pairings may snap. The both-sides case needs the
        // pivot off the centre, first-side chains need it off the first edge, and second-side
        // chains off the second edge. In a translate pass side is 0 and every case is tried.
        int side = this.findSnapSide(vertical, targetRect);
        boolean result = false;

        // Both-sides case: a first-side and a second-side neighbour whose gaps to the focus match
        // are copied into firstNear and secondNear.
        if (!candidatesLeft.isEmpty() && !candidatesRight.isEmpty() && side != 1) {
            result = findAlignedPair(candidatesLeft, candidatesRight, targetRect, firstNear, secondNear, toleranceForDp, false);
        }

        // One-side case. For each first-side neighbour, its own neighbours further out are
        // collected (flags 40 keep only the upper or left list). A near/outer pair whose outer gap
        // equals the near-to-focus gap is then sought. The second side is tried the same way, but
        // its return value is not stored.
        if (!result && !candidatesLeft.isEmpty() && side != 2) {
            for (RectF candidate : candidatesLeft) {
                ArrayList<RectF> leftSide = vertical ? this.scratchRects : null;

                ArrayList<RectF> upperSide = vertical ? null : this.scratchRects;
                collectCandidatesDefault(this, layerInfos, candidate, upperSide, null, leftSide, null, 40, null);
                if (!this.scratchRects.isEmpty()) {
                    if (findAlignedPair(this.scratchRects, candidatesLeft, targetRect, firstOuter, firstNear, toleranceForDp, true)) {
                        result = true;
                    }
                }
            }
        }

        if (!result && !candidatesRight.isEmpty() && side != 3) {
            this.scratchRects.clear();
            for (RectF candidate : candidatesRight) {
                ArrayList<RectF> rightSide = vertical ? this.scratchRects : null;

                ArrayList<RectF> lowerSide = vertical ? null : this.scratchRects;
                collectCandidatesDefault(this, layerInfos, candidate, null, lowerSide, null, rightSide, 20, null);

                if (!this.scratchRects.isEmpty()) {
                    findAlignedPair(this.scratchRects, candidatesRight, targetRect, secondOuter, secondNear, toleranceForDp, true);
                }
            }
        }

        boolean hadAny = false;
        // Only with snapping on does the matrix change. The rest of the method still fills the
        // outer rects used for the lines.
        if (toleranceForDp) {
            if (!firstNear.isEmpty() && !secondNear.isEmpty()) {
                // Both sides: spacing is the difference between the two gaps, and moving by half
                // of it evens them. Gaps 30 and 20 give spacing 10, a 5-unit shift toward the
                // first side, and 25 on each side. In a scale pass, the size about the pivot
                // changes by spacing instead.
                float spacing = this.distance(targetRect, firstNear) - this.distance(targetRect, secondNear);
                if (this.dirty) {
                    float size = vertical ? targetRect.width() : targetRect.height();
                    float scale = side == 2 ? (size - spacing) / size : (spacing + size) / size;
                    if (this.focusInfo != null) {
                        this.adjustMatrix.postScale(scale, scale, pivot[0], pivot[1]);
                    }
                } else if (this.focusInfo != null) {
                    this.adjustMatrix.postTranslate(vertical ? -spacing / 2.0F : 0.0F, vertical ? 0.0F : -spacing / 2.0F);
                }
                hadAny = true;
            } else if ((firstOuter.isEmpty() || firstNear.isEmpty()) && (secondNear.isEmpty() || secondOuter.isEmpty())) {
                hadAny = false;
            } else {
                float spacing;
                // One side: spacing is how far the near gap exceeds the outer gap. Near gap 40 and
                // outer gap 30 give 10, and the sticker moves 10 toward the first side. On the
                // second side, 30 - 40 = -10 moves it 10 away from the first side; either way both
                // gaps become 30.
                if (!firstOuter.isEmpty() && !firstNear.isEmpty()) {
                    spacing = this.distance(targetRect, firstNear) - this.distance(firstNear, firstOuter);
                } else {
                    spacing = this.distance(secondOuter, secondNear) - this.distance(secondNear, targetRect);
                }
                if (this.dirty) {
                    float size = vertical ? targetRect.width() : targetRect.height();
                    // With the pivot at the centre, each edge moves by only half the size's
                    // change, so half the size is the base of the ratio.
                    float baseSize = side == 1 ? size / 2.0F : size;
                    float scale = !firstOuter.isEmpty() && !firstNear.isEmpty()
                            ? (spacing + baseSize) / baseSize : (baseSize - spacing) / baseSize;
                    if (this.focusInfo != null) {
                        this.adjustMatrix.postScale(scale, scale, pivot[0], pivot[1]);
                    }
                } else if (this.focusInfo != null) {
                    this.adjustMatrix.postTranslate(vertical ? -spacing : 0.0F, vertical ? 0.0F : -spacing);
                }
                hadAny = true;
            }
        }

        // After any change, the focus is remapped. When both near neighbours exist, each side's
        // outer neighbour is looked up so updateSpacingLines can show three equal gaps in a row.
        FocusLayerInfo localFocus = this.focusInfo;
        if (localFocus != null) {
            RectF circumscribedRect = localFocus.getCircumscribedRect();
            this.mapRectToLayer(circumscribedRect, localFocus);
            if (!firstNear.isEmpty() && !secondNear.isEmpty()) {
                ArrayList<RectF> verticalCandidates = vertical ? this.scratchRects : null;

                ArrayList<RectF> horizontalCandidates = vertical ? null : this.scratchRects;
                collectCandidatesDefault(this, layerInfos, firstNear, horizontalCandidates, null, verticalCandidates, null, 40, null);
                if (!this.scratchRects.isEmpty()) {
                    this.findSpacingMatch(this.scratchRects, circumscribedRect, firstNear, firstOuter);
                }

                ArrayList<RectF> verticalBottom = vertical ? this.scratchRects : null;

                ArrayList<RectF> horizontalBottom = vertical ? null : this.scratchRects;
                collectCandidatesDefault(this, layerInfos, secondNear, null, horizontalBottom, null, verticalBottom, 20, null);
                if (!this.scratchRects.isEmpty()) {
                    this.findSpacingMatch(this.scratchRects, circumscribedRect, secondNear, secondOuter);
                }
            }
        }

        ANRTrace.a(20398);
        return hadAny;
    }

    static boolean snapRectsDefault(AlignAdsorptionHelper helper, List layerInfos, RectF targetRect,
                                    ArrayList candidatesLeft, ArrayList candidatesRight, RectF firstOuter, RectF firstNear,
                                    RectF secondNear, RectF secondOuter, boolean vertical, boolean toleranceForDp,
                                    int flags, Object obj) {
        ANRTrace.e(20399);

        // Bit 0x200 forces toleranceForDp to false before delegating.
        if ((flags & 0x200) != 0) {
            toleranceForDp = false;
        }
        boolean single = helper.snapRects(layerInfos, targetRect, candidatesLeft, candidatesRight, firstOuter,
                firstNear, secondNear, secondOuter, vertical, toleranceForDp);
        ANRTrace.a(20399);
        return single;
    }

    private final void fillEdgeCoords(@NonNull RectF source, float[] vertical, float[] horizontal) {

        ANRTrace.e(20395);
        // Index 1 always holds the centre, which lets callers use i == 1 for centre lines and j ==
        // 1 for the canvas centre.
        vertical[1] = source.centerY();
        horizontal[1] = source.centerX();
        vertical[0] = source.top;
        vertical[2] = source.bottom;
        horizontal[0] = source.left;
        horizontal[2] = source.right;
        ANRTrace.a(20395);
    }

    private final void findClosestRect(RectF source, RectF result, List<? extends BaseLayerInfo> layerInfos) {
        ANRTrace.e(20410);
        // result stays empty when no candidate qualifies, which snapToLayers reads as no sticker
        // to match. A candidate must be a FocusLayerInfo other than the focus, at a whole-number
        // angle that is a multiple of 90, and must not overlap source; on a tie, the first one
        // found is kept.
        result.setEmpty();
        float bestDistance = (float) Integer.MAX_VALUE;

        for (int size = layerInfos.size(), index = 0; index < size; ++index) {
            if (!Intrinsics.areEqual(layerInfos.get(index), this.focusInfo)) {
                Object current = layerInfos.get(index);
                if (!(current instanceof FocusLayerInfo)) {
                    current = null;
                }

                FocusLayerInfo candidateInfo = (FocusLayerInfo) current;
                if (candidateInfo != null && (int) candidateInfo.getDrawMatrixBox().getRotate() % 90 == 0) {
                    RectF candidateRect = candidateInfo.getCircumscribedRect();
                    this.mapRectToLayer(candidateRect, candidateInfo);
                    if (!this.isOverlapping(source, candidateRect)) {
                        float distance = this.distance(source, candidateRect);
                        if (distance < bestDistance) {
                            bestDistance = distance;
                            result.set(candidateRect);
                        }
                    }
                }
            }
        }

        ANRTrace.a(20410);
    }

    private final void collectChainLayers(FocusLayerInfo focusInfo, List<? extends BaseLayerInfo> layerInfos,
                                          ArrayList<BaseLayerInfo> output
    ) {

        ANRTrace.e(20381);
        output.clear();
        for (BaseLayerInfo layerInfo : layerInfos) {
            // A group that contains the focus limits snapping to its members (the first element of
            // each pair), and the first such group found is used. Otherwise every layer is used,
            // including the focus, which later loops skip by equality.
            if (layerInfo instanceof GroupLayerInfo) {
                GroupLayerInfo groupLayerInfo = (GroupLayerInfo) layerInfo;
                if (groupLayerInfo.isGroup() && groupLayerInfo.contains(focusInfo)) {
                    Iterator iterator = groupLayerInfo.getSubLayerInfos().iterator();
                    while (iterator.hasNext()) {
                        ((ArrayList) output).add(((Pair) iterator.next()).getFirst());
                    }
                    ANRTrace.a(20381);
                    return;
                }
            }
        }
        output.addAll(layerInfos);
        ANRTrace.a(20381);
    }

    private final float snapAngle(float angle, int tolerance) {
        ANRTrace.e(20418);
        float snapAngle = 0.0F;
        boolean z;
        int signI;
        if (angle >= 0) {
            signI = 1;
        } else {
            signI = -1;
        }
        // Examples with tolerance 4. 93: 93 % 90 = 3 ≤ 4, target 90, returns -3. 87: 87 % 90 is
        // too big, but (87 + 4) % 90 = 1 ≤ 4, target 90, returns +3. -87 mirrors to -90 and
        // returns -3. 45 matches neither and returns 0.
        if (Math.abs(angle) % 90.0f <= ((float) tolerance)) {
            int num = (int) Math.abs(angle) / 90;
            float f = (float) ((num * 90) * signI);
            z = true;
            snapAngle = f;
        } else if ((Math.abs(angle) + ((float) tolerance)) % 90 <= ((float) tolerance)) {
            int num = (int) (Math.abs(angle) + ((float) tolerance)) / 90;
            float f = (float) ((num * 90) * signI);
            z = true;
            snapAngle = f;
        } else {
            z = false;
        }

        // Returns the correction to add, not the snapped angle.
        float f = z ? snapAngle - angle : 0.0F;
        ANRTrace.a(20418);
        return f;
    }

    static float snapAngleDefault(AlignAdsorptionHelper alignAdsorptionHelper, float angle,
                                  int tolerance, int n, Object obj) {
        ANRTrace.e(20419);
        // Bit 2 replaces tolerance with 4 degrees.
        if ((n & 2) != 0) {
            tolerance = 4;
        }
        float result = alignAdsorptionHelper.snapAngle(angle, tolerance);
        ANRTrace.a(20419);
        return result;
    }

    private final void collectCandidates(List<? extends BaseLayerInfo> layerInfos, RectF targetRect,
                                         ArrayList<RectF> ss,
                                         ArrayList<RectF> out, ArrayList<RectF> leftOut, ArrayList<RectF> rightOut) {
        ANRTrace.e(20407);
        if (this.focusInfo != null) {
            // Every non-null output list is cleared first, so a reused list holds only this call's
            // results.
            if (ss != null) {
                ss.clear();
            }

            if (out != null) {
                out.clear();
            }

            if (leftOut != null) {
                leftOut.clear();
            }

            if (rightOut != null) {
                rightOut.clear();
            }
            FocusLayerInfo stickerInfo = null;

            for (Object item : layerInfos) {
                if (!(item instanceof FocusLayerInfo)) {
                    item = null;
                }
                stickerInfo = (FocusLayerInfo) item;
                if (stickerInfo != null && !Intrinsics.areEqual(item, this.focusInfo)) {
                    RectF stickerRect = stickerInfo.getCircumscribedRect();
                    this.mapRectToLayer(stickerRect, stickerInfo);

                    // A candidate must not overlap the target and must share an x or y range with
                    // it. It goes into at most one list, tested in the order above, below, left,
                    // right. So a rect that is both above and to the left lands only in the above
                    // list when that list is requested.
                    if (!this.isOverlapping(stickerRect, targetRect) && isAlignedDefault(this, targetRect, stickerRect, 0, 4,
                            null)) {
                        if (ss != null && targetRect.top > stickerRect.bottom) {
                            // Mode 2 merges above/below candidates that share an x range; mode 1
                            // merges left/right candidates that share a y range.
                            this.addRectCandidate(ss, targetRect, stickerRect, 2);
                        } else if (out != null && targetRect.bottom < stickerRect.top) {
                            this.addRectCandidate(out, targetRect, stickerRect, 2);
                        } else if (leftOut != null && targetRect.left > stickerRect.right) {
                            this.addRectCandidate(leftOut, targetRect, stickerRect, 1);
                        } else if (rightOut != null && targetRect.right < stickerRect.left) {
                            this.addRectCandidate(rightOut, targetRect, stickerRect, 1);
                        }
                    }
                }
            }
        }
        ANRTrace.a(20407);
    }

    static void collectCandidatesDefault(AlignAdsorptionHelper alignAdsorptionHelper, List layerInfos,
                                         RectF targetRect, ArrayList ss, ArrayList out,
                                         ArrayList leftOut, ArrayList rightOut, int i, Object obj) {
        ANRTrace.e(20408);
        // Bits 4, 8, 16 and 32 null the above, below, left and right lists. For example, 12 keeps
        // only left/right and 40 keeps above and left.
        if ((i & 4) != 0) {
            ss = (ArrayList) null;
        }
        if ((i & 8) != 0) {
            out = (ArrayList) null;
        }
        if ((i & 16) != 0) {
            leftOut = (ArrayList) null;
        }
        if ((i & 32) != 0) {
            rightOut = (ArrayList) null;
        }
        alignAdsorptionHelper.collectCandidates(layerInfos, targetRect, ss, out, leftOut, rightOut);
        ANRTrace.a(20408);
    }

    /**
     * 计算非空矩形在指定方向上公共区间的中点，无公共区间时返回null
     */
    private final Float findOverlapCenter(boolean vertical, RectF... rects) {
        ANRTrace.e(20411);
        // Integer min and max act as markers for "no rect seen yet". Example: tops 10, 20, 15 and
        // bottoms 50, 60, 40 give a start of 20, an end of 40 and a centre of 30. Empty rects are
        // skipped; with none left, or with start > end, the result is null.
        float maxStart = Integer.MIN_VALUE;
        float minEnd = Integer.MAX_VALUE;
        int count = rects.length;
        for (int index = 0; ; index++) {
            float nextStart;
            float nextEnd;
            if (index >= count) {
                nextStart = maxStart;
                nextEnd = minEnd;
            } else {
                RectF rect = rects[index];
                if (rect.isEmpty()) {
                    nextStart = maxStart;
                    nextEnd = minEnd;
                } else {
                    if (vertical) {
                        float value = rect.top;
                        if (value > maxStart) {
                            maxStart = value;
                        }
                        value = rect.bottom;
                        nextStart = maxStart;
                        nextEnd = minEnd;
                        if (value < minEnd) {
                            minEnd = value;
                            nextEnd = minEnd;
                            nextStart = maxStart;
                        }
                    } else {
                        float value = rect.left;
                        if (value > maxStart) {
                            maxStart = value;
                        }
                        value = rect.right;
                        nextStart = maxStart;
                        nextEnd = minEnd;
                        if (value < minEnd) {
                            minEnd = value;
                            nextEnd = minEnd;
                            nextStart = maxStart;
                        }
                    }
                }
            }
            maxStart = nextStart;
            minEnd = nextEnd;
            if (index >= count) {
                break;
            }
        }
        boolean bNull = maxStart == Integer.MIN_VALUE || minEnd == Integer.MAX_VALUE || maxStart > minEnd;
        if (bNull) {
            ANRTrace.a(20411);
            return null;
        } else {
            float center = (maxStart + minEnd) / 2.0f;
            ANRTrace.a(20411);
            return center;
        }
    }

    /**
     * 加入候选矩形，同一方向上相互对齐或重叠的矩形只保留离目标最近的一个
     */
    private final void addRectCandidate(ArrayList<RectF> candidates, RectF target, RectF candidate, int mode) {
        ANRTrace.e(20409);
        // An existing entry that shares the mode's range with the candidate, or overlaps it,
        // competes with it, and the one closer to target stays. For example, of two stickers
        // stacked above the focus in the same column, only the lower one is kept.
        Iterator<RectF> iterator = candidates.iterator();
        boolean bAdded = true;
        for (; iterator.hasNext(); ) {
            RectF existing = iterator.next();
            if (isAligned(existing, candidate, mode)) {
                if (distance(candidate, target) < distance(existing, target)) {
                    iterator.remove();
                } else {
                    bAdded = false;
                }
            } else if (isOverlapping(existing, candidate)) {
                if (distance(candidate, target) < distance(existing, target)) {
                    iterator.remove();
                } else {
                    bAdded = false;
                }
            }
        }

        if (bAdded) {
            candidates.add(candidate);
        }
        ANRTrace.a(20409);
    }

    private final boolean isAligned(RectF first, RectF second, int mode) {
        ANRTrace.e(20416);
        // Mode 2 tests whether the x ranges overlap, any other non-zero mode the y ranges, and
        // mode 0 either. Ranges are compared by centre distance against half the summed sizes, so
        // touching edges count.
        float fAbs1 = Math.abs(second.centerX() - first.centerX());
        float fAbs2 = Math.abs(second.centerY() - first.centerY());
        boolean bIsAlign = false;
        if (mode != 0) {
            if (mode != 2) {
                if (fAbs2 <= (first.height() + second.height()) / 2.0F) {
                    bIsAlign = true;
                }
            } else if (fAbs1 <= (first.width() + second.width()) / 2.0F) {
                bIsAlign = true;
            }
        } else if (fAbs1 > (first.width() + second.width()) / 2.0F) {
            if (fAbs2 <= (first.height() + second.height()) / 2.0F) {
                bIsAlign = true;
            }
        } else {
            bIsAlign = true;
        }
        ANRTrace.a(20416);
        return bIsAlign;
    }

    static boolean isAlignedDefault(AlignAdsorptionHelper helper, RectF first, RectF second, int mode, int flags, Object obj) {
        ANRTrace.e(20417);
        // Bit 4 forces mode to 0 before delegating.
        if ((flags & 4) != 0) {
            mode = 0;
        }
        boolean bAligned = helper.isAligned(first, second, mode);
        ANRTrace.a(20417);
        return bAligned;
    }

    private final boolean findAlignedPair(ArrayList<RectF> list1, ArrayList<RectF> list2, RectF targetRect, RectF outLeft, RectF outRight, boolean toleranceForDp, boolean requireAll) {
        ANRTrace.e(20404);
        float threshold = this.getThreshold(toleranceForDp);
        for (RectF left : list1) {
            for (RectF right : list2) {
                // With requireAll, the gap from right to target is compared with the gap from
                // right to left, so right is the near neighbour between the focus and the outer
                // one. Otherwise the two neighbours' gaps to the target are compared, with the dp
                // tolerance doubled. The first pair that matches is copied out.
                boolean aligned = isAlignedDefault(this, left, right, 0, 4, null);
                if (requireAll) {
                    if (aligned && isWithin(distance(right, targetRect), distance(right, left), threshold)) {
                        outLeft.set(left);
                        outRight.set(right);
                        ANRTrace.a(20404);
                        return true;
                    }
                } else if (aligned && isWithin(distance(left, targetRect), distance(right, targetRect), (threshold == 0.5f ? threshold : 2 * threshold))) {
                    outLeft.set(left);
                    outRight.set(right);
                    ANRTrace.a(20404);
                    return true;
                }
            }
        }
        ANRTrace.a(20404);
        return false;
    }

    static boolean findAlignedPairDefault(AlignAdsorptionHelper alignAdsorptionHelper, ArrayList left, ArrayList right,
                                          RectF targetRect, RectF outLeft, RectF outRight, boolean toleranceForRatio, boolean requireIntersection,
                                          int flags, Object obj) {
        ANRTrace.e(20405);
        // Bit 0x40 forces requireIntersection to false before delegating.
        if ((flags & 0x40) != 0) {
            requireIntersection = false;
        }
        boolean aligned = alignAdsorptionHelper.findAlignedPair(left, right, targetRect, outLeft, outRight, toleranceForRatio, requireIntersection);
        ANRTrace.a(20405);
        return aligned;
    }

    private final boolean findSpacingMatch(ArrayList<RectF> candidates,
                                           RectF reference, RectF source,
                                           RectF best) {
        ANRTrace.e(20406);
        // Copies into best the first candidate in line with source whose gap to source equals
        // source's gap to reference within 0.5; otherwise best is left untouched.
        for (RectF candidate : candidates) {
            if (isAlignedDefault(this, candidate, source, 0, 4,
                    null)
                    && isWithin(distance(source, reference), distance(candidate, source),
                    DEFAULT_TOLERANCE)) {
                best.set(candidate);
                ANRTrace.a(20406);
                return true;
            }
        }

        ANRTrace.a(20406);
        return false;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * 辅助线定义，包含起点与终点
     */
    public static final class AlignPoint {

        /**
         * Defaults to true; setPointLine overwrites it on each use.
         */
        private boolean visible = true;

        /**
         * True while the line is set in the current pass: setPointLine and updateAnchorLine set
         * it, and the clearing loops unset it.
         */
        private boolean selected;

        @NonNull
        private PointF startPoint = new PointF();

        @NonNull
        private PointF endPoint = new PointF();

        /**
         * Has three states: null for alignment and spacing lines, true for the focus's size lines,
         * and !preferEdgeSnap for reference size lines.
         */
        @Nullable
        private Boolean flag;

        @NonNull
        public final PointF getEndPoint() {
            ANRTrace.e(41492);
            PointF pointF = this.endPoint;
            ANRTrace.a(41492);
            return pointF;
        }

        @Nullable
        public final Boolean getFlag() {
            ANRTrace.e(41494);
            Boolean val = this.flag;
            ANRTrace.a(41494);
            return val;
        }

        @NonNull
        public final PointF getStartPoint() {
            ANRTrace.e(41490);
            PointF pointF = this.startPoint;
            ANRTrace.a(41490);
            return pointF;
        }

        public final boolean isVisible() {
            ANRTrace.e(41486);
            boolean z = this.visible;
            ANRTrace.a(41486);
            return z;
        }

        public final boolean isSelected() {
            ANRTrace.e(41488);
            boolean z = this.selected;
            ANRTrace.a(41488);
            return z;
        }

        public final void setVisible(boolean flag) {
            ANRTrace.e(41487);
            this.visible = flag;
            ANRTrace.a(41487);
        }

        /**
         * Replaces the point object; setPointLine writes into whichever object is held at the
         * time.
         */
        public final void setEndPoint(@NonNull PointF endPoint) {
            ANRTrace.e(41493);
            Intrinsics.checkNotNullParameter(endPoint, "<set-?>");
            this.endPoint = endPoint;
            ANRTrace.a(41493);
        }

        public final void setFlag(@Nullable Boolean flag) {
            ANRTrace.e(41495);
            this.flag = flag;
            ANRTrace.a(41495);
        }

        public final void setStartPoint(@NonNull PointF startPoint) {
            ANRTrace.e(41491);
            Intrinsics.checkNotNullParameter(startPoint, "<set-?>");
            this.startPoint = startPoint;
            ANRTrace.a(41491);
        }

        public final void setSelected(boolean selected) {
            ANRTrace.e(41489);
            this.selected = selected;
            ANRTrace.a(41489);
        }
    }
}
