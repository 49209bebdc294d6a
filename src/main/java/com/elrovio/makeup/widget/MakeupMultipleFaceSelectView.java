/*
 * Draws detected face rectangles over a darkened backdrop and lets the user tap them to toggle a
 * multi-face selection, or to pick one face in single-face mode. Touches go to LayerEvent, which
 * calls back into this view: onMajorFingerDown marks the face under the finger as touched,
 * onMajorScroll drops that mark if the finger leaves the face, and onMajorFingerUp changes
 * selection and reports it to OnMultipleFaceSelectListener. The caller owns the SparseArray of
 * MakeupFaceData, and this view changes its touched and selected flags in place. onDraw hands off
 * to drawFaces, except during the single-face blink, when it draws only a nine-patch highlight
 * whose alpha is animated. The setters do not invalidate, so their effect shows on the next
 * redraw.
 */
package com.elrovio.makeup.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.elrovio.util.common.ClickDebouncer;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.widget.layeredimageview.LayerEvent;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;

import java.util.ArrayList;
import java.util.List;

public class MakeupMultipleFaceSelectView extends View implements LayerEvent.OnLayerTouchListener {

    private static final int defaultRectColor = 0xff00ff00;
    /**
     * Opaque red by default. It colours selected borders in multi-face mode and, through
     * selectedPaint, the full border drawn when showOkOnlySelected is on.
     */
    private int selectedRectColor = 0xffff0000;

    /**
     * stroke width : 1dp
     */
    private final float strokeWidth;
    /**
     * Is negative, so the tick cut-out made in drawFaces shrinks by this much per unit of face
     * scale on its left, top and right sides.
     */
    private final float offsetScale;
    /**
     * 缩放的参考人脸大小
     */
    private final int referenceFaceSize;
    /**
     * leftPadding grows the nine-patch highlight both to the left and upwards; rightPadding and
     * bottomPadding grow it on the other two sides.
     */
    private final int leftPadding;
    private final int rightPadding;
    private final int bottomPadding;
    /**
     * 是否只在选中的脸上显示勾
     */
    private boolean showOkOnlySelected;
    /**
     * support single face model
     */
    private boolean selectSingleFace;
    /**
     * Read only in single-face mode, where it decides whether a tap starts the blink animation.
     */
    private boolean needShowBlingAnimation;
    /**
     * While true, onDraw skips drawFaces and draws only the highlight around animatingFaceRect.
     */
    private boolean animating;
    /**
     * 0 is a fully transparent colour, so unselected borders are invisible until
     * setNormalRectColor is called.
     */
    private int normalRectColor = 0;
    private Bitmap tickBitmap;
    private Bitmap selectIconBitmap;
    private OnMultipleFaceSelectListener listener;
    private LayerEvent gestureDetector;
    private Matrix matrix;
    private RectF iconRect;
    private RectF clipRect;
    private RectF patchRect;
    /**
     * Holds the rectangle of the face tapped in single-face mode, for the highlight drawn during
     * the blink.
     */
    private RectF animatingFaceRect;
    private Paint iconPaint;
    private Paint borderPaint;
    private Paint selectedPaint = null;
    /**
     * The union of all face rectangles, rebuilt on each drawFaces call and used to leave the faces
     * undimmed.
     */
    private Path facesPath;
    /**
     * Built lazily on the first animated frame, then reused across frames and taps.
     */
    private NinePatch ninePatch = null;
    /**
     * Shared by all four blink animators. It writes each animated value into borderPaint's alpha
     * and redraws, so the highlight fades in and out.
     */
    private ValueAnimator.AnimatorUpdateListener alphaUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            ANRTrace.begin(30037);
            int alphaValue = (int) animation.getAnimatedValue();
            borderPaint.setAlpha(alphaValue);
            invalidate();
            ANRTrace.end(30037);
        }
    };
    /**
     * Records, during one drawFaces pass, the face index pairs whose overlap is already cut from
     * the border clip. Each pair is stored in both orders, for example "(0,1)(1,0)".
     */
    private StringBuilder pairKeys;

    /**
     * The drawing and touch loops look faces up by key 0 to size-1, and the overlap loop uses each
     * face's getIndex() as a key. So keys are expected to run from 0 and to match each face's
     * index.
     */
    private SparseArray<MakeupFaceData> faceData;
    /**
     * The face under the finger from finger-down until finger-up, or until the finger scrolls out
     * of it.
     */
    private MakeupFaceData touchedFace;

    public MakeupMultipleFaceSelectView(Context context) {
        this(context, null, 0);
    }

    public MakeupMultipleFaceSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The dp-based sizes are set before init() because init gives strokeWidth to both border
     * paints.
     */
    public MakeupMultipleFaceSelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        strokeWidth = DeviceUtils.dpToPxInt(1.0f);
        offsetScale = DeviceUtils.dpToPx(-3.0f);
        referenceFaceSize = DeviceUtils.dpToPxInt(100.0f);
        leftPadding = DeviceUtils.dpToPxInt(15.0f);
        rightPadding = DeviceUtils.dpToPxInt(11.0f);
        bottomPadding = DeviceUtils.dpToPxInt(10.0f);
        init();
    }

    /**
     * Dims everything outside the faces, then for each face draws its highlight, border or corner
     * brackets and a tick icon. Shared borders between overlapping faces and the tick area are
     * clipped away. Which pieces a face gets depends on showOkOnlySelected, selectSingleFace and
     * the face's touched and selected flags.
     */
    private void drawFaces(Canvas canvas) {
        ANRTrace.begin(19815);
        // Both the pair record and the faces path start empty each frame, so no state carries over
        // between redraws.
        pairKeys = new StringBuilder();
        facesPath.reset();
        if (faceData != null && faceData.size() > 0) {
            for (int i = 0; i < faceData.size(); i++) {
                RectF faceRect = faceData.get(i).getFaceRect();
                if (faceRect != null) {
                    facesPath.addRect(faceRect, Path.Direction.CW);
                }
            }
        }
        // Clipping with DIFFERENCE fills only outside the face rectangles with a translucent dark
        // colour. With no faces the path is empty, so the whole view is filled before the early
        // return below.
        canvas.save();
        canvas.clipPath(facesPath, Region.Op.DIFFERENCE);
        canvas.drawColor(0xe6222222);
        canvas.restore();
        if (faceData == null || faceData.size() <= 0) {
            ANRTrace.end(19815);
            return;
        }
        for (int i = 0; i < faceData.size(); i++) {
            MakeupFaceData sourceFace = faceData.get(i);
            if (sourceFace == null) {
                continue;
            }
            // 画脸框 画边框
            if (!showOkOnlySelected) {
                // A touched face gets the nine-patch highlight in opaque green, built fresh from
                // selectIconBitmap and grown by the paddings. For a face at (100,100,300,300),
                // with paddings of 15, 11 and 10 px, the patch covers (85,85,311,310).
                if (sourceFace.isTouched()) {
                    borderPaint.setColor(0xff00ff00);
                    if (BitmapUtil.isValid(selectIconBitmap)) {
                        NinePatch patch = new NinePatch(selectIconBitmap, selectIconBitmap.getNinePatchChunk(), null);
                        patch.setPaint(borderPaint);
                        patchRect.set(sourceFace.getFaceRect().left - leftPadding,
                                sourceFace.getFaceRect().top - leftPadding,
                                sourceFace.getFaceRect().right + rightPadding,
                                sourceFace.getFaceRect().bottom + bottomPadding);
                        patch.draw(canvas, patchRect);
                    }
                }
            }
            // The border colour is chosen after the highlight is drawn, so the highlight keeps its
            // green while the brackets use this colour. In single-face mode, selection never
            // changes the colour.
            if (selectSingleFace) {
                borderPaint.setColor(normalRectColor);
            } else {
                borderPaint.setColor(sourceFace.isSelected() ? selectedRectColor
                        : normalRectColor);
            }
            // 计算tick bitmap的缩放系数和偏移量
            float scale = Math.max(sourceFace.getFaceRect().width(), sourceFace.getFaceRect().height
                    ()) / referenceFaceSize;
            // The tick is scaled to 0.64 of the face scale and clamped to between 0.42 and 1. For
            // example, a 150x200 px face with a 100 px reference has scale 2.0, giving 1.28,
            // clamped to 1. A 50x50 px face has scale 0.5, giving 0.32, raised to 0.42.
            float bitmapScale = scale * 0.64f;
            bitmapScale = bitmapScale > 1 ? 1 : bitmapScale < 0.42f ? 0.42f : bitmapScale;
            // With offsetScale at -3 px, a face of scale 2.0 gets -6 px, so the tick cut-out is 6
            // px smaller than the icon on three sides.
            float offsetValue = scale * offsetScale;
            // 开始画勾勾
            matrix.reset();
            // Scaling is applied before translating, so the translation is in screen pixels and is
            // not scaled again.
            matrix.postScale(bitmapScale, bitmapScale);
            final int bitmapWidth = tickBitmap.getWidth();
            final int bitmapHeight = tickBitmap.getHeight();
            // Moves the scaled tick up and left from the face's bottom-right corner by two thirds
            // of its scaled height horizontally and two thirds of its scaled width vertically. The
            // rest of the tick hangs outside the face.
            matrix.postTranslate(sourceFace.getFaceRect().right - bitmapHeight * bitmapScale / 3 * 2, sourceFace.getFaceRect().bottom - bitmapWidth * bitmapScale / 3 * 2);
            // Mapping the bitmap's bounds through the matrix gives the tick's on-screen rectangle,
            // which is used both for the cut-out and for drawBitmap.
            iconRect.set(0, 0, bitmapWidth, bitmapHeight);
            matrix.mapRect(iconRect);
            canvas.save();
            // The clip is the face rectangle grown by one stroke width on every side, so strokes
            // lying on the edge are not cut in half. The Path objects are per face because each
            // one collects that face's own cut-outs.
            clipRect.set(sourceFace.getFaceRect());
            clipRect.inset(-strokeWidth, -strokeWidth);
            Path clipPath = new Path();
            Path overlappingPath = new Path();
            canvas.clipRect(clipRect);
            // 减去tick;
            if (!showOkOnlySelected || (showOkOnlySelected && (sourceFace.isTouched() || sourceFace.isSelected()))) {
                // The tick area is cut from the border unless showOkOnlySelected is on and the
                // face is neither touched nor selected. The bottom edge is grown by a stroke width
                // rather than shrunk by the offset.
                clipPath.addRect(iconRect.left - offsetValue, iconRect.top - offsetValue, iconRect.right + offsetValue,
                        iconRect.bottom + strokeWidth, Path.Direction.CW);
            }
            // 边框去重
            for (int i1 = sourceFace.getIndex(); i1 < faceData.size(); i1++) {
                // Only faces whose key is at or after this face's index are compared, so each
                // overlapping pair is first met from its lower-index face.
                MakeupFaceData moveFace = faceData.get(i1);
                String key = "(" + sourceFace.getIndex() + "," + moveFace.getIndex() + ")";
                String pairKey = "(" + moveFace.getIndex() + "," + sourceFace.getIndex() + ")";
                if (sourceFace.getIndex() == moveFace.getIndex()) {
                    continue;
                }
                // Each later face's rectangle is added whether or not it overlaps. The path later
                // keeps this face's tick from being painted over those faces.
                overlappingPath.addRect(moveFace.getFaceRect(), Path.Direction.CW);
                // A pair already stored in pairKeys is skipped, so its overlap is not cut a second
                // time.
                if (pairKeys.indexOf(key) != -1) {
                    continue;
                }
                // A null result means no overlap, and nothing is cut for that pair.
                RectF overlappingFrame = intersection(sourceFace.getFaceRect(), moveFace.getFaceRect());
                if (overlappingFrame != null) {
                    // The overlap is grown by 1.5 stroke widths so neither face's border shows
                    // inside it. For example, faces (0,0,100,100) and (80,20,180,120) overlap at
                    // (80,20,100,100); with a 2 px stroke this grows to (77,17,103,103).
                    overlappingFrame.inset(-(strokeWidth * 1.5f), -(strokeWidth * 1.5f));
                    clipPath.addRect(overlappingFrame, Path.Direction.CW);
                    pairKeys.append(key).append(pairKey);
                }
            }
            // Removes the tick and overlap areas from the face clip set above, before any border
            // is drawn.
            canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
            // 画线段
            if (showOkOnlySelected && (sourceFace.isTouched() || sourceFace.isSelected())) {
                // 选中态边框
                selectedPaint.setColor(selectedRectColor);
                // selectedPaint's colour is set each frame just above, so a new selectedRectColor
                // shows on the next redraw.
                canvas.drawRect(sourceFace.getFaceRect(), selectedPaint);
            } else if (!sourceFace.isTouched()) {
                // 普通态
                RectF targetFaceBound = sourceFace.getFaceRect();
                // Each corner bracket arm is a quarter of the face height, on both axes. A 200 px
                // tall face gets 50 px arms, inset by the stroke width from the edges. Touched
                // faces reach neither branch, so they show only the highlight drawn above.
                float lineLength = (targetFaceBound.bottom - targetFaceBound.top) / 4f;
                Path path = new Path();
                // 左上角
                path.moveTo(targetFaceBound.left + strokeWidth, targetFaceBound.top + lineLength);
                // The four paths below draw the top-left, top-right, bottom-right and bottom-left
                // brackets. The path is reset before each new corner so earlier segments are not
                // stroked again.
                path.lineTo(targetFaceBound.left + strokeWidth, targetFaceBound.top + strokeWidth);
                path.lineTo(targetFaceBound.left + lineLength, targetFaceBound.top + strokeWidth);
                canvas.drawPath(path, borderPaint);
                // 右上角
                path.reset();
                path.moveTo(targetFaceBound.right - lineLength, targetFaceBound.top + strokeWidth);
                path.lineTo(targetFaceBound.right - strokeWidth, targetFaceBound.top + strokeWidth);
                path.lineTo(targetFaceBound.right - strokeWidth, targetFaceBound.top + lineLength);
                canvas.drawPath(path, borderPaint);
                // 右下角
                path.reset();
                path.moveTo(targetFaceBound.right - strokeWidth, targetFaceBound.bottom - lineLength);
                path.lineTo(targetFaceBound.right - strokeWidth, targetFaceBound.bottom - strokeWidth);
                path.lineTo(targetFaceBound.right - lineLength, targetFaceBound.bottom - strokeWidth);
                canvas.drawPath(path, borderPaint);
                // 左下角
                path.reset();
                path.moveTo(targetFaceBound.left + lineLength, targetFaceBound.bottom - strokeWidth);
                path.lineTo(targetFaceBound.left + strokeWidth, targetFaceBound.bottom - strokeWidth);
                path.lineTo(targetFaceBound.left + strokeWidth, targetFaceBound.bottom - lineLength);
                canvas.drawPath(path, borderPaint);
            }
            canvas.restore();
            // The tick shows for untouched faces when showOkOnlySelected is off. When it is on,
            // the tick shows only for touched or selected faces.
            if (showOkOnlySelected == sourceFace.isTouched() ||
                    (showOkOnlySelected && sourceFace.isSelected())) {
                // 画勾勾
                canvas.save();
                // The clip for the border has been restored. This new clip hides only the parts of
                // the tick that fall on faces with a later index.
                canvas.clipPath(overlappingPath, Region.Op.DIFFERENCE);
                canvas.drawBitmap(tickBitmap, null, iconRect, iconPaint);
                canvas.restore();
            }
        }
        ANRTrace.end(19815);
    }

    /**
     * Returns a new rectangle spanning the shared area, or null when isOverlapping is false.
     * Rectangles that only touch edges give a zero-width or zero-height result.
     */
    private RectF intersection(RectF rect1, RectF rect2) {
        ANRTrace.begin(19817);
        RectF rectF = null;
        if (isOverlapping(rect1, rect2)) {
            rectF = new RectF();
            rectF.set(Math.max(rect1.left, rect2.left), Math.max(rect1.top, rect2.top),
                    Math.min(rect1.right, rect2.right), Math.min(rect1.bottom, rect2
                            .bottom));
        }
        ANRTrace.end(19817);
        return rectF;
    }

    /**
     * Decodes both icons once and builds the paints and scratch objects that drawFaces reuses. The
     * border paint starts with normalRectColor, which is still 0 at this point.
     */
    private void init() {
        ANRTrace.begin(19802);
        gestureDetector = new LayerEvent(getContext(), this);
        tickBitmap = BitmapFactory.decodeResource(this.getResources(), ResDRAWABLE.edit_tick_icon);
        selectIconBitmap = BitmapFactory.decodeResource(this.getResources(), ResDRAWABLE.selfie_makeup_multiple_face_ic_selecet);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        borderPaint.setColor(normalRectColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        selectedPaint.setColor(selectedRectColor);
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setStrokeWidth(strokeWidth);
        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        facesPath = new Path();
        patchRect = new RectF();
        matrix = new Matrix();
        iconRect = new RectF();
        clipRect = new RectF();
        ANRTrace.end(19802);
    }

    /**
     * Two rectangles overlap when the gap between their centres is no more than half the sum of
     * their sizes on both axes. Edges that only touch count as overlapping. A null rectangle gives
     * false.
     */
    private boolean isOverlapping(RectF rect1, RectF rect2) {
        ANRTrace.begin(19816);
        if (rect1 == null || rect2 == null) {
            ANRTrace.end(19816);
            return false;
        }
        // For example, widths 100 and 100 with centres 90 apart on the x axis give 90 <= 100,
        // which passes that axis.
        boolean boo = Math.abs(rect2.centerX() - rect1.centerX()) <= rect1.width() / 2.0f + rect2
                .width() / 2.0f
                && Math.abs(rect2.centerY() - rect1.centerY()) <= rect1.height() / 2.0f + rect2
                .height() / 2.0f;
        ANRTrace.end(19816);
        return boo;
    }

    /**
     * Leaves only the face whose key equals the given index selected and clears all others. It
     * does nothing when there is no face data.
     */
    private void setFaceRectSelected(int selectedRectIndex) {
        ANRTrace.begin(19823);
        if (faceData == null || faceData.size() < 1) {
            ANRTrace.end(19823);
            return;
        }
        int size = faceData.size();
        for (int i = 0; i < size; i++) {
            MakeupFaceData data = faceData.get(i);
            data.setIsSelected(i == selectedRectIndex);
        }
        ANRTrace.end(19823);
    }

    @Override
    public void onGestureEnd(LayerEvent event) {
        ANRTrace.begin(19839);

        ANRTrace.end(19839);
    }

    /**
     * Returns false, like the other unused LayerEvent callbacks. Only finger-down, finger-up and
     * major scroll act on faces.
     */
    @Override
    public boolean onGestureBegin(LayerEvent event) {
        ANRTrace.begin(19837);
        boolean ret;
        ret = false;
        ANRTrace.end(19837);
        return ret;
    }

    @Override
    public boolean onGesture(LayerEvent event) {
        ANRTrace.begin(19838);
        boolean ret;
        ret = false;
        ANRTrace.end(19838);
        return ret;
    }

    /**
     * Returns null when no faces are set, and an empty array when faces exist but none is
     * selected. Indexes come from getIndex(), in key order.
     */
    public int[] getSelectFaceIndex() {
        ANRTrace.begin(19809);
        if (null == faceData || faceData.size() == 0) {
            ANRTrace.end(19809);
            return null;
        }
        List<Integer> indexs = new ArrayList<Integer>();
        for (int i = 0; i < faceData.size(); i++) {
            MakeupFaceData data = faceData.get(i);
            if (data != null) {
                if (data.isSelected())
                    indexs.add(data.getIndex());
            }
        }
        int[] re = new int[indexs.size()];
        for (int i = 0; i < re.length; i++) {
            re[i] = indexs.get(i);
        }
        ANRTrace.end(19809);
        return re;
    }

    /**
     * Clears the faces and single-face mode and restores full border alpha. It leaves the
     * listener, the colours, showOkOnlySelected and needShowBlingAnimation as they were, and it
     * does not redraw.
     */
    public void reset() {
        ANRTrace.begin(19810);
        faceData = null;
        selectSingleFace = false;
        borderPaint.setAlpha(255);
        animatingFaceRect = null;
        animating = false;
        ANRTrace.end(19810);
    }

    @Override
    public void onCancel(PointF arg0, MotionEvent arg1) {
        ANRTrace.begin(19840);

        ANRTrace.end(19840);
    }

    @Override
    public boolean onDoubleTap(MotionEvent event, MotionEvent differMatrix, MotionEvent offsetMatrix) {
        ANRTrace.begin(19827);
        boolean ret;
        ret = false;
        ANRTrace.end(19827);
        return ret;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        ANRTrace.begin(19818);
        boolean ret;
        ret = false;
        ANRTrace.end(19818);
        return ret;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ANRTrace.begin(19814);
        super.onDraw(canvas);
        // During the blink, neither the dim backdrop nor any other face is drawn. The highlight's
        // alpha is whatever alphaUpdateListener last set.
        if (!animating) {
            drawFaces(canvas);
        } else {
            if (animatingFaceRect != null && BitmapUtil.isValid(selectIconBitmap)) {
                // Cached so that a new NinePatch is not built on every animation frame.
                if (ninePatch == null) {
                    ninePatch = new NinePatch(selectIconBitmap, selectIconBitmap.getNinePatchChunk(), null);
                }
                ninePatch.setPaint(borderPaint);
                patchRect.set(animatingFaceRect.left - leftPadding,
                        animatingFaceRect.top - leftPadding,
                        animatingFaceRect.right + rightPadding,
                        animatingFaceRect.bottom + bottomPadding);
                ninePatch.draw(canvas, patchRect);
            }
        }
        ANRTrace.end(19814);
    }

    @Override
    public boolean onFling(MotionEvent event, MotionEvent differMatrix, float velocityX, float velocityY) {
        ANRTrace.begin(19832);
        boolean ret;
        ret = false;
        ANRTrace.end(19832);
        return ret;
    }

    @Override
    public boolean onFlingFromBottomToTop(MotionEvent event, MotionEvent differMatrix, float velocityX, float velocityY) {
        ANRTrace.begin(19836);
        boolean ret;
        ret = false;
        ANRTrace.end(19836);
        return ret;
    }

    @Override
    public boolean onFlingFromLeftToRight(MotionEvent event, MotionEvent differMatrix, float velocityX, float velocityY) {
        ANRTrace.begin(19833);
        boolean ret;
        ret = false;
        ANRTrace.end(19833);
        return ret;
    }

    @Override
    public boolean onFlingFromRightToLeft(MotionEvent event, MotionEvent differMatrix, float velocityX, float velocityY) {
        ANRTrace.begin(19834);
        boolean ret;
        ret = false;
        ANRTrace.end(19834);
        return ret;
    }

    @Override
    public boolean onFlingFromTopToBottom(MotionEvent event, MotionEvent differMatrix, float velocityX, float velocityY) {
        ANRTrace.begin(19835);
        boolean ret;
        ret = false;
        ANRTrace.end(19835);
        return ret;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        ANRTrace.begin(19828);

        ANRTrace.end(19828);
    }

    @Override
    public boolean onLongPressUp(MotionEvent event) {
        ANRTrace.begin(19829);
        boolean ret;
        ret = false;
        ANRTrace.end(19829);
        return ret;
    }

    @Override
    public boolean onMajorFingerDown(MotionEvent event) {
        ANRTrace.begin(19821);
        // Returns false without touching any face when ClickDebouncer reports a repeat click.
        if (ClickDebouncer.isRepeatClick()) {
            ANRTrace.end(19821);
            return false;
        }
        // The first face in key order that contains the point wins, so where faces overlap, the
        // lower key is chosen. The method returns true even when no face is hit.
        if (faceData != null && faceData.size() > 0) {
            for (int i = 0; i < faceData.size(); i++) {
                MakeupFaceData targetFace = faceData.get(i);
                if (targetFace.getFaceRect().contains(event.getX(), event.getY())) {
                    targetFace.setIsTouched(true);
                    touchedFace = targetFace;
                    invalidate();
                    break;
                }
            }
        }
        ANRTrace.end(19821);
        return true;
    }

    @Override
    public boolean onMajorFingerUp(MotionEvent event) {
        ANRTrace.begin(19822);
        // Acts only when a face is still marked touched, which onMajorScroll undoes if the finger
        // leaves that face.
        if (touchedFace != null && touchedFace.isTouched()) {
            // Copied into a final local because touchedFace is set to null below, before the
            // animation end listener reads the index.
            final int faceIndex = touchedFace.getIndex();
            // Multi-face mode toggles only the tapped face. Single-face mode replaces the whole
            // selection with the tapped face.
            if (!selectSingleFace) {
                touchedFace.setIsSelected(!touchedFace.isSelected());
            } else {
                // Clears every other face's selection, so only the tapped face is selected.
                setFaceRectSelected(faceIndex);
                // The blink runs 0→255→0→255→0 alpha in four 150 ms steps, which is two flashes
                // over 600 ms. The listener then restores full alpha and leaves animation mode.
                if (needShowBlingAnimation) {
                    animating = true;
                    animatingFaceRect = touchedFace.getFaceRect();
                    ValueAnimator va = ValueAnimator.ofInt(0, 255);
                    va.addUpdateListener(alphaUpdateListener);
                    va.setDuration(150);
                    ValueAnimator va2 = ValueAnimator.ofInt(255, 0);
                    va2.addUpdateListener(alphaUpdateListener);
                    va2.setDuration(150);
                    ValueAnimator va3 = ValueAnimator.ofInt(0, 255);
                    va3.addUpdateListener(alphaUpdateListener);
                    va3.setDuration(150);
                    ValueAnimator va4 = ValueAnimator.ofInt(255, 0);
                    va4.addUpdateListener(alphaUpdateListener);
                    va4.setDuration(150);
                    AnimatorSet spinnerAnimSet = new AnimatorSet();
                    spinnerAnimSet.playSequentially(va, va2, va3, va4);
                    spinnerAnimSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            ANRTrace.begin(41112);
                            super.onAnimationEnd(animation);
                            if (listener != null) {
                                if (selectSingleFace) {
                                    listener.onFaceClicked(faceIndex, false);
                                }
                            }
                            // The set ends at alpha 0, so alpha goes back to 255 before normal
                            // drawing resumes. Otherwise borders drawn with borderPaint would be
                            // invisible.
                            borderPaint.setAlpha(255);
                            animating = false;
                            invalidate();
                            ANRTrace.end(41112);
                        }
                    });
                    spinnerAnimSet.start();
                }
            }
            // Clearing touched state here, in both modes, means the redraw and the callbacks below
            // see the face as released.
            touchedFace.setIsTouched(false);
            touchedFace = null;
            invalidate();
            // In single-face mode, onFaceClicked fires now with the animation flag, and again with
            // false once the blink ends. Multi-face mode reports the full set of selected indexes
            // after each toggle.
            if (listener != null) {
                if (selectSingleFace) {
                    listener.onFaceClicked(faceIndex, needShowBlingAnimation);
                } else {
                    listener.onFacesSelected(getSelectFaceIndex());
                }
            }
        }
        ANRTrace.end(19822);
        return true;
    }

    @Override
    public boolean onMajorScroll(MotionEvent event, MotionEvent differMatrix, float velocityX, float velocityY) {
        ANRTrace.begin(19831);
        // The position is read from the second event. If it leaves the touched face, the touch is
        // dropped, so the following finger-up changes nothing.
        if (touchedFace != null && touchedFace.isTouched() && !touchedFace.getFaceRect()
                .contains(differMatrix.getX(), differMatrix.getY())) {
            touchedFace.setIsTouched(false);
            touchedFace = null;
            invalidate();
        }
        ANRTrace.end(19831);
        return true;
    }

    @Override
    public boolean onMinorFingerDown(MotionEvent event) {
        ANRTrace.begin(19824);
        boolean ret;
        ret = false;
        ANRTrace.end(19824);
        return ret;
    }

    @Override
    public boolean onMinorFingerUp(MotionEvent event) {
        ANRTrace.begin(19825);
        boolean ret;
        ret = false;
        ANRTrace.end(19825);
        return ret;
    }

    @Override
    public boolean onScroll(MotionEvent event, MotionEvent differMatrix, float velocityX, float velocityY) {
        ANRTrace.begin(19830);
        boolean ret;
        ret = false;
        ANRTrace.end(19830);
        return ret;
    }

    @Override
    public void onShowPress(MotionEvent event) {
        ANRTrace.begin(19820);

        ANRTrace.end(19820);
    }

    @Override
    public void onSingleTap(MotionEvent event, MotionEvent differMatrix) {
        ANRTrace.begin(19826);

        ANRTrace.end(19826);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ANRTrace.begin(19813);
        super.onSizeChanged(w, h, oldw, oldh);
        ANRTrace.end(19813);
    }

    @Override
    public boolean onTap(MotionEvent event, MotionEvent differMatrix) {
        ANRTrace.begin(19819);
        boolean ret;
        ret = false;
        ANRTrace.end(19819);
        return ret;
    }

    /**
     * All touch input goes through LayerEvent, which calls the callbacks above. Its return value
     * is passed straight back.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ANRTrace.begin(19812);
        boolean re = gestureDetector.handleTouchEvent(event);
        ANRTrace.end(19812);
        return re;
    }

    /**
     * Keeps the given array as is; taps then change its faces' flags in place. The caller must
     * redraw to show the new faces.
     */
    public void setFaceDataSource(SparseArray<MakeupFaceData> faceData) {
        ANRTrace.begin(19803);
        this.faceData = faceData;
        ANRTrace.end(19803);
    }

    /**
     * In single-face mode, a tap selects only one face, borders ignore selection, and
     * onFaceClicked is used instead of onFacesSelected.
     */
    public void setIsSelectSingleFace(boolean selectSingleFace) {
        ANRTrace.begin(19805);
        this.selectSingleFace = selectSingleFace;
        ANRTrace.end(19805);
    }

    /**
     * Has an effect only together with single-face mode.
     */
    public void setNeedShowBlingAnimation(boolean needShowBlingAnimation) {
        ANRTrace.begin(19811);
        this.needShowBlingAnimation = needShowBlingAnimation;
        ANRTrace.end(19811);
    }

    /**
     * Read by drawFaces on each frame, so it applies from the next redraw.
     */
    public void setNormalRectColor(int normalRectColor) {
        ANRTrace.begin(19806);
        this.normalRectColor = normalRectColor;
        ANRTrace.end(19806);
    }

    public void setOnMultipleFaceSelectListener(OnMultipleFaceSelectListener listener) {
        ANRTrace.begin(19804);
        this.listener = listener;
        ANRTrace.end(19804);
    }

    /**
     * Copied into selectedPaint on each draw, so no paint needs rebuilding here.
     */
    public void setSelectedRectColor(int selectedRectColor) {
        ANRTrace.begin(19807);
        this.selectedRectColor = selectedRectColor;
        ANRTrace.end(19807);
    }

    /**
     * When on, ticks and full borders appear only on touched or selected faces, and the nine-patch
     * highlight is not drawn.
     */
    public void setShowOkOnlySelected(boolean showOkOnlySelected) {
        ANRTrace.begin(19808);
        this.showOkOnlySelected = showOkOnlySelected;
        ANRTrace.end(19808);
    }

    public interface OnMultipleFaceSelectListener {
        /**
         * Called after each finger-up on a face in multi-face mode, with every selected face
         * index.
         */
        void onFacesSelected(int[] selectedIndexes);

        /**
         * Called in single-face mode. hasShowAnim is true on the immediate call when the blink
         * runs, and false on the call made after the blink ends.
         */
        void onFaceClicked(int faceIndex, boolean hasShowAnim);
    }
}
