/*
 * Hosts one VisualPatch inside a RelativeLayout, draws its renderer and layers, and turns touches
 * into either content transforms or whole-view drags. When the patch has effects, bindPatch builds
 * two MatrixTransforms over the patch matrices and a GestureHandler chain that onTouchEvent feeds
 * through a TouchHandler. Mirrored patches are dragged instead by TouchListenerWrapper, which
 * clamps and snaps the position, writes it back with syncPatchBounds and, for BoundaryPatch,
 * limits and pushes neighbouring patches found through PatchAwareComponent and the PatchFilter
 * fields. The checked flag follows the patch's laid-out state and is toggled by taps, and
 * package-private static accessors expose the live internal fields to other classes in the
 * package.
 */
package com.elrovio.puzzle.patchedworld;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewDebug.ExportedProperty;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.puzzle.patchedworld.codingUtil.GestureHandler;
import com.elrovio.puzzle.patchedworld.codingUtil.MatrixTransform;
import com.elrovio.puzzle.patchedworld.codingUtil.MatrixUtils;
import com.elrovio.puzzle.patchedworld.codingUtil.RotateGestureHandler;
import com.elrovio.puzzle.patchedworld.codingUtil.ScaleGestureHandler;
import com.elrovio.puzzle.patchedworld.codingUtil.TouchHandler;
import com.elrovio.puzzle.patchedworld.codingUtil.TranslateGestureHandler;
import com.elrovio.puzzle.patchedworld.polygon.Quadrilateral;
import com.renvozo.library.util.Debug.Debug;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PatchView extends RelativeLayout {
    private static final String TAG = PatchView.class.getSimpleName();
    /**
     * Slightly above one; used as the minimum scale limit for selected patches, as the scale step
     * for a non-animated fit, and as the bias passed to ScaledRect and updateContentRect.
     */
    private static final float              SCALE_BIAS                      = 1.01f;

    /**
     * Set by the four-argument constructor from its updateLayoutParams argument; it also decides
     * whether a drag move invalidates the view when the content no longer fits.
     */
    private              boolean            clipToBounds                    = true; //是否控制显示区域，true，是在onDraw方法在canvas裁剪；false，不控制
    /**
     * Reset and rebuilt on every isContentFitting call, so it holds no state between calls.
     */
    private              Matrix             viewMatrix                      = new Matrix(); //用来做clipRect的缩放的
    /**
     * Starts as the full local size in onSizeChanged; isContentFitting overwrites it with the
     * inset area mapped into view space, and onDraw clips to whatever it holds at the time.
     */
    private RectF clipRect  = new RectF();
    /**
     * Local size (0, 0, w, h), the destination rectangle in isContentFitting; it stays empty until
     * the first non-zero size change.
     */
    private RectF baseRect  = new RectF();
    /**
     * Same local size as baseRect; it is the bounds handed to applyFittingTransform, so
     * refreshContentTransform before the first layout fits into an empty rect.
     */
    private Rect  layoutRect  = new Rect();
    /**
     * Shared result of getVisualBound; each call overwrites it, so a caller that keeps it must
     * copy it first.
     */
    private Rect visualBoundRect = new Rect();
    /**
     * Shared result of getTranslatedBounds; the next call overwrites it.
     */
    private final Rect scratchRect  = new Rect(); //临时矩形
    /**
     * Filled by patch.toLocalRect during a BoundaryPatch drag and then shrunk by 2 px per side
     * before containsRect tests it.
     */
    private final Rect dragBounds   = new Rect(); //拖动边界
    private final PointF targetPosition = new PointF(); //moveTo的目标位置
    private final RectF  visualBoundRectF = new RectF();
    /**
     * Used as an outer rectangle rather than as margins: a drag clamps left/top to at least its
     * left/top and to at most its right/bottom minus the view size, and isContentFitting
     * intersects the view with it.
     */
    private       Rect   contentInsets    = new Rect(0, 0, 0, 0);
    /**
     * Passed to applyRelativeBounds and toLocalRect, and updateTransform divides by it, so it must
     * not be zero.
     */
    private float         contentScale         = 1;                //View的放大倍数
    /**
     * Created only for PosterPhotoPatch in bindPatch; while it is null, taps never reach
     * tapListener through onTouchEvent.
     */
    private       GestureDetector gestureDetector                 = null;
    /**
     * Filled by computeDrawingCorners, either from an ImagePatchDrawable layer or from the view's
     * drawing rect.
     */
    private final Rect drawingBounds                              = new Rect();
    private final float[]     drawingCorners                  = new float[8]; //绘图范围四个角的坐标值
    /**
     * A single tap toggles the checked state when a patch is bound, through setChecked, so
     * listeners are notified; dispatchSingleTap calls it directly as well.
     */
    private       SimpleOnGestureListener tapListener             = new SimpleOnGestureListener() {

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            if(patch != null) {
                toggleChecked();
                return true;
            }
            return super.onSingleTapUp(event);
        }
    };
    /**
     * drawingCorners mapped through the patch inverse matrix; if that matrix is null, the previous
     * values stay (zeros at first).
     */
    private final float[] touchCorners                    = new float[8];

    //当前绑定的Patch
    private VisualPatch patch;
    /**
     * Recomputed on each bindPatch; while false, isTouchInsideGizmo returns false without building
     * a polygon.
     */
    private boolean hasTouchSensitiveContent          = false; //是否含有PositionedDrawable图层
    /**
     * Rebuilt on every isTouchInsideContent call from the current layer bounds and matrix.
     */
    private Quadrilateral touchPolygon                     = null; //绘图多边形  属于绘图范围
    /**
     * Keeps its previous value when no PositionedDrawable layer yields bounds.
     */
    private final Rect paddedBounds             = new Rect(); //外扩50的绘图范围
    private final float[]     paddedCorners             = new float[8];
    private final float[]     paddedTouchCorners        = new float[8];
    /**
     * Rebuilt on every isTouchInsideGizmo call from paddedCorners mapped through the inverse
     * matrix.
     */
    private       Quadrilateral paddedTouchPolygon        = null;
    private boolean touchDownInsideContent   = false; //判断touch事件的点是否在绘图多边形中
    /**
     * Decided on ACTION_DOWN: true only when the touch is not forwarded, lies in the padded
     * polygon and the view is checked; while true, the tracker is driven with pointer id 0 and
     * focused on the on-screen translation.
     */
    private       boolean                touchDownInsideGizmo                  = false;
    /**
     * Decided on ACTION_DOWN only and then kept for the rest of the gesture, since MOVE and UP
     * never recompute it.
     */
    private       boolean                shouldConsumeContentTouch             = true;
    /**
     * True from the first consumed event until UP or CANCEL; while it is true, a new DOWN is
     * consumed regardless of the hit tests.
     */
    private       boolean                consumingContentTouch                 = false;
    /**
     * Pointer another view forwards to this one; a negative value lets any pointer through the
     * check on DOWN.
     */
    private       int                    forwardedPointerId                    = -1;
    /**
     * Set by a delegating PatchView around each forwarded event; while true, gizmo hits, the
     * gesture detector and further delegation are all skipped.
     */
    private       boolean                consumingForwardedTouch               = false;
    /**
     * True while non-final events are being forwarded to touchDelegate; reset to false at the
     * start of every onTouchEvent that gets past the bypass path.
     */
    private       boolean                delegatingTouch                       = false;
    /**
     * Chosen once per gesture through findOtherPosterAt; cleared on DOWN and after the final event
     * has been forwarded.
     */
    private       PatchView              touchDelegate                         = null;
    /**
     * Re-entrancy guard: an updateChecked called from inside a listener callback still changes the
     * state but returns before notifying or invalidating.
     */
    private       boolean                notifyingChecked                      = false;
    /**
     * Copied from the tracker's hasEnoughSecondarySamples on every dispatched event.
     */
    private       boolean                touchInteractingIntention             = false;
    /**
     * Set from outside and cleared whenever the intention is false; while it is false, a forwarded
     * UP that started inside the content checks this view.
     */
    private       boolean                touchInteractingIntentionAware        = false;
    /**
     * Decided on ACTION_DOWN in TouchListenerWrapper: true if already consuming or if touch
     * ownership was granted.
     */
    private       boolean                shouldConsumeViewTouch                = true;
    /**
     * True during a wrapper drag; cleared on UP or CANCEL.
     */
    private       boolean                consumingViewTouch                    = false;
    /**
     * Only stored here and mirrored into the patch's redraw-pending flag by setDragging.
     */
    private       boolean                dragging                              = false;
    /**
     * Non-null after the first setOnClickListener; bindPatch checks it so it installs an empty
     * wrapper only once.
     */
    private       ClickListenerWrapper   clickListener                         = null;
    /**
     * Both listeners receive each notified change, this one first.
     */
    private       CheckedChangeListener  checkedChangeListener;
    private       CheckedChangeListener  checkedWidgetListener;

    /**
     * Patch centre captured just before each drag move is written to the patch; the adjacency
     * filters compare against it, and moveNeighbours subtracts it from the new centre.
     */
    private       Point pivotPoint = new Point();
    /**
     * Index 0 is the horizontal shift and index 1 the vertical one; moveNeighbours sets only the
     * one for the current mode and zeroes the other.
     */
    private       int[] scrollDelta = new int[2];
    /**
     * Clip range computed by updateLimitedBounds and handed to patch.setClip.
     */
    private       Rect limitedBounds = new Rect();
    /**
     * Scratch lists filled by collectPatchViews for updateLimitedBounds; in vertical mode they
     * hold top and bottom neighbours, and they are cleared before and after each use.
     */
    private List<PatchView> overlapLeftViews = new ArrayList<>();
    private List<PatchView> overlapRightViews = new ArrayList<>();
    /**
     * Matches another BoundaryPatch whose type is in this patch's start index list; both patches
     * must be BoundaryPatch, and an empty list matches nothing.
     */
    private PatchFilter leftOverlapFilter = new PatchFilter() {

        @Override
        public boolean matches(@Nullable VisualPatch patch) {
            if (!(PatchView.this.patch instanceof BoundaryPatch &&
                      patch instanceof BoundaryPatch)) {
                return false;
            }
            List<Integer> startIndexList =
                    ((BoundaryPatch) PatchView.this.patch).getStartIndexes();
            if (patch != null && patch != PatchView.this.patch &&
                    startIndexList.size() > 0 && startIndexList.contains(patch.getType())) {
                return true;
            }
            return false;
        }
    };

    /**
     * Same test as leftOverlapFilter, but against this patch's end index list.
     */
    private PatchFilter rightOverlapFilter = new PatchFilter() {

        @Override
        public boolean matches(@Nullable VisualPatch patch) {
            if (!(PatchView.this.patch instanceof BoundaryPatch &&
                      patch instanceof BoundaryPatch)) {
                return false;
            }
            List<Integer> endIndexList =
                    ((BoundaryPatch) PatchView.this.patch).getEndIndexes();
            if (patch != null && patch != PatchView.this.patch &&
                    endIndexList.size() > 0 && endIndexList.contains(patch.getType())) {
                return true;
            }
            return false;
        }
    };
    /**
     * Scratch lists for moveNeighbours; the left and right lists also hold top and bottom
     * neighbours in vertical mode.
     */
    private List<PatchView> leftAdjacentViews = new ArrayList<>();
    private List<PatchView> rightAdjacentViews = new ArrayList<>();
    private List<PatchView> movedViews = new ArrayList<>();
    /**
     * Matches any other patch whose type is in this patch's index list; unlike the overlap
     * filters, the candidate need not be a BoundaryPatch.
     */
    private PatchFilter boundaryNeighbourFilter = new PatchFilter() {

        @Override
        public boolean matches(@Nullable VisualPatch patch) {
            if (!(PatchView.this.patch instanceof BoundaryPatch)) {
                return false;
            }
            List<Integer> indexList =
                    ((BoundaryPatch) PatchView.this.patch).getIndexes();
            if (patch != null && patch != PatchView.this.patch &&
                    indexList.contains(patch.getType())) {
                return true;
            }
            return false;
        }
    };
    /**
     * Matches another patch whose type is in this patch's index list, that is laid out, and whose
     * horizontal span overlaps this patch's span as tested below.
     */
    private PatchFilter horizontalOverlapFilter = new PatchFilter() {

        @Override
        public boolean matches(@Nullable VisualPatch patch) {
            if (!(PatchView.this.patch instanceof BoundaryPatch)) {
                return false;
            }
            List<Integer> indexList =
                    ((BoundaryPatch) PatchView.this.patch).getIndexes();
            if (patch == null || PatchView.this.patch == null) {
                return false;
            }
            boolean overlap = overlapsHorizontally(patch);
            if (patch != null && patch != PatchView.this.patch &&
                    indexList.contains(patch.getType()) &&
                    patch.isLaidOut() && overlap) {
                return true;
            }
            return false;
        }

        // True when either edge of the neighbour lies strictly inside this patch's span. Example:
        // this patch 100..200 and neighbour 150..250 gives true; a neighbour 50..300 that encloses
        // it, or one with exactly the same span, gives false.
        private boolean overlapsHorizontally(VisualPatch neighbourPatch) {
            int patchLeft = neighbourPatch.getBounds().left;
            int patchRight = neighbourPatch.getBounds().right;
            int left = PatchView.this.patch.getBounds().left;
            int right = PatchView.this.patch.getBounds().right;
            if ((patchLeft > left && patchLeft < right) ||
                    (patchRight > left && patchRight < right)) {
                return true;
            }
            return false;
        }
    };
    /**
     * Vertical counterpart of horizontalOverlapFilter, using top and bottom edges.
     */
    private PatchFilter verticalOverlapFilter = new PatchFilter() {

        @Override
        public boolean matches(@Nullable VisualPatch patch) {
            if (!(PatchView.this.patch instanceof BoundaryPatch)) {
                return false;
            }
            List<Integer> indexList =
                    ((BoundaryPatch) PatchView.this.patch).getIndexes();
            if (patch == null || PatchView.this.patch == null) {
                return false;
            }
            boolean overlap = overlapsVertically(patch);
            if (patch != null && patch != PatchView.this.patch &&
                    indexList.contains(patch.getType()) &&
                    patch.isLaidOut() && overlap) {
                return true;
            }
            return false;
        }

        // Same strict edge test on the vertical axis: a neighbour 150..250 against 100..200
        // overlaps, and 100..200 against itself does not.
        private boolean overlapsVertically(VisualPatch neighbourPatch) {
            int patchTop = neighbourPatch.getBounds().top;
            int patchBottom = neighbourPatch.getBounds().bottom;
            int top = PatchView.this.patch.getBounds().top;
            int bottom = PatchView.this.patch.getBounds().bottom;
            if ((patchTop > top && patchTop < bottom) ||
                    (patchBottom > top && patchBottom < bottom)) {
                return true;
            }
            return false;
        }
    };
    /**
     * Matches a patch whose right edge, minus half this patch's width and 2 px, is at or left of
     * the pivot. Example: with pivot.x 300 and width 100, a right edge up to 352 matches.
     */
    private PatchFilter leftAdjacentFilter = new PatchFilter() {

        @Override
        public boolean matches(@Nullable VisualPatch patch) {
            if (PatchView.this.patch != null && patch != null && patch != PatchView.this.patch) {
                if (patch.getBounds().right - PatchView.this.patch.getWidth()/2 - 2 <=
                        PatchView.this.pivotPoint.x) {
                    return true;
                }
            }
            return false;
        }
    };
    /**
     * Matches a patch whose left edge, plus half this patch's width and 2 px, reaches the pivot.
     * Example: with pivot.x 300 and width 100, a left edge of 248 or more matches.
     */
    private PatchFilter rightAdjacentFilter = new PatchFilter() {

        @Override
        public boolean matches(@Nullable VisualPatch patch) {
            if (PatchView.this.patch != null && patch != null && patch != PatchView.this.patch) {
                if (patch.getBounds().left + PatchView.this.patch.getWidth() / 2 + 2 >=
                        PatchView.this.pivotPoint.x) {
                    return true;
                }
            }
            return false;
        }
    };
    /**
     * Vertical counterpart of leftAdjacentFilter: the bottom edge minus half this patch's height
     * and 2 px must be at or above pivot.y.
     */
    private PatchFilter topAdjacentFilter = new PatchFilter() {

        @Override
        public boolean matches(@Nullable VisualPatch patch) {
            if (PatchView.this.patch != null && patch != null && patch != PatchView.this.patch) {
                if (patch.getBounds().bottom - PatchView.this.patch.getHeight() / 2 - 2 <=
                        PatchView.this.pivotPoint.y) {
                    return true;
                }
            }
            return false;
        }
    };
    /**
     * Vertical counterpart of rightAdjacentFilter: the top edge plus half this patch's height and
     * 2 px must reach pivot.y.
     */
    private PatchFilter bottomAdjacentFilter = new PatchFilter() {

        @Override
        public boolean matches(@Nullable VisualPatch patch) {
            if (PatchView.this.patch != null && patch != null && patch != PatchView.this.patch) {
                if (patch.getBounds().top + PatchView.this.patch.getHeight() / 2 + 2 >=
                        PatchView.this.pivotPoint.y) {
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * Loaded from patch.isLaidOut in bindPatch and written back to the patch by updateChecked.
     */
    private boolean                checked                               = false;
    /**
     * Created only when the patch has effects, over patch.getTransform with bounds checking off;
     * it is null otherwise, so callers must check for null.
     */
    private MatrixTransform        intrinsicTransform                    = null; //TouchHandler 通过矩阵改变位置，大小，角度等
    /**
     * Built over patch.getInverseMatrix with bounds checking on; it is the first item registered
     * on the gesture handler.
     */
    private MatrixTransform        onScreenTransform                     = null; //同intrinsicTransform
    private GestureHandler         touchTranslator;                              //手势处理委托，将触摸事件转换为矩阵变换
    /**
     * Created together with touchTranslator, so both are non-null exactly when the patch has
     * effects.
     */
    private TouchHandler           touchTracker;
    /**
     * Set from outside; updateLimitedBounds, moveNeighbours and passesOverlapCheck call it without
     * a null check, so it must be set before a BoundaryPatch is dragged.
     */
    private PatchAwareComponent    patchAwareComponent;



    /**
     * The platform-style constructors are private and bind no patch; every public constructor goes
     * through the four-argument one, which does.
     */
    private PatchView(Context context) {
        super(context);
    }

    private PatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private PatchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Clipping on and a software layer.
     */
    public PatchView(Context context, @NonNull VisualPatch patch) {
        this(context, patch, true, false);
    }

    /**
     * Clipping is on; the boolean argument is forwarded as the layer choice, so true gives a
     * hardware layer.
     */
    public PatchView(Context context, VisualPatch patch, boolean updateLayoutParams) {
        this(context, patch, true, updateLayoutParams);
    }

    /**
     * The patch is bound first, because onSizeChanged reads it; the layer type chosen here holds
     * only until the first touch, which switches layers on DOWN and UP.
     */
    public PatchView(Context context, @NonNull VisualPatch patch, boolean updateLayoutParams, boolean useHardwareLayerForDraw) {
        super(context);

        bindPatch(patch);

        clipToBounds = updateLayoutParams;
        setLayerType((useHardwareLayerForDraw)
                             ? LAYER_TYPE_HARDWARE
                             : LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * These static accessors hand the live fields to package classes, so writes through returned
     * objects such as pivotPoint or dragBounds change this view's state.
     */
    static VisualPatch getPatchOf(PatchView instance) {
        return instance.patch;
    }

    static Point getPivotPointOf(PatchView instance) {
        return instance.pivotPoint;
    }

    public void bindPatch(@NonNull VisualPatch patch) {
        bindPatch(patch, null);
    }

    /**
     * Rebinding resets drawing, checked state and layer flags from the new patch; the transforms
     * and handlers are rebuilt only when the new patch has effects, so those from an earlier
     * binding stay otherwise.
     */
    public void bindPatch(@NonNull VisualPatch newPatch, @Nullable RectStrokeDrawable frameOverlay) {
        this.patch = newPatch;
        // A BoundaryPatch view is marked as not drawing itself, so onDraw does not paint its
        // renderer or layers.
        if(!(newPatch instanceof BoundaryPatch)) {
            setWillNotDraw(false);
        } else {
            setWillNotDraw(true);
        }
        // Loaded directly, without listener notification.
        checked = newPatch.isLaidOut();
        hasTouchSensitiveContent = false;
        // Locks the layer list, the same lock that onDraw and computeDrawingCorners take while
        // iterating it.
        synchronized (patch.getLayers()) {
            for(PatchContent content : patch.getLayers()) {
                if(content == null) {
                    continue;
                }
                if(content instanceof PositionedDrawable) {
                    hasTouchSensitiveContent = true;
                }
            }
        }
        if(patch instanceof PosterPhotoPatch) {
            gestureDetector = new GestureDetector(getContext(), tapListener);
        }
        // Effect setup: an empty click wrapper, two transforms over the patch's forward and
        // inverse matrices, the handler chain and the tracker.
        if(patch.hasAnyEffect()) {
            if(clickListener == null) {
                setOnClickListener(new ClickListenerWrapper(null));
            }
            // Both transforms clamp on scale only while the patch is selected.
            intrinsicTransform = new MatrixTransform(new MatrixTransform.ZoomState().setBoundsEnabled(false)
                                                                         .setClampOnScale(patch.isSelected()),
                                                     patch.getTransform(), "Intrinsic");
            onScreenTransform = new MatrixTransform(new MatrixTransform.ZoomState().setBoundsEnabled(true)
                                                                           .setClampOnScale(patch.isSelected()),
                                                    patch.getInverseMatrix(), "OnScreen");
            // Root handler choice: translate when stretchable, with a scale child if shadowed and
            // a snapping rotate child if outlined; otherwise scale when shadowed, with an optional
            // snapping rotate child; otherwise a snapping rotate handler alone.
            if(patch.isStretchable()) {
                touchTranslator = new TranslateGestureHandler(this);
                if(patch.isShadowed()) {
                    touchTranslator.addChildHandler(new ScaleGestureHandler(0.005f));
                }
                if(patch.isOutlined()) {
                    touchTranslator.addChildHandler(new RotateGestureHandler().setSnapEnabled(true)
                                                                              .setSnapAngle(4.0f));
                }
            } else if(patch.isShadowed()) {
                touchTranslator = new ScaleGestureHandler(this);
                if(patch.isOutlined()) {
                    touchTranslator.addChildHandler(new RotateGestureHandler().setSnapEnabled(true));
                }
            } else {
                touchTranslator = new RotateGestureHandler(this).setSnapEnabled(true);
            }
            // The on-screen transform is registered before the intrinsic one.
            touchTranslator.addItem(onScreenTransform)
                           .addItem(intrinsicTransform);
            // Only built here, which is why dispatchTouchToTranslator relies on the effect check
            // in onTouchEvent.
            touchTracker = new TouchHandler(true, 4);
        }
        // The overridden setOnTouchListener wraps even null, so this installs a
        // TouchListenerWrapper that handles drags for the mirrored patch.
        if(patch.isMirrored()) {
            setOnTouchListener(null);
        }


        // A supplied overlay is hidden and used as the frame layer; without one, a
        // PosterPhotoPatch that does not snap to the grid gets a new hidden frame.
        if(frameOverlay != null) {
            frameOverlay.setVisible(false, true);
            newPatch.setFrameLayer(frameOverlay);
        } else if(patch instanceof PosterPhotoPatch && !patch.isSnapToGrid()) {
            RectStrokeDrawable d = new RectStrokeDrawable();
            d.setVisible(false, true);
            newPatch.setFrameLayer(d);
        }


        // Such a patch also gets a second hidden stroke drawable, in a fixed colour, added through
        // setLayer.
        if(patch instanceof PosterPhotoPatch && !patch.isSnapToGrid()) {
            RectStrokeDrawable d = new RectStrokeDrawable();
            d.setColor(0xFFFB5986);
            d.setVisible(false, true);
            patch.setLayer(d);
        }
    }

    /**
     * 是否有触摸交互意图
     *
     * @return 是否有触摸交互意图
     */
    public boolean getTouchInteractingIntention() {
        return touchInteractingIntention;
    }

    /**
     * While this flag is false, a forwarded UP that began inside the content sets this view
     * checked.
     */
    public void setTouchInteractingIntentionAware(boolean flag) {
        touchInteractingIntentionAware = flag;
    }

    /**
     * 获取当前View是否被选中
     *
     * @return 获取当前View是否被选中
     */
    @ExportedProperty
    public boolean isChecked() {
        return checked;
    }

    /**
     * 是否正在消费触摸事件
     *
     * @return 是否正在消费触摸事件
     */
    public boolean isConsumingTouch() {
        // True while either the content gesture or the view drag is in progress.
        return consumingContentTouch || consumingViewTouch;
    }

    /**
     * With no handler type this reports content consumption only; otherwise it also asks the
     * handler chain whether this event, under the tracker's current state, goes to a handler of
     * that type.
     */
    public boolean isConsumingTouchOfType(@NonNull MotionEvent event, @Nullable Class<? extends GestureHandler> handlerType) {
        if(handlerType == null) {
            return consumingContentTouch;
        }
        return consumingContentTouch &&
                touchTranslator != null &&
                touchTracker != null &&
                touchTranslator.dispatchToHandler(event, touchTracker.getTouchState(), handlerType);
    }

    public boolean isDelegatingTouch() {
        return delegatingTouch;
    }

    static Rect getTranslatedBoundsOf(PatchView instance, float left, float top) {
        return instance.getTranslatedBounds(left, top);
    }

    static float getContentScaleOf(PatchView instance) {
        return instance.contentScale;
    }

    static Rect getDragBoundsOf(PatchView instance) {
        return instance.dragBounds;
    }

    static boolean isClipToBoundsOf(PatchView instance) {
        return instance.clipToBounds;
    }

    static boolean isContentFittingOf(PatchView instance) {
        return instance.isContentFitting();
    }

    static void moveNeighboursOf(PatchView instance) {
        instance.moveNeighbours();
    }

    static boolean passesOverlapCheckOf(PatchView instance) {
        return instance.passesOverlapCheck();
    }

    static PatchAwareComponent getPatchAwareComponentOf(PatchView instance) {
        return instance.patchAwareComponent;
    }

    static boolean isShouldConsumeViewTouchOf(PatchView instance) {
        return instance.shouldConsumeViewTouch;
    }

    /**
     * Assigns the flag and returns the assigned value.
     */
    static boolean setShouldConsumeViewTouchOf(PatchView instance, boolean flag) {
        return instance.shouldConsumeViewTouch = flag;
    }

    static boolean isConsumingViewTouchOf(PatchView instance) {
        return instance.consumingViewTouch;
    }

    /**
     * Assigns the flag and returns the assigned value.
     */
    static boolean setConsumingViewTouchOf(PatchView instance, boolean flag) {
        return instance.consumingViewTouch = flag;
    }

    /**
     * Assigns the offset and returns it; the drag wrapper adds these offsets to raw coordinates on
     * MOVE.
     */
    static float setDragOffsetXOf(PatchView instance, float value) {
        return instance.dragOffsetX = value;
    }

    static float getDragOffsetXOf(PatchView instance) {
        return instance.dragOffsetX;
    }

    static float setDragOffsetYOf(PatchView instance, float value) {
        return instance.dragOffsetY = value;
    }

    static float getDragOffsetYOf(PatchView instance) {
        return instance.dragOffsetY;
    }

    static void updateLimitedBoundsOf(PatchView instance) {
        instance.updateLimitedBounds();
    }

    static Rect getContentInsetsOf(PatchView instance) {
        return instance.contentInsets;
    }

    /**
     * Rebuilds the content transforms for the given bounds: it samples the old scale and rotation,
     * resets both patch matrices, centres the on-screen transform on the bounds, applies
     * updateTransform, and then applies either the patch's grid values or the sampled or default
     * values.
     */
    private void applyFittingTransform(@NonNull final Rect bounds, boolean anyAnimate, boolean verticalAnimate) {
        if(patch != null && onScreenTransform != null) {
            Matrix contentInverse = patch.getInverseMatrix();
            Matrix contentForward = patch.getTransform();
            // Read before the reset, so these hold the previous content state.
            float scaleX = MatrixUtils.getScale(contentInverse);
            float scaleY = MatrixUtils.getScale(contentForward);
            float rotationX = MatrixUtils.getRotation(contentInverse);
            float rotationY = MatrixUtils.getRotation(contentForward);
            contentInverse.reset();
            contentForward.reset();

            // Centres the on-screen transform: for bounds 400 x 300 it translates to (200, 150).
            onScreenTransform.target
                    .setTranslate(bounds.centerX(), bounds.centerY());

            updateTransform(bounds);


            // Grid mode: patch scaleX becomes a uniform scale, scaleY and alpha become offsets as
            // fractions of the width and height, and the integer rotation rotates both transforms.
            // Example: bounds 400 x 300, scaleY 0.1 and alpha 0.2 shift the content by (40, 60).
            if(patch.isSnapToGrid()) {
                float tx = patch.getScaleX();
                float ty = patch.getScaleY() * bounds.width();
                float offsetY = patch.getAlpha() * bounds.height();
                int r = patch.getRotation();
                // Each step is skipped at its neutral value: no shift when both offsets are zero,
                // no scale at 1, no rotation at 0.
                if(ty != 0 || offsetY != 0) {
                    scaleContentBy(ty, offsetY);
                }
                if(tx != 1) {
                    setScaleFactors(tx, tx);
                }
                if(r != 0) {
                    applyScaleFactors(r, r);
                }
            } else {
                // Outside grid mode, anyAnimate restores the sampled scales (the inverse one to
                // the on-screen transform, the forward one to the intrinsic transform); otherwise
                // both scale by SCALE_BIAS.
                if(anyAnimate) {
                    setScaleFactors(scaleX, scaleY);
                } else {
                    setScaleFactors(SCALE_BIAS, SCALE_BIAS);
                }
                // The sampled rotations come back only when verticalAnimate is set; otherwise both
                // transforms keep the rotation left after the reset.
                if(verticalAnimate) {
                    applyScaleFactors(rotationX, rotationY);
                }
            }

        }
    }

    /**
     * Scales the on-screen transform by x and the intrinsic one by y, each skipped while null.
     */
    private void setScaleFactors(float x, float y) {
        if(onScreenTransform != null) {
            onScreenTransform.scaleBy(x);
        }
        if(intrinsicTransform != null) {
            intrinsicTransform.scaleBy(y);
        }
    }

    /**
     * Rotates the on-screen transform by x and the intrinsic one by y, each skipped while null.
     */
    private void applyScaleFactors(float x, float y) {
        if(onScreenTransform != null) {
            onScreenTransform.rotate(x);
        }
        if(intrinsicTransform != null) {
            intrinsicTransform.rotate(y);
        }
    }

    /**
     * Translates the on-screen transform by (x, y) and the intrinsic one by the same amounts times
     * its current scale. Example: with intrinsic scale 2, a shift of (40, 60) becomes (80, 120).
     */
    private void scaleContentBy(float x, float y) {
        if(onScreenTransform != null) {
            onScreenTransform.translateBy(x, y);
        }
        if(intrinsicTransform != null) {
            intrinsicTransform.translateBy(x * intrinsicTransform.target.getScale(),
                                           y * intrinsicTransform.target.getScale());
        }
    }

    /**
     * Non-boundary patches pass. A BoundaryPatch asks the component whether any patch matches the
     * horizontal filter in single mode, or the vertical one otherwise; a false result on DOWN
     * makes the drag wrapper ignore the gesture.
     */
    private boolean passesOverlapCheck() {
        if(patch instanceof BoundaryPatch && patch != null) {
            boolean leftResSize = ((BoundaryPatch) patch).isSingleMode();
            return leftResSize ?
                    patchAwareComponent.hasPosterMatching(
                            horizontalOverlapFilter) :
                    patchAwareComponent.hasPosterMatching(
                            verticalOverlapFilter);
        } else {
            return true;
        }
    }

    /**
     * Maps the view's parent-space bounds onto its local rect, then maps the part of those bounds
     * that lies inside contentInsets into clipRect; it returns true only when that part is the
     * whole view. Example: view 0..100 and insets left 10 give clipRect left 10, so the result is
     * false and onDraw clips off 10 px.
     */
    private boolean isContentFitting() {
        viewMatrix.reset();

        RectF resultRect = getVisualBoundF();
        RectF resultRectInsetted = new RectF();
        // When the view and the insets do not intersect, setIntersect leaves this rect empty, so
        // clipRect collapses and clipping hides everything.
        resultRectInsetted.setIntersect(resultRect, new RectF(contentInsets));

        viewMatrix.setRectToRect(resultRect, baseRect, Matrix.ScaleToFit.FILL);
        viewMatrix.mapRect(clipRect, resultRectInsetted);
        return baseRect.equals(clipRect);
    }

    /**
     * Builds a multi-line dump of the touch flags; the action name is included only on KitKat and
     * later, where MotionEvent.actionToString exists.
     */
    private String describeTouchState(@NonNull MotionEvent motionEvent) {
        StringBuilder builder = new StringBuilder();
        String action = "";
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            action = MotionEvent.actionToString(motionEvent.getActionMasked());
        }
        builder.append("TouchStates: \n");
        builder.append(TextUtils.isEmpty(action) ? "" : action + ": ");
        builder.append("\n\tTouchDelegatingView exists ? ").append(touchDelegate != null);
        builder.append("\n\tTouch down inside content: ").append(touchDownInsideContent);
        builder.append("\n\tTouchDownInsideGizmo: ").append(touchDownInsideGizmo);
        builder.append("\n\tShould consume touch for content: ").append(shouldConsumeContentTouch);
        builder.append("\n\tIs consuming touch for content: ").append(consumingContentTouch);
        builder.append("\n\tIs consuming Forwarded Touch: ").append(consumingForwardedTouch);
        builder.append("\n\tIs delegating touch: ").append(delegatingTouch);
        builder.append("\n\tHas touch interacting intention: ").append(touchInteractingIntention);
        builder.append("\n\tTouch interacting intention aware: ").append(touchInteractingIntentionAware);
        builder.append("\n\tShould consume touch for view: ").append(shouldConsumeViewTouch);
        builder.append("\n\tIs consuming touch for view: ").append(consumingViewTouch);
        builder.append("\n\tIs dragging: ").append(dragging);
        return builder.toString();
    }

    /**
     * Parent-space bounds, including translation, truncated to int, returned in the shared
     * visualBoundRect.
     */
    private Rect getVisualBound() {
        visualBoundRect.set((int) getX(),
                            (int) getY(),
                            (int) getX() + getWidth(),
                            (int) getY() + getHeight());
        return visualBoundRect;
    }

    private RectF getVisualBoundF() {
        visualBoundRectF.set(getX(),
                             getY(),
                             getX() + getWidth(),
                             getY() + getHeight());
        return visualBoundRectF;
    }

    /**
     * Hit area for content touches: drawing corners mapped through the patch inverse matrix,
     * joined into a closed quadrilateral in top-left, top-right, bottom-right, bottom-left order.
     */
    private Quadrilateral computeTouchPolygon() {
        computeDrawingCorners();
        if(patch != null) {
            Matrix touchMatrix = patch.getInverseMatrix();
            if(touchMatrix != null) {
                touchMatrix.mapPoints(touchCorners, drawingCorners);
            }
        }
        touchPolygon = new Quadrilateral.QuadrilateralBuilder()
                .addPoint(new PointF(touchCorners[0], touchCorners[1]))
                .addPoint(new PointF(touchCorners[2], touchCorners[3]))
                .addPoint(new PointF(touchCorners[4], touchCorners[5]))
                .addPoint(new PointF(touchCorners[6], touchCorners[7]))
                .close()
                .build();
        return touchPolygon;
    }

    /**
     * 计算绘图范围
     *
     * @return 四个点的坐标
     */
    private float[] computeDrawingCorners() {
        boolean resolved = false;
        if(patch != null && patch instanceof ImagePatch) {
            List<PatchContent> contentList = patch.getLayers();
            if(contentList.size() >= 1) {
                synchronized (patch.getLayers()) {
                    for(PatchContent content : contentList) {
                        if(content instanceof ImagePatchDrawable) {
                            Rect resolvedBounds = content.measureBounds(getWidth(), getHeight());
                            if(resolvedBounds != null) {
                                drawingBounds.set(resolvedBounds);
                                resolved = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
        if(resolved == false) {
            getDrawingRect(drawingBounds);
        }

        // Corners are stored clockwise from top-left as x, y pairs, the order the polygon builders
        // read them in.
        drawingCorners[0] = drawingBounds.left;
        drawingCorners[1] = drawingBounds.top;
        drawingCorners[2] = drawingBounds.right;
        drawingCorners[3] = drawingBounds.top;
        drawingCorners[4] = drawingBounds.right;
        drawingCorners[5] = drawingBounds.bottom;
        drawingCorners[6] = drawingBounds.left;
        drawingCorners[7] = drawingBounds.bottom;
        return drawingCorners;
    }

    /**
     * Hit area for the gizmo: the padded corners mapped through the inverse matrix, in the same
     * corner order as the content polygon.
     */
    private Quadrilateral computePaddedTouchPolygon() {
        computePaddedCorners();
        if(patch != null) {
            Matrix touchMatrix = patch.getInverseMatrix();
            if(touchMatrix != null) {
                touchMatrix.mapPoints(paddedTouchCorners, paddedCorners);
            }
        }
        paddedTouchPolygon = new Quadrilateral.QuadrilateralBuilder()
                .addPoint(new PointF(paddedTouchCorners[0], paddedTouchCorners[1]))
                .addPoint(new PointF(paddedTouchCorners[2], paddedTouchCorners[3]))
                .addPoint(new PointF(paddedTouchCorners[4], paddedTouchCorners[5]))
                .addPoint(new PointF(paddedTouchCorners[6], paddedTouchCorners[7]))
                .close()
                .build();
        return paddedTouchPolygon;
    }

    /**
     * 计算外扩后的绘图范围
     *
     * @return 四个点的坐标
     */
    private float[] computePaddedCorners() {
        List<PatchContent> contentList = patch.getLayers();
        if(contentList.size() >= 1) {
            for(PatchContent content : contentList) {
                if(content instanceof PositionedDrawable) {
                    Rect resolvedBounds = content.measureBounds(getWidth(), getHeight());
                    if(resolvedBounds != null) {
                        paddedBounds.set(resolvedBounds);
                        paddedBounds.inset(-50, -50);
                        break;
                    }
                }
            }
        }

        paddedCorners[0] = paddedBounds.left;
        paddedCorners[1] = paddedBounds.top;
        paddedCorners[2] = paddedBounds.right;
        paddedCorners[3] = paddedBounds.top;
        paddedCorners[4] = paddedBounds.right;
        paddedCorners[5] = paddedBounds.bottom;
        paddedCorners[6] = paddedBounds.left;
        paddedCorners[7] = paddedBounds.bottom;
        return paddedCorners;
    }

    /**
     * Computes how far a BoundaryPatch may be dragged and stores that range as the patch clip.
     * Example in single mode: bounds 200..400 and image width 500 give delta 100; a nearest left
     * neighbour at distance 150 moves the left limit to 200 - (150 - 100) = 150, and with no right
     * neighbour a distance of 300 puts the right limit at 400 + 200 = 600.
     */
    private void updateLimitedBounds() {
        if (!(patch instanceof BoundaryPatch)) {
            return;
        }
        clearNeighbourLists();
        Rect bounds = ((BoundaryPatch) patch).getBounds();
        boolean horizontallySingleMode = ((BoundaryPatch) patch).isSingleMode();
        if (horizontallySingleMode) {
            // A neighbour distance below this 20 % margin pulls the limit inside the current
            // bounds.
            int delta = (int) (patch.getImageWidth() * 0.2f);
            boolean hasOverlapLeftViews = patchAwareComponent.collectPatchViews(overlapLeftViews, leftOverlapFilter);
            boolean hasOverlapRightViews = patchAwareComponent.collectPatchViews(overlapRightViews, rightOverlapFilter);
            int remainLeft;
            // The closest overlapping neighbour wins; with none, the distance to the world edge is
            // used instead.
            if (hasOverlapLeftViews) {
                remainLeft = Integer.MAX_VALUE;
                for (PatchView neighbour : overlapLeftViews) {
                    int neighbourRemain = patch.horizontalDistanceTo(neighbour.getPatch());
                    remainLeft = neighbourRemain < remainLeft ? neighbourRemain : remainLeft;
                }
            } else {
                remainLeft = patch.horizontalCenterOffset();
            }
            int remainRight;
            if (hasOverlapRightViews) {
                remainRight = Integer.MAX_VALUE;
                for (PatchView neighbour : overlapRightViews) {
                    int neighbourRemain = patch.horizontalDistanceTo(neighbour.getPatch());
                    remainRight = neighbourRemain < remainRight ? neighbourRemain : remainRight;
                }
            } else {
                remainRight = patch.horizontalDistanceToRight();
            }
            int newLeft = bounds.left - (remainLeft - delta);
            int newRight = bounds.right + (remainRight - delta);
            Debug.e(TAG, "## Left-Right range before:  l: "+bounds.left+" top: "+bounds.top+
                    " r: "+bounds.right+" b: "+bounds.bottom +
                    " distance to world left: "+patch.horizontalCenterOffset()+
                    " distance to world right: "+patch.horizontalDistanceToRight()+
                    " remain left: "+remainLeft+" remain right: "+remainRight+
                    " mini: "+delta+"\n limited left: "+newLeft+" limited right: "+newRight);
            //注意PS第一个参数和第二个参数，是指左上角顶点坐标，第三四个参数=左上角坐标+width/height
            limitedBounds.set(newLeft, bounds.top, newRight, bounds.bottom);
            Debug.e(TAG, "## Left-Right range after: "+newLeft+" t: "+bounds.top+
                    " r: "+newRight+" b: "+bounds.bottom);
        } else {
            // Vertical mode reuses the start and end index filters and lists, with 20 % of the
            // image height and vertical distances.
            int delta = (int) (patch.getImageHeight() * 0.2f);
            boolean hasOverlapTpViews = patchAwareComponent.collectPatchViews(overlapLeftViews, leftOverlapFilter);
            boolean hasOverlapBottomViews = patchAwareComponent.collectPatchViews(overlapRightViews, rightOverlapFilter);
            int remainTop;
            if (hasOverlapTpViews) {
                remainTop = Integer.MAX_VALUE;
                for (PatchView neighbour : overlapLeftViews) {
                    int neighbourRemain = patch.verticalDistanceTo(neighbour.getPatch());
                    remainTop = neighbourRemain < remainTop ? neighbourRemain : remainTop;
                }
            } else {
                remainTop = patch.verticalCenterOffset();
            }
            int remainBottom;
            if (hasOverlapBottomViews) {
                remainBottom = Integer.MAX_VALUE;
                for (PatchView neighbour : overlapRightViews) {
                    int neighbourRemain = patch.verticalDistanceTo(neighbour.getPatch());
                    remainBottom = neighbourRemain < remainBottom ? neighbourRemain : remainBottom;
                }
            } else {
                remainBottom = patch.verticalDistanceToBottom();
            }
            int newTop = bounds.top - (remainTop - delta);
            int newBottom = bounds.bottom + (remainBottom - delta);
            Debug.e(TAG, "## Top-Bottom range before:  l: "+bounds.left+" top: "+bounds.top+
                    " r: "+bounds.right+" b: "+bounds.bottom +
                    " distance to world top: "+patch.verticalCenterOffset()+
                    " distance to world bottom: "+patch.verticalDistanceToBottom()+
                    " remain top: "+remainTop+" remain bottom: "+remainBottom+
                    " mini: "+delta+"\n limited top: "+newTop+" limited bottom: "+newBottom);
            limitedBounds.set(bounds.left, newTop, bounds.right, newBottom);
            Debug.e(TAG, "## Top-Bottom range after:  l: "+bounds.left+" top: "+newTop+
                    " r: "+bounds.right+" b: "+newBottom);
        }
        patch.setClip(limitedBounds);
        // Cleared again so that no neighbour references stay in the lists between drags.
        clearNeighbourLists();
    }

    /**
     * Difference between the view position and the raw touch point at DOWN, so a MOVE keeps the
     * same grab point. Example: view x 120 and raw x 200 give -80, so raw x 230 places the view at
     * 150.
     */
    private float dragOffsetX;
    private float dragOffsetY;

    /**
     * Shifts neighbouring patches by how far this patch's centre moved: with the pivot taken
     * before syncPatchBounds, centre x 320 against pivot 300 gives 20, so left neighbours get
     * growBy(20, 0) and right ones growAnchoredBy(-20, 0).
     */
    private void moveNeighbours() {
        if (!(patch instanceof BoundaryPatch)) {
            return;
        }
        boolean horizontallySingleMode = ((BoundaryPatch) patch).isSingleMode();
        clearMovedLists();
        if (horizontallySingleMode) {
            scrollDelta[0] = patch.getCenter().x - pivotPoint.x;
            scrollDelta[1] = 0;
            // Candidates are collected with both the adjacency filter and boundaryNeighbourFilter.
            boolean hasLeftViews = patchAwareComponent.collectPatchViews(leftAdjacentViews, leftAdjacentFilter, boundaryNeighbourFilter);
            boolean hasRightViews = patchAwareComponent.collectPatchViews(rightAdjacentViews, rightAdjacentFilter, boundaryNeighbourFilter);
            if (hasLeftViews) {
                for (PatchView neighbour : leftAdjacentViews) {
                    // This local patch is the neighbour's and shadows the field.
                    VisualPatch patch = neighbour.getPatch();
                    if (patch != null) {
                        patch.growBy(scrollDelta[0], 0);
                        movedViews.add(neighbour);
                    }
                }
            }
            if (hasRightViews) {
                for (PatchView neighbour : rightAdjacentViews) {
                    VisualPatch patch = neighbour.getPatch();
                    if (patch != null) {
                        patch.growAnchoredBy(-scrollDelta[0], 0);
                        movedViews.add(neighbour);
                    }
                }
            }
        } else {
            scrollDelta[0] = 0;
            scrollDelta[1] = patch.getCenter().y - pivotPoint.y;
            boolean hasTopViews = patchAwareComponent.collectPatchViews(leftAdjacentViews, topAdjacentFilter, boundaryNeighbourFilter);
            boolean hasBottomViews = patchAwareComponent.collectPatchViews(rightAdjacentViews, bottomAdjacentFilter, boundaryNeighbourFilter);
            if (hasTopViews) {
                for (PatchView neighbour : leftAdjacentViews) {
                    VisualPatch patch = neighbour.getPatch();
                    if (patch != null) {
                        patch.growBy(0, scrollDelta[1]);
                        movedViews.add(neighbour);
                    }
                }
            }
            if (hasBottomViews) {
                for (PatchView neighbour : rightAdjacentViews) {
                    VisualPatch patch = neighbour.getPatch();
                    if (patch != null) {
                        patch.growAnchoredBy(0, -scrollDelta[1]);
                        movedViews.add(neighbour);
                    }
                }
            }
        }
        // Every moved neighbour is refreshed in one batch; the lists are then cleared so no view
        // references remain.
        if (!movedViews.isEmpty()) {
            patchAwareComponent.refreshPatches(movedViews.toArray(new PatchView[movedViews.size()]));
        }
        clearMovedLists();
    }

    private void clearNeighbourLists() {
        overlapLeftViews.clear();
        overlapRightViews.clear();
    }

    private void clearMovedLists() {
        movedViews.clear();
        leftAdjacentViews.clear();
        rightAdjacentViews.clear();
    }

    /**
     * Reads the grandparent, so the view must be attached to a parent when this is called.
     */
    @Nullable
    private PatchedWorld getPatchedWorld() {
        if(getParent().getParent() instanceof PatchedWorldView) {
            return ((PatchedWorldView) getParent().getParent()).patchedWorld;
        }
        return null;
    }

    /**
     * Rectangle of the view's size placed at the given top-left, returned in the shared
     * scratchRect.
     */
    private Rect getTranslatedBounds(float x, float y) {
        scratchRect.set((int) x,
                        (int) y,
                        (int) x + getWidth(),
                        (int) y + getHeight());
        return scratchRect;
    }

    /**
     * Feeds the event to the tracker, using pointer 0 for gizmo touches and the tracker's current
     * pointer otherwise, then lets the handler chain update the transforms and redraws; if the
     * tracker returns no state, nothing else happens.
     */
    private void dispatchTouchToTranslator(@NonNull MotionEvent event) {
        int pointerId = 0;
        if(touchDownInsideGizmo == false) {
            pointerId = touchTracker.getTouchState().getPointerId();
        }
        TouchHandler.TouchState curState = touchTracker.dispatchTouchEvent(event, pointerId);
        if(touchTranslator != null && curState != null) {
            // Intention needs enough secondary samples; losing it also clears the awareness flag.
            touchInteractingIntention = curState.hasEnoughSecondarySamples();
            if(touchInteractingIntention == false) {
                touchInteractingIntentionAware = false;
            }
            touchTranslator.configureFlags(touchDownInsideGizmo,
                                           touchDownInsideGizmo);
            touchTranslator.handleTouch(event, curState);
            invalidate();
        }
    }

    /**
     * Acts like a real single tap: it toggles checked when a patch is bound, whether or not a
     * gesture detector exists.
     */
    public void dispatchSingleTap(MotionEvent event) {
        tapListener.onSingleTapUp(event);
    }

    /**
     * Fits into layoutRect, which stays empty until the first non-zero size change.
     */
    public void refreshContentTransform() {
        applyContentTransform(false, false);
    }

    public void applyContentTransform(boolean anyAnimate, boolean verticalAnimate) {
        applyFittingTransform(layoutRect, anyAnimate, verticalAnimate);
    }

    public boolean isDragging() {
        return dragging;
    }

    /**
     * Order on a change: store the flag, write it to the patch, refresh the drawable state, notify
     * both listeners if asked, then invalidate. A nested call made from a listener skips the
     * notification and the invalidate.
     */
    public void updateChecked(boolean newChecked, boolean invokeNotify) {
        if(checked != newChecked) {
            checked = newChecked;
            if(patch != null) {
                patch.setLaidOut(newChecked);
            }
            refreshDrawableState();
            if(notifyingChecked) {
                return;
            }
            notifyingChecked = true;
            if(invokeNotify) {
                if(checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChanged(this, checked);
                }
                if(checkedWidgetListener != null) {
                    checkedWidgetListener.onCheckedChanged(this, checked);
                }
            }
            notifyingChecked = false;
            invalidate();
        }
    }

    /**
     * The delegating view calls this with the pointer before forwarding each event, and with false
     * and -1 after forwarding the final one.
     */
    public void setTouchForwarding(boolean flag, int pointId) {
        consumingForwardedTouch = flag;
        forwardedPointerId = pointId;
    }

    /**
     * Null insets become all zeros.
     */
    public void setContentScaleAndInsets(float scaleFactor, Rect insets) {
        contentScale = scaleFactor;
        if(insets != null) {
            contentInsets.set(insets);
        } else {
            contentInsets.set(0, 0, 0, 0);
        }
    }

    /**
     * Without animation the patch bounds are synced at once; with animation the listener installed
     * by the overridden animate() syncs them when the animation ends.
     */
    public void moveTo(float left, float top, boolean animate, long timeLapse) {
        targetPosition.set(left, top);
        if(animate) {
            animate()
                    .setDuration(timeLapse)
                    .x(targetPosition.x)
                    .y(targetPosition.y);
        } else {
            setX(targetPosition.x);
            setY(targetPosition.y);
            syncPatchBounds();
        }
    }

    /**
     * Each call replaces the listener, so every animation started through animate() ends with
     * syncPatchBounds.
     */
    @Override
    public ViewPropertyAnimator animate() {
        ViewPropertyAnimator animation = super.animate();
        animation.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                syncPatchBounds();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        return animation;
    }

    /**
     * After reordering, the component is told to detach the patch for this view.
     */
    @Override
    public void bringToFront() {
        super.bringToFront();
        if(patchAwareComponent != null) {
            patchAwareComponent.detachPatch(this);
        }
    }

    /**
     * Pushes the current parent-space bounds, insets and scale into the patch; moveTo, animation
     * end and drag moves all call it.
     */
    public void syncPatchBounds() {
        if(patch != null) {
            patch.applyRelativeBounds(getVisualBound(),
                                      contentInsets,
                                      contentScale);
        }
    }

    /**
     * Goes through setChecked, so listeners are notified.
     */
    public void toggleChecked() {
        setChecked(!checked);
    }

    public void toggleCheckedAndNotify(boolean invokeNotify) {
        updateChecked(!checked, invokeNotify);
    }

    /**
     * Expects view-local event coordinates and rebuilds the polygon on each call.
     */
    public boolean isTouchInsideContent(@NonNull MotionEvent event) {
        if(patch == null) {
            return false;
        }
        computeTouchPolygon();
        boolean contained = touchPolygon.contains(new PointF(event.getX(), event.getY()));
        return contained;
    }

    /**
     * False for patches without PositionedDrawable layers; otherwise tests the point against the
     * area grown by 50 px.
     */
    public boolean isTouchInsideGizmo(@NonNull MotionEvent event) {
        if(patch == null || hasTouchSensitiveContent == false) {
            return false;
        }
        computePaddedTouchPolygon();
        boolean contained = paddedTouchPolygon.contains(new PointF(event.getX(), event.getY()));
        return contained;
    }

    /**
     * Always notifies, unlike toggleCheckedAndNotify, which can skip the listeners.
     */
    public void setChecked(boolean checked) {
        if(this.checked != checked) {
            updateChecked(checked, true);
        }
    }

    /**
     * Mirrored into the patch as its redraw-pending flag.
     */
    public void setDragging(boolean dragging) {
        this.dragging = dragging;
        if(patch != null) {
            patch.setRedrawPending(dragging);
        }
    }

    /**
     * Clears translation so getX and getY match the new layout position, which getVisualBound and
     * the drag offsets depend on.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        setTranslationX(0);
        setTranslationY(0);
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    void setOnCheckedChangeWidgetListener(CheckedChangeListener listener) {
        checkedWidgetListener = listener;
    }

    /**
     * The wrapper accepts a null listener, so a view can be made clickable with nothing to call.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = new ClickListenerWrapper(listener);
        super.setOnClickListener(clickListener);
    }

    /**
     * Every listener, null included, is wrapped, so mirrored drags are handled even when the
     * caller passes no listener.
     */
    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        super.setOnTouchListener(new TouchListenerWrapper(onTouchListener));
    }

    public void setPatchAwareComponent(PatchAwareComponent patchAwareComponent) {
        this.patchAwareComponent = patchAwareComponent;
    }

    public VisualPatch getPatch() {
        return patch;
    }

    public MatrixTransform getPatchIntrinsicContentTransform() {
        return intrinsicTransform;
    }

    public MatrixTransform getPatchOnScreenContentTransform() {
        return onScreenTransform;
    }

    public GestureHandler getTouchEventToMatrixTranslator() {
        return touchTranslator;
    }

    /**
     * Requires a bound patch.
     */
    public void setPatchActive(boolean active) {
        patch.setHighlighted(active);
        invalidate();
    }

    /**
     * Reports the patch's laid-out flag instead of the View's own selected state.
     */
    @Override
    public boolean isSelected() {
        return patch != null && patch.isLaidOut();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Clips to clipRect when enabled, draws the renderer, then each layer under its own save and
     * restore while holding the layer lock; PositionedDrawable layers are drawn only while
     * checked.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        if(isClipToBoundsOf(this)) {
            canvas.clipRect(clipRect);
        }
        if(PatchView.this.patch != null) {
            PatchView.this.patch.getRenderer()
                    .draw(canvas);
            synchronized (patch.getLayers()) {
                for(PatchContent content : PatchView.this.patch.getLayers()) {
                    canvas.save();
                    if(content instanceof PositionedDrawable) {
                        if(PatchView.this.checked == true) {
                            content.draw(canvas);
                        }
                    } else {
                        content.draw(canvas);
                    }
                    canvas.restore();
                }
            }
        }
        canvas.restore();
    }


    /**
     * Acts only on a real change to a non-zero size; the initial fit runs once, on the first size
     * after 0 x 0, and only for patches with effects.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if((w != oldw || h != oldh) && w != 0 && h != 0) {
            baseRect.set(0, 0, w, h);
            layoutRect.set(0, 0, w, h);
            clipRect.set(0, 0, w, h);
            if(patch.hasAnyEffect() && oldh == 0 && oldw == 0) {
                applyFittingTransform(layoutRect, false, false);
            }
        }
    }

    /**
     * Content gesture path: decides ownership on DOWN, then either drives the transforms, forwards
     * the gesture to another view when the position is locked, or declines and unchecks on DOWN.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Bypass for no patch, no effects, or a fixed-size patch that is not laid out: only taps
        // are detected, and a vertically scrollable world with a touch target is given this view
        // as original owner and the event is declined.
        if(patch == null ||
                patch.hasAnyEffect() == false ||
                patch.isFixedSize() && patch.isLaidOut() == false) {
            if(gestureDetector != null) {
                gestureDetector.onTouchEvent(event);
            }
            if (getParent().getParent() instanceof PatchedWorldView) {
                PatchedWorldView view =
                        (PatchedWorldView) getParent().getParent();
                if (view.isScrollableY() && view.hasTouchTarget()) {
                    view.setTouchOriginalOwner(this);
                    return false;
                }
                return super.onTouchEvent(event);
            }
            return super.onTouchEvent(event);
        }
        // DOWN marks the press; both UP and CANCEL count as release.
        boolean pressPine = false;
        boolean releasePine = false;
        if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            pressPine = true;
        }
        if(event.getActionMasked() == MotionEvent.ACTION_UP ||
                event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            releasePine = true;
        }
        final boolean lockedPosition = patch.isLockedPosition();

        boolean touchAllowed = false;
        if(pressPine) {
            // Hardware layer during the gesture and software after release, overriding the
            // constructor's choice.
            setLayerType(LAYER_TYPE_HARDWARE, null);
            touchDelegate = null;
            touchDownInsideContent = isTouchInsideContent(event);
            boolean gizmoMatched = consumingForwardedTouch == false &&
                    isTouchInsideGizmo(event) &&
                    checked;
            touchDownInsideGizmo = gizmoMatched;
            if(touchDownInsideGizmo) {
                touchTracker.setFocusPoint(onScreenTransform.target.getTranslateX(),
                                           onScreenTransform.target.getTranslateY());
            }
            // Without a component every touch is allowed.
            touchAllowed = patchAwareComponent == null ||
                    patchAwareComponent.requestTouchOwnership(this, event);
            // An unlocked patch counts as a match anywhere, so hit tests only limit locked
            // patches.
            boolean contentMatched = touchDownInsideContent || touchDownInsideGizmo || lockedPosition == false;
            if(consumingContentTouch || touchAllowed && contentMatched) {
                shouldConsumeContentTouch = true;
            } else {
                shouldConsumeContentTouch = false;
            }
            // A forwarded gesture is accepted only for the forwarded pointer, or any pointer when
            // the id is negative.
            if(consumingForwardedTouch) {
                shouldConsumeContentTouch = shouldConsumeContentTouch && (forwardedPointerId < 0 || forwardedPointerId == event.getPointerId(0));
            }
        } else {
            if(releasePine) {
                setLayerType(LAYER_TYPE_SOFTWARE, null);
            }
            // Later events skip ownership requests; the decision made on DOWN still governs them.
            touchAllowed = true;
        }

        delegatingTouch = false;

        // Consumed path: every event, including UP, goes to the translator, and the consuming flag
        // drops only after the release has been dispatched.
        if(shouldConsumeContentTouch == true) {
            // A forwarded tap that began inside the content and showed no interacting intention
            // checks this view.
            if(touchInteractingIntentionAware == false &&
                    touchDownInsideContent &&
                    consumingForwardedTouch &&
                    releasePine) {
                setChecked(true);
            }

            if(gestureDetector != null && consumingForwardedTouch == false) {
                gestureDetector.onTouchEvent(event);
            }
            consumingContentTouch = true;
            dispatchTouchToTranslator(event);
            if(releasePine) {
                consumingContentTouch = false;
            }
            return true;
        }
        consumingContentTouch = false;
        // Only a locked patch that was allowed the touch and is not itself receiving forwarded
        // events delegates; the target is looked up once and raised to the front.
        if(consumingForwardedTouch == false && patchAwareComponent != null && touchAllowed && lockedPosition) {
            if(touchDelegate == null) {
                touchDelegate = patchAwareComponent.findOtherPosterAt(this, event);
                if(touchDelegate != null) {
                    touchDelegate.bringToFront();
                }
            }
            if(touchDelegate != null) {
                // On release the final event is forwarded and forwarding is switched off; before
                // release, forwarding is switched on before each event so the target applies its
                // pointer check.
                delegatingTouch = (releasePine == false);
                if(releasePine) {
                    touchDelegate.dispatchTouchEvent(event);
                    touchDelegate.setTouchForwarding(false, -1);
                    touchDelegate = null;
                } else {
                    touchDelegate.setTouchForwarding(true, event.getPointerId(0));
                    touchDelegate.dispatchTouchEvent(event);
                }
                return true;
            }
        }
        // A DOWN that was neither consumed nor delegated unchecks this view.
        if(pressPine) {
            setChecked(false);
        }
        return false;
    }

    /**
     * Sets the content bounds and, for a selected patch, limits and scaled bounds that make the
     * image cover the bounds. Example: bounds 400 x 300 and image 800 x 400 give scale max(0.5,
     * 0.75) = 0.75, so 600 x 300; the rect is then grown by half that size on each side. It
     * requires both transforms.
     */
    public void updateTransform(@NonNull Rect bounds) {
        RectF prevBounds = new RectF(bounds);
        onScreenTransform.target.setContentBounds(prevBounds);
        if(patch.isSelected()) {
            onScreenTransform.target.setMinScaleLimit(SCALE_BIAS);
            intrinsicTransform.target.setMinScaleLimit(SCALE_BIAS);
            float imageWidth = patch instanceof ImagePatch ?
                    ((ImagePatch) patch).getIntrinsicWidth() :
                    patch.getWidth();
            float imageHeight = patch instanceof ImagePatch ?
                    ((ImagePatch) patch).getIntrinsicHeight() :
                    patch.getHeight();
            float scaleFactor =
                    Math.max(bounds.width() / imageWidth, bounds.height() / imageHeight);
            imageWidth *= scaleFactor;
            imageHeight *= scaleFactor;
            prevBounds.inset(-imageWidth / 2, -imageHeight / 2);
            onScreenTransform.setBounds(new MatrixTransform.ScaledRect(bounds.width(),
                                                                       bounds.height(),
                                                                       imageWidth,
                                                                       imageHeight,
                                                                       SCALE_BIAS));
            onScreenTransform.updateContentRect(SCALE_BIAS);
        }
        // Runs for every patch, selected or not, scaled by the reciprocal of contentScale.
        onScreenTransform.transferTo(intrinsicTransform, 1 / contentScale);
    }

    /**
     * Poster patches are named with their type number; other patches are named with their hash
     * code.
     */
    public String getName() {
        String name = "";
        if(patch instanceof PosterPhotoPatch) {
            name = String.format(Locale.getDefault(), "索引 %d", patch.getType());
        } else {
            name += hashCode();
        }
        return name;
    }

    public interface CheckedChangeListener {

        void onCheckedChanged(PatchView patchView, boolean checked);
    }

    /**
     * Lets setOnClickListener accept null while the view stays clickable.
     */
    private class ClickListenerWrapper implements OnClickListener {

        final OnClickListener listener;

        ClickListenerWrapper(OnClickListener clickListener) {
            super();
            listener = clickListener;
        }

        @Override
        public void onClick(View view) {
            if(listener != null) {
                listener.onClick(view);
            }
        }
    }

    /**
     * Drag handler installed for mirrored patches: it decides ownership on DOWN, records the grab
     * offset and limits, then on each MOVE clamps, snaps, locks axes for boundary patches, moves
     * the view and syncs the patch.
     */
    private class TouchListenerWrapper implements OnTouchListener {

        final OnTouchListener listener;

        TouchListenerWrapper(OnTouchListener targetListener) {
            super();
            listener = targetListener;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            // Only mirrored patches are dragged; other events go on to onTouchEvent.
            if(patch == null || patch.isMirrored() == false) {
                return false;
            }
            boolean pressPine = false;
            if(motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                pressPine = true;
            }

            // A BoundaryPatch drag starts only when the overlap check passes.
            if (patch instanceof BoundaryPatch && pressPine) {
                if (!passesOverlapCheckOf(PatchView.this)) {
                    return false;
                }
            }

            // Without a component, ownership is granted.
            if(pressPine) {
                int pickTry = patchAwareComponent != null ?
                        (patchAwareComponent.requestTouchOwnership(PatchView.this, motionEvent) == true ? 1 : 0) :
                        1;
                shouldConsumeViewTouch = consumingViewTouch || pickTry != 0;
            }
            if(shouldConsumeViewTouch == false) {
                return false;
            }
            // From here on, every action returns true, so onTouchEvent sees none of this gesture's
            // events.
            consumingViewTouch = true;
            switch(motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    consumingViewTouch = false;
                    break;
                }
                case MotionEvent.ACTION_DOWN: {
                    dragOffsetX = view.getX() - motionEvent.getRawX();
                    dragOffsetY = view.getY() - motionEvent.getRawY();

                    //给patch设置裁剪范围
                    if(patch instanceof BoundaryPatch) {
                        // Limits are computed once per drag, at DOWN, from the neighbours'
                        // positions at that moment.
                        updateLimitedBounds();
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    float nextPositionX = motionEvent.getRawX() + dragOffsetX;
                    float nextPositionY = motionEvent.getRawY() + dragOffsetY;
                    boolean overlappedX = false;
                    boolean overlappedY = false;

                    if(getParent().getParent() instanceof PatchedWorldView) {
                        PatchedWorld world =
                                ((PatchedWorldView) getParent().getParent()).patchedWorld;
                        // Outside free layout the top-left is clamped inside contentInsets.
                        // Example: insets (0, 0, 1080, 1920) and width 300 keep x within 0..780.
                        if(world != null && world.isFreeLayout() == false) {
                            //xy分别是最终左上角点的位置，限制在边界内
                            nextPositionX =
                                    Math.min(Math.max(nextPositionX, getContentInsetsOf(PatchView.this).left),
                                             getContentInsetsOf(PatchView.this).right - view.getWidth());
                            nextPositionY =
                                    Math.min(Math.max(nextPositionY, getContentInsetsOf(PatchView.this).top),
                                             getContentInsetsOf(PatchView.this).bottom -
                                                     view.getHeight());
                        }

                        //吸附到原位置
                        if (patch != null && patch.isDraggable()) {
                            // Within 10 px of the original left and top on both axes, both
                            // coordinates snap back to the original position.
                            if (Math.abs(nextPositionX - view.getLeft()) <= 10 &&
                                    Math.abs(nextPositionY - view.getTop()) <= 10) {
                                nextPositionX = view.getLeft();
                                nextPositionY = view.getTop();
                            }
                        }
                    }

                    // Boundary patches move on one axis only: single mode freezes y and tests x,
                    // otherwise x is frozen and y tested. The drag rect for the candidate
                    // position, shrunk by 2 px, must lie inside the patch, otherwise the tested
                    // axis is blocked as well.
                    if(patch != null && patch instanceof BoundaryPatch) {
                        boolean horizontallySingleMode = ((BoundaryPatch) patch).isSingleMode();
                        overlappedX = !horizontallySingleMode;
                        overlappedY = horizontallySingleMode;
                        patch.toLocalRect(getTranslatedBounds(overlappedX ? getX() : nextPositionX,
                                                              overlappedY ? getY() : nextPositionY),
                                          contentInsets,
                                          contentScale,
                                          getDragBoundsOf(PatchView.this));
                        getDragBoundsOf(PatchView.this).inset(2, 2);
                        if(horizontallySingleMode) {
                            overlappedX = patch.containsRect(getDragBoundsOf(PatchView.this)) == false;
                        } else {
                            overlappedY = patch.containsRect(getDragBoundsOf(PatchView.this)) == false;
                        }
                    }
                    boolean frozen = false;
                    // Both axes blocked freezes the view; with one blocked only the other moves;
                    // with none blocked both coordinates move.
                    if(overlappedX || overlappedY) {
                        if(overlappedX && overlappedY) {
                            frozen = true;
                        } else {
                            if(overlappedX) {
                                view.setY(nextPositionY);
                            } else {
                                view.setX(nextPositionX);
                            }
                        }
                    } else {
                        view.setX(nextPositionX);
                        view.setY(nextPositionY);
                    }
                    // A move that leaves part of the view outside the insets forces a redraw; the
                    // fitting check also refreshes clipRect for onDraw.
                    if (isClipToBoundsOf(PatchView.this) && frozen == false && isContentFittingOf(PatchView.this) == false) {
                        view.invalidate();
                    }

                    // The pivot must be taken before syncPatchBounds so that moveNeighbours sees
                    // the distance the centre moved in this step.
                    if((patch != null) && (frozen == false)) {
                        pivotPoint.set(patch.getCenter().x, patch.getCenter().y);
                        syncPatchBounds();
                        if(patch instanceof BoundaryPatch && patchAwareComponent != null) {
                            moveNeighboursOf(PatchView.this);
                        }
                    }
                    break;
                }
            }
            return true;
        }
    }


}
