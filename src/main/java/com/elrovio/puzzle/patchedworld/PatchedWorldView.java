/*
 * Shows a PatchedWorld as an editable collage inside a ScrollView, with one PatchView per
 * fixed-aspect patch placed in a single FrameLayout layer. A size change or an explicit rebuild
 * runs calculateBaseScale and then populateWorld, which creates the views, lays them out from the
 * patch bounds and records each view's rectangle in patchRects. patchViewMap, patchRects and
 * patchGroupIds are read by the same position i through valueAt, so they must be filled together
 * and cleared together. Touch handling tracks a drag point in layer coordinates. In fixed mode,
 * dropping a photo on another poster exchanges their state. In the scrollable mode, a long press
 * shrinks the layer, and a repeating autoScrollTask scrolls and reorders posters until the finger
 * lifts. The selection is kept as a view id in selectedId and saved across state restores.
 */
package com.elrovio.puzzle.patchedworld;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.puzzle.patchedworld.codingUtil.TranslateGestureHandler;
import com.elrovio.puzzle.patchedworld.layout.PatchSpec;
import com.elrovio.util.ResourceUtil;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;
import com.res.provider.ResANIM;
import com.res.provider.ResDRAWABLE;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements PatchAwareComponent so that poster and boundary PatchViews can ask this view for
 * touch ownership, find sibling posters under a touch and detach their patch from the world.
 */
public class PatchedWorldView extends ScrollView implements PatchAwareComponent {

    /**
     * Used both as the "nothing selected" view id and as the "no position" marker for drag
     * indices; it has the same value as View.NO_ID.
     */
    private static final int NO_INDEX = -1;
    private static final float FULL_SCALE = 1.0f;
    private static final float HALF_SCALE = 0.5f;
    public static final String TEXT_EDITABLE = "textEditable";
    /**
     * viewScale is compared against this value to tell whether the layer is in its shrunk reorder
     * state; it equals HALF_SCALE, the end value of the shrink animation.
     */
    private static final float DEFAULT_SCALE_THRESHOLD = 0.5f;
    /**
     * Duration in milliseconds of the animate() moves that slide posters and grouped patches into
     * their new rectangles during reordering.
     */
    private static final int DRAG_DURATION = 400;
    /**
     * The four side constants are the accepted range of alignPatchRects and swapPatchGroups;
     * reorderDraggedPatch only ever passes SIDE_TOP or SIDE_BOTTOM.
     */
    private static final int SIDE_BOTTOM = 0;
    private static final int SIDE_TOP = 1;
    private static final int SIDE_LEFT = 2;
    private static final int SIDE_RIGHT = 3;

    /**
     * Passed to calcScale or computeScaleFor and then used as the origin for every patch margin,
     * as the insets given to PatchViews and as the size of the mask view.
     */
    protected final Rect bounds = new Rect();
    /**
     * Fixed thickness in pixels for boundary patches in applyPatchSpec; the 75 subtracted there is
     * half of it, which centres the strip on the region's midline.
     */
    private static final int BOUNDARY_SIZE = 150;
    private static final long SCALE_DURATION = 500;
    private static final String TAG = "PatchedWorldView";

    /**
     * Keyed by the patch's index in patchedWorld.getPatches(). Only fixed-aspect patches get a
     * view, so keys can have gaps, and all loops walk positions with valueAt instead of keys.
     */
    private final SparseArray<PatchView> patchViewMap = new SparseArray<>();
    /**
     * Holds each view's layout rectangle in layer coordinates under the same key as patchViewMap,
     * so valueAt(i) here belongs to patchViewMap.valueAt(i). Reordering edits these RectF objects
     * in place.
     */
    private SparseArray<RectF> patchRects = new SparseArray<>();
    private GestureDetector gestureDetector;
    private ImageView dragImage;
    private PatchView draggedView;
    private PatchView hoverView;
    /**
     * Centre of the floating drag image; layoutWorld also uses its y as the pivot of a freshly
     * built layer.
     */
    private final PointF dragCenter = new PointF();
    private int dragFromIndex;
    private int dragToIndex;
    /**
     * Stores a PatchView id rather than a map position; layoutWorld gives posters their patch type
     * as id, so this is normally a poster type.
     */
    private int selectedId = NO_INDEX;
    private WorldAwareComponent worldAwareComponent;
    private OnCheckedChangeListener checkedChangeListener;
    /**
     * Re-entrancy guard for CheckedChangeHandler, set only while the previously checked child is
     * being unchecked.
     */
    private boolean checkLocked = false;
    private PatchView.CheckedChangeListener patchCheckedListener;
    private PatchView touchedPatch = null;
    /**
     * A patch view registered through setTouchOriginalOwner that receives the next single tap in
     * scrollable mode and is then cleared.
     */
    private PatchView touchOwner = null;
    /**
     * Public list of image views for slideInViews; removeAllPatches empties it on every rebuild.
     */
    public final List<ImageView> slidingViews = new ArrayList<>();
    private boolean useWorldMask = false;
    protected WorldMaskView worldMaskView = null;
    protected PatchedWorldDrawable drawable;
    private boolean swapEnabled = true;
    /**
     * Both counts start at -1 until set from outside; photoAmount decides in layoutWorld whether
     * posters get the long-press reorder listener.
     */
    private int expressionAmount = -1;
    private int photoAmount = -1;
    /**
     * Raw finger position from the previous event in view coordinates, used to turn each
     * ACTION_MOVE into a delta.
     */
    private float lastTouchY;
    private float lastTouchX;
    protected PatchedWorld patchedWorld;
    /**
     * Layer height captured on ACTION_DOWN; autoScrollTask compares the drag point against it to
     * stop scrolling past the content end.
     */
    private float contentHeight = -1f;
    private AnimatorSet shrinkAnimator;
    private AnimatorSet restoreAnimator;
    private boolean scrollableY = false;
    /**
     * Current scale of the layer, FULL_SCALE or DEFAULT_SCALE_THRESHOLD once the shrink animation
     * ends; touch deltas on Y are divided by it to convert screen pixels into layer pixels.
     */
    private float viewScale = FULL_SCALE;
    private boolean animating = false;
    /**
     * Finger position in layer coordinates. On ACTION_DOWN the Y is (y + scrollY) / viewScale, so
     * a touch at y 300 with scrollY 200 and scale 0.5 gives 1000.
     */
    private float dragTouchY;
    private float dragTouchX;
    private SavedState pendingState;
    private AlbumClickListener albumClickListener;
    /**
     * Top-left corner where the drag image is drawn; it starts at the touched poster's rectangle
     * corner and moves by the same deltas as the finger.
     */
    private float dragX;
    private float dragY;
    protected float baseScale;
    /**
     * When true, dispatchTouchEvent records a drag source on ACTION_DOWN and, in non-scrollable
     * mode, runs the drag-and-swap flow.
     */
    private boolean photoConfined = true;
    /**
     * True between prepareVerticalDrag and finishVerticalDrag; while set, onInterceptTouchEvent
     * claims every event and onTouchEvent consumes them to drive the vertical drag.
     */
    private boolean pullingDown;
    private FrameLayout patchLayer;
    /**
     * Scroll zones in view pixels set by prepareVerticalDrag from the height: for a 1500 px view,
     * topThreshold 500, bottomThreshold 1000, topZone 300 and bottomZone 1200.
     */
    private int topThreshold;
    private int bottomThreshold;
    private int topZone;
    private int bottomZone;
    /**
     * Maps a z-order value to the map positions of the non-poster patches that share it;
     * swapPatchGroups moves these lists along with a reordered poster.
     */
    private final SparseArray<List<Integer>> groupMap = new SparseArray<>();
    /**
     * scrollAllowed gates upward auto-scroll and bounceEnabled gates downward auto-scroll;
     * autoScrollTask clears one when the drag point leaves the content, and both are set again on
     * release.
     */
    private boolean scrollAllowed = true;
    private boolean bounceEnabled = true;
    /**
     * Latest raw finger Y in view coordinates, compared against the scroll zones to choose the
     * auto-scroll speed.
     */
    private float moveUp;
    /**
     * One entry per map position holding that patch's group value: its z-order after layout,
     * rewritten by swapPatchGroups during reordering.
     */
    private int[] patchGroupIds;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the view.
     */
    private final Handler handler = new Handler();
    private int maxScrollY;
    /**
     * Runs one auto-scroll step; updateVerticalDrag posts it again 15 ms later on every call, so
     * it keeps ticking until finishVerticalDrag removes its callbacks.
     */
    private final Runnable autoScrollTask = new Runnable() {
        int slowStep = 10;
        int fastStep = 40;
        int scrollStep = 0;

        @Override
        public void run() {
            ANRTrace.enter(8373);
            // Drops any other queued copy so that at most one step is pending at a time.
            handler.removeCallbacks(autoScrollTask);
            // 拖动点已越出内容范围时，禁止继续朝该方向滚动
            if (dragTouchY < 0) {
                scrollAllowed = false;
            } else if (dragTouchY > contentHeight) {
                bounceEnabled = false;
            }
            // Upward scrolling needs the finger in the top third, the drag point still inside the
            // content, upward scrolling allowed and the view not already at the top.
            if (moveUp < topThreshold && dragTouchY > 0 && scrollAllowed && getScrollY() > 0) {
                bounceEnabled = true;
                // Above topZone the step is 40 px, between topZone and topThreshold it is 10 px;
                // with a 1500 px view, a finger at y 250 scrolls 40 px up per tick.
                if (moveUp < topZone) {
                    scrollStep = -fastStep;
                } else {
                    scrollStep = -slowStep;
                }
            } else if (moveUp > bottomThreshold && dragTouchY < contentHeight && bounceEnabled && getScrollY() < maxScrollY) {
                scrollAllowed = true;
                if (moveUp > bottomZone) {
                    scrollStep = fastStep;
                } else {
                    scrollStep = slowStep;
                }
            } else {
                // In the dead band between the thresholds no scrolling happens, but the task is
                // still re-posted by updateVerticalDrag below.
                scrollStep = 0;
                handler.removeCallbacks(autoScrollTask);
            }
            // Moves the drag point with the content so the finger stays over the same spot; the
            // screen step is divided by viewScale, so 40 px at scale 0.5 is 80 layer pixels.
            dragTouchY += scrollStep / viewScale;
            dragY += (scrollStep / viewScale);
            smoothScrollBy(0, scrollStep);
            // Repositions the drag image, checks for a reorder at the new point and schedules the
            // next step.
            updateVerticalDrag();
            ANRTrace.exit(8373);
        }
    };
    /**
     * Raw Y of the finger when a vertical drag ended, used by restoreAfterDrag to choose the
     * scroll position.
     */
    private float releaseY;

    /**
     * All three constructors end in initView, so the gesture detector and checked listener exist
     * whatever the inflation path.
     */
    public PatchedWorldView(Context context) {
        super(context);
        initView();
    }

    public PatchedWorldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PatchedWorldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 完成自定义 view 的初始化。
     */
    private void initView() {
        ANRTrace.enter(40718);
        // ScrollView skips onDraw by default as a ViewGroup; clearing this flag lets onDraw paint
        // the world drawable behind the patches.
        setWillNotDraw(false);
        patchCheckedListener = new CheckedChangeHandler();
        // gestureListener is a field initialised before any constructor body runs, so it is
        // already set when passed here.
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        ANRTrace.exit(40718);
    }

    /**
     * 完成 PatchedWorld 的重建。
     *
     * @param scale           世界的缩放比例
     * @param resetIfViewSize 缩放为 1 时是否滚动回顶部
     */
    public void rebuildWorld(float scale, boolean resetIfViewSize) {
        ANRTrace.enter(40736);
        // With no size yet nothing can be scaled; onSizeChanged calls this again once the view is
        // measured.
        if (getWidth() == 0 || getHeight() == 0) {
            ANRTrace.exit(40736);
            return;
        }
        // Also resets viewScale to 1, which populateWorld then overwrites with the requested
        // scale.
        resetTouchState();
        // Must run before populateWorld because layoutPatchView reads baseScale and bounds for
        // every view.
        calculateBaseScale();
        populateWorld(scale);
        // Only a full-size rebuild can jump back to the top; a scaled rebuild keeps the current
        // scroll.
        if (scale == FULL_SCALE && resetIfViewSize) {
            scrollTo(0, 0);
        }
        // A selection saved by onRestoreInstanceState is applied once views exist again.
        // pendingState is then dropped, so later rebuilds do not apply it again.
        if (null != pendingState && patchViewMap.size() > 0) {
            // A saved id of -1 means nothing was selected, so only non-negative ids are
            // reselected; selectPatch notifies the listener.
            if (pendingState.selectedId >= 0) {
                selectPatch(pendingState.selectedId);
            }
            pendingState = null;
        }
        ANRTrace.exit(40736);
    }

    /**
     * 重置触摸交互相关的临时状态，避免上一次交互残留。
     */
    private void resetTouchState() {
        ANRTrace.enter(40728);
        // Clears every drag field so that a rebuild in the middle of a gesture does not leave
        // stale indices pointing into the new maps.
        hoverView = null;
        draggedView = null;
        dragToIndex = NO_INDEX;
        dragFromIndex = NO_INDEX;
        lastTouchY = 0f;
        lastTouchX = 0f;
        dragTouchY = 0f;
        dragTouchX = 0f;
        animating = false;
        viewScale = FULL_SCALE;
        ANRTrace.exit(40728);
    }

    /**
     * 以原始比例重新构建图像宫格。
     *
     * @param resetIfViewSize 是否滚动回顶部
     */
    public void rebuildWorldFull(boolean resetIfViewSize) {
        ANRTrace.enter(40735);
        // Shorthand used by onSizeChanged and applyPatchSpec.
        rebuildWorld(FULL_SCALE, resetIfViewSize);
        ANRTrace.exit(40735);
    }

    /**
     * 控件尺寸变化时重建宫格。
     *
     * @param w    当前宽度
     * @param h    当前高度
     * @param oldw 旧宽度
     * @param oldh 旧高度
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ANRTrace.enter(40737);
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilds only on a real change; scrolling to the top happens only on the first layout,
        // when the old size is 0 by 0, so later resizes keep the scroll position.
        if (w != oldw || h != oldh) {
            rebuildWorldFull(oldw == 0 && oldh == 0);
        }
        ANRTrace.exit(40737);
    }

    /**
     * 替换 PatchedWorld，更新世界数据并重置选中状态。
     *
     * @param patchedWorld 新的世界数据，为空时将清空背景绘制
     * @return 被替换掉的原始 PatchedWorld，未替换时为空
     */
    public PatchedWorld replacePatchedWorld(PatchedWorld patchedWorld) {
        ANRTrace.enter(40726);
        PatchedWorld old = null;
        // Passing the current world again changes nothing and returns null, the same result as
        // replacing a null world.
        if (this.patchedWorld != patchedWorld) {
            old = this.patchedWorld;
            this.patchedWorld = patchedWorld;
            if (null != this.patchedWorld) {
                // Resources are set up before the drawable is made so the drawable renders a ready
                // world.
                this.patchedWorld.initResources(getContext());
            }
            setPatchedWorldDrawable(null != this.patchedWorld
                                    ? new PatchedWorldDrawable(patchedWorld)
                                    : null);
            // Clears the stored selection without notifying; the patch views are not rebuilt here,
            // so the old views stay until rebuildWorld runs.
            updateCheckedId(NO_INDEX, false);
        }
        ANRTrace.exit(40726);
        return old;
    }

    /**
     * 将底层画布内容渲染到视图。
     *
     * @param canvas Canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        ANRTrace.enter(40749);
        super.onDraw(canvas);
        if (null != drawable) {
            // Paints the world background under the child layer; with no drawable only the
            // ScrollView's own content is drawn.
            drawable.drawContent(canvas, false);
        }
        ANRTrace.exit(40749);
    }

    /**
     * 设置宫格背景绘制对象。
     *
     * @param patchedWorld 背景
     */
    public void setPatchedWorldDrawable(PatchedWorldDrawable patchedWorld) {
        ANRTrace.enter(40747);
        // Only swaps the reference; no invalidate is issued, so the new drawable appears on the
        // next draw pass.
        if (this.drawable != patchedWorld) {
            this.drawable = patchedWorld;
        }
        ANRTrace.exit(40747);
    }

    /**
     * 按比例生成宫格背景位图。
     *
     * @param scaleRatio 缩放比例
     * @return Bitmap 返回背景图，无背景绘制对象时为空
     */
    public Bitmap createPreviewBitmap(float scaleRatio) {
        ANRTrace.enter(40745);
        // Returns null instead of failing when no world has been set, as does the sized variant
        // below.
        Bitmap bitmap = drawable != null ? drawable.renderScaled(scaleRatio) : null;
        ANRTrace.exit(40745);
        return bitmap;
    }

    /**
     * 按指定宽高生成宫格背景位图。
     *
     * @param width  指定宽
     * @param height 指定高
     * @return Bitmap 返回背景图，无背景绘制对象时为空
     */
    public Bitmap createPreviewBitmapSized(int width, int height) {
        ANRTrace.enter(40746);
        Bitmap bitmap = drawable != null ? drawable.renderToBitmap(width, height) : null;
        ANRTrace.exit(40746);
        return bitmap;
    }

    /**
     * 返回当前的宫格背景绘制对象。
     *
     * @return drawable
     */
    public PatchedWorldDrawable getPatchedWorldDrawable() {
        ANRTrace.enter(40748);
        PatchedWorldDrawable patchedWorldDrawable = this.drawable;
        ANRTrace.exit(40748);
        return patchedWorldDrawable;
    }

    /**
     * 根据宫格的布局模式计算基础缩放比例。
     */
    public void calculateBaseScale() {
        ANRTrace.enter(40734);
        if (null != patchedWorld) {
            VisualPatch anchor = patchedWorld.getBasePatch();
            // Modes 0 and 1 fit the base patch to the view size, mode 3 fits the base patch width
            // to the view width with the world's full height, and any other mode leaves baseScale
            // as it was.
            switch (patchedWorld.getMode()) {
                case 0:
                case 1:
                    baseScale = anchor.calcScale(getWidth(), getHeight(), bounds);
                    break;
                case 3:
                    baseScale = PatchedWorld.computeScaleFor(anchor.getWidth(), getWidth(), patchedWorld.getWorldHeight(), bounds);
                    break;
            }
        }
        ANRTrace.exit(40734);
    }

    /**
     * 完成宫格视图的清空，并转而重新创建视图和更新边框数据。
     *
     * @param scale 画布整体缩放
     */
    private void populateWorld(float scale) {
        ANRTrace.enter(40729);
        // Clears the old layer and all maps first, so keys and positions are rebuilt from scratch
        // for the new view set.
        removeAllPatches();
        // Forces layoutWorld to make a new mask view instead of reusing one bound to the old
        // layer.
        worldMaskView = null;
        viewScale = scale;
        if (null != patchedWorld) {
            // 使用patch原值创建视图。
            synchronized (patchedWorld.getPatches()) {
                // Runs under the patch list's monitor, so code that locks the same list cannot
                // change it while views are being created.
                LinkedList<VisualPatch> patches = patchedWorld.getPatches();
                for (VisualPatch patch : patches) {
                    if (patch.isFixedAspect()) {
                        // The key is the patch's position in the full list, so patches that are
                        // not fixed-aspect leave gaps in the keys.
                        int patchId = patches.indexOf(patch);
                        // Mode 3 views are created with bitmap cropping to the fixed aspect.
                        PatchView patchView = createPatchView(patch, patchedWorld.getMode() == 3);
                        patchViewMap.put(patchId, patchView);
                        patchRects.put(patchId, new RectF());
                    }
                }
            }
            layoutWorld(scale);
            // Runs after the layer has been attached, laying every view out again once and
            // invalidating.
            post(this::relayoutAllPatches);
            if (scrollableY) {
                // In scrollable mode a scaled rebuild animates back to full size 50 ms later;
                // animateScaleUp returns at once when the scale is already 1 and nothing is
                // animating.
                postDelayed(this::animateScaleUp, 50L);
            }
        }
        ANRTrace.exit(40729);
    }

    private void layoutWorld(float scale) {
        ANRTrace.enter(40744);
        // A new layer on every build; the shrink and restore animators were nulled in
        // removeAllPatches because they target the previous layer.
        patchLayer = new FrameLayout(getContext());
        patchLayer.setPivotX(getWidth() / 2);
        // Scaling pivots around the horizontal centre and the last drag centre, so a scaled
        // rebuild stays near where the user last dragged.
        patchLayer.setPivotY(dragCenter.y);
        patchLayer.setScaleX(scale);
        patchLayer.setScaleY(scale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            patchLayer.setTransitionGroup(true);
        }
        // ScrollView hosts only one direct child, which is why removeAllPatches has to clear the
        // old layer before this call.
        addView(patchLayer);
        // Sized to the number of views so it can be indexed by map position, like patchRects.
        patchGroupIds = new int[patchViewMap.size()];
        // 添加照片的图案
        for (int i = 0; i < patchViewMap.size(); i++) {
            // Views are added in map-position order, so while only patches precede them, a patch's
            // child index in the layer equals its map position; the mask and the drag image come
            // after.
            PatchView patchView = patchViewMap.valueAt(i);
            if (patchView != null) {
                // In scrollable mode, with several photos a long press starts reordering; with
                // exactly one photo the poster is only made clickable.
                if (patchView.getPatch() instanceof PosterPhotoPatch && scrollableY) {
                    if (photoAmount > 1) {
                        patchView.setOnLongClickListener(longClickListener);
                    } else if (photoAmount == 1) {
                        patchView.setClickable(true);
                    }
                }
                // Also fills this view's patchRects entry, which populateWorld created earlier
                // under the same key.
                ViewGroup.MarginLayoutParams params = layoutPatchView(patchView);
                if (null != params) {
                    patchLayer.addView(patchView, params);
                } else {
                    patchLayer.addView(patchView);
                }
                if (patchView.getPatch() instanceof PosterPhotoPatch) {
                    // A view without an id gets its patch type, which lets setChildChecked and
                    // getCheckedPatchView find it by findViewById.
                    if (patchView.getId() == NO_INDEX) {
                        patchView.setId(patchView.getPatch().getType());
                    }
                    patchView.setOnCheckedChangeWidgetListener(patchCheckedListener);
                }
                // Only poster and boundary patches are wired back to this view.
                attachAwareComponent(patchView);
            }
        }
        // 添加蒙层
        if (useWorldMask) {
            // The mask is added after all patches, so it is drawn above them and covers the world
            // bounds exactly.
            if (null == worldMaskView) {
                worldMaskView = new WorldMaskView(getContext());
                worldMaskView.setOnClickAlbumListener(this::onAlbumClick);
            }
            worldMaskView.setPatchedWorld(patchedWorld);
            worldMaskView.setPatchedWorldMaskDrawable(new PatchDrawable(patchedWorld));
            worldMaskView.setMaskDrawable(
                    ResourceUtil.getDrawable(getResources(), ResDRAWABLE.edit_puzzle_album_icon), DeviceUtils.dpToPxInt(40.0f));
            ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(bounds.width(), bounds.height());
            params.leftMargin = bounds.left;
            params.topMargin = bounds.top;
            patchLayer.addView(worldMaskView, params);
        }
        ANRTrace.exit(40744);
    }

    /**
     * 完成 PatchView 的布局，并将当前视图大小缩放同步补充到 PatchView。
     *
     * @param patchView 需要布局的补片视图
     * @return 布局结果 LayoutParams，无法布局时为空
     */
    private ViewGroup.MarginLayoutParams layoutPatchView(@NonNull PatchView patchView) {
        ANRTrace.enter(40742);
        VisualPatch patch = patchView.getPatch();
        if (null != patch) {
            Rect layoutBounds = new Rect();
            // Converts the patch's world bounds into view pixels with baseScale, offset by bounds.
            patch.computeScaledBounds(bounds, baseScale, layoutBounds);
            ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(layoutBounds.width(), layoutBounds.height());
            params.leftMargin = layoutBounds.left;
            params.topMargin = layoutBounds.top;
            // indexOfValue finds the view by reference and returns its map position, which selects
            // the matching patchRects and patchGroupIds entries.
            int patchViewIndex = patchViewMap.indexOfValue(patchView);
            RectF rectF = patchRects.valueAt(patchViewIndex);
            // Updates the existing RectF instead of replacing it, so a relayout overwrites any
            // rectangle moved by reordering.
            rectF.set((float) params.leftMargin,
                      (float) params.topMargin,
                      params.leftMargin + params.width,
                      params.topMargin + params.height);
            // Posters keep their bottom padding as margin and stay out of the z-order groups; all
            // other patches join the group of their z-order.
            if (patch instanceof PosterPhotoPatch) {
                params.bottomMargin = patch.getPaddingBottom();
            } else {
                int zOrder = patch.getZOrder();
                patchGroupIds[patchViewIndex] = zOrder;
                List<Integer> list = groupMap.get(zOrder);
                if (null == list) {
                    list = new ArrayList<>();
                    groupMap.put(zOrder, list);
                }
                // A patch view that is laid out again does not add its index to the group list a
                // second time.
                if (!list.contains(patchViewIndex)) {
                    // Keeps each group list free of duplicates across the repeated layout passes
                    // from layoutWorld and relayoutAllPatches.
                    list.add(patchViewIndex);
                }
            }
            // Gives the view the same scale and insets used for its layout, so its content matches
            // its frame.
            patchView.setContentScaleAndInsets(baseScale, bounds);
            patchView.setLayoutParams(params);
            ANRTrace.exit(40742);
            return params;
        }
        ANRTrace.exit(40742);
        return null;
    }

    /**
     * 重新布局宫格中所有的补片视图。
     */
    private void relayoutAllPatches() {
        ANRTrace.enter(40743);
        for (int i = 0; i < patchViewMap.size(); i++) {
            PatchView patchView = patchViewMap.valueAt(i);
            if (null != patchView) {
                // Each call recomputes margins and rectangles from the patch data, discarding
                // rectangles moved by a previous reorder.
                layoutPatchView(patchView);
            }
        }
        invalidate();
        ANRTrace.exit(40743);
    }

    /**
     * 创建指定的补片视图。
     *
     * @param patch                       视觉补片数据
     * @param shouldCropFixedAspectBitmap 是否应按固定比例裁剪位图
     * @return 构建好的补片视图
     */
    protected PatchView createPatchView(@NonNull VisualPatch patch, boolean shouldCropFixedAspectBitmap) {
        ANRTrace.enter(40739);
        // Protected so subclasses can supply their own PatchView for each patch.
        PatchView patchView = new PatchView(getContext(), patch, shouldCropFixedAspectBitmap);
        ANRTrace.exit(40739);
        return patchView;
    }

    /**
     * 寻找指定位置的第一个照片补片视图的序号。
     *
     * @param touchX 手指触控点横坐标
     * @param touchY 手指触控点纵坐标
     * @return 找到的补片视图的序号，无结果时为 -1
     */
    private int findPosterIndexAt(float touchX, float touchY) {
        ANRTrace.enter(40759);
        for (int i = 0; i < patchViewMap.size(); i++) {
            if (patchViewMap.valueAt(i).getPatch() instanceof PosterPhotoPatch) {
                RectF rect = patchRects.valueAt(i);
                // In scrollable mode only the vertical range is tested, so a poster matches
                // anywhere across the row; the tests are strict, so a point exactly on an edge
                // misses.
                if (scrollableY && touchY > rect.top && touchY < rect.bottom) {
                    ANRTrace.exit(40759);
                    return i;
                } else if (!scrollableY && touchX > rect.left && touchX < rect.right && touchY > rect.top && touchY < rect.bottom) {
                    ANRTrace.exit(40759);
                    return i;
                }
            }
        }
        ANRTrace.exit(40759);
        return -1;
    }

    /**
     * 返回指定位置最上层照片视图在图层中的序号，无结果时为 -1
     *
     * @param touchX 触摸时候的X坐标
     * @param touchY 触摸时候的Y坐标
     */
    private int findTopPosterIndex(float touchX, float touchY) {
        ANRTrace.enter(40760);
        // Returns -1 before the first build or when there are no views.
        if (patchLayer == null || patchViewMap.size() == 0) {
            ANRTrace.exit(40760);
            return -1;
        }
        int topIndex = -1;
        int topPosition = -1;
        for (int i = 0; i < patchViewMap.size(); i++) {
            if (patchViewMap.valueAt(i).getPatch() instanceof PosterPhotoPatch) {
                RectF rect = patchRects.valueAt(i);
                // Uses the same hit test as findPosterIndexAt, but among all hits keeps the one
                // with the highest layer child index, the one drawn on top; topPosition only marks
                // whether a hit was found.
                if ((scrollableY && touchY > rect.top && touchY < rect.bottom) || (!scrollableY && touchX > rect.left && touchX < rect.right && touchY > rect.top && touchY < rect.bottom)) {
                    // Returns the child index in the layer rather than the map position; with
                    // views added in map order the two agree for patch views.
                    int index = patchLayer.indexOfChild(patchViewMap.valueAt(i));
                    if (topPosition == -1 || topIndex < index) {
                        topIndex = index;
                        topPosition = i;
                    }
                }
            }
        }
        ANRTrace.exit(40760);
        return topIndex;
    }

    /**
     * 重写 PatchedWorldView 如何进入触屏事件的分发逻辑。
     *
     * @param ev 移动过程对应的触摸事件实例
     * @return 是否已完成事件分发
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ANRTrace.enter(40764);
        // Before the first build there is no layer, so events go straight to ScrollView handling.
        if (null == patchLayer) {
            boolean result = super.dispatchTouchEvent(ev);
            ANRTrace.exit(40764);
            return result;
        }
        // ACTION_DOWN is always processed so that the drag source is recorded even when no patch
        // is active yet.
        boolean shouldPullResponse = ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        boolean isReleaseEvent = ev.getActionMasked() == MotionEvent.ACTION_CANCEL || ev.getActionMasked() == MotionEvent.ACTION_UP;
        // A release ends any patch ownership; in scrollable mode it also reopens both scroll
        // directions, restores full scale and finishes the vertical drag 50 ms later, after the
        // scale animation has started.
        if (isReleaseEvent) {
            touchedPatch = null;
            if (scrollableY) {
                scrollAllowed = true;
                bounceEnabled = true;
                animateScaleUp();
                postDelayed(this::finishVerticalDrag, 50L);
            }
        }
        // Other events are processed only in scrollable mode, or when swapping is enabled and some
        // patch is consuming this event with a translate gesture.
        if (shouldPullResponse
            || scrollableY
            || (swapEnabled && findPatchViewAt(ev) != null)) {

            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (patchLayer.getChildCount() != 0) {
                        lastTouchX = ev.getX();
                        lastTouchY = ev.getY();
                        dragTouchX = lastTouchX;
                        // The Y is moved into layer coordinates by adding the scroll and dividing
                        // by the scale; X is kept in view coordinates.
                        dragTouchY = (lastTouchY + getScrollY()) / viewScale;
                        contentHeight = patchLayer.getHeight();
                        // maxScrollY is the furthest scroll position, content height minus view
                        // height; for a 3000 px layer in a 1200 px view it is 1800.
                        maxScrollY = (int) (contentHeight - getHeight());
                        if (photoConfined) {
                            // The hit test runs in layer coordinates, so the poster under the
                            // finger is found even after scrolling.
                            dragFromIndex = findTopPosterIndex(dragTouchX, dragTouchY);
                            if (dragFromIndex != -1 && dragFromIndex < patchRects.size()) {
                                draggedView = getPatchViewAt(dragFromIndex);
                                RectF rectF = patchRects.valueAt(dragFromIndex);
                                if (null != rectF) {
                                    // The drag image starts at the poster's own corner and then
                                    // follows finger deltas, keeping the grab offset.
                                    dragX = rectF.left;
                                    dragY = rectF.top;
                                }
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float currentX = ev.getX();
                    // Kept in a field because autoScrollTask reads it between touch events.
                    moveUp = ev.getY();
                    float dx = currentX - lastTouchX;
                    float dy = moveUp - lastTouchY;
                    lastTouchX = currentX;
                    lastTouchY = moveUp;
                    // Y deltas are divided by viewScale to stay in layer units, while X deltas are
                    // applied unchanged.
                    dragTouchX += dx;
                    dragTouchY += dy / viewScale;
                    dragX += dx;
                    dragY += dy / viewScale;
                    // In fixed mode every move refreshes the drag image and the drop target; the
                    // image stays invisible until the finger reaches another poster.
                    if (!scrollableY && photoConfined && draggedView != null) {
                        showDragImage(false);
                        updateDragImagePosition();
                        updateDragTarget();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Releasing before the shrink finishes cancels it and undoes the partial
                    // shrink and any drag set up at its start.
                    if (null != shrinkAnimator && shrinkAnimator.isRunning()) {
                        shrinkAnimator.cancel();
                        animateScaleUp();
                        finishVerticalDrag();
                    }
                    // In fixed mode the release swaps with the poster under the finger, clears the
                    // hover highlight and restores the dragged view.
                    if (!scrollableY && photoConfined) {
                        onPatchReleased();
                        if (hoverView != null) {
                            hoverView.setPatchActive(false);
                        }
                        finishDragAndNotify();
                    }
                    break;
            }
        } else {
            // An event that falls outside all handled cases ends the drag: the highlight is
            // removed and any drag image is cleared with listener notification.
            if (hoverView != null) {
                hoverView.setPatchActive(false);
            }
            if (dragImage != null) {
                finishDragAndNotify();
            }
        }
        // Forwards every event to the world-aware component while a patch owns the touch and
        // reports interacting intent.
        if (null != worldAwareComponent
            && null != touchedPatch
            && touchedPatch.getTouchInteractingIntention()) {
            worldAwareComponent.onPatchTouch(touchedPatch, ev);
        }
        // The event is always dispatched to ScrollView and the children as well, so patch views
        // still see it.
        boolean result = super.dispatchTouchEvent(ev);
        ANRTrace.exit(40764);
        return result;
    }

    /**
     * 重写 PatchedWorldView 实现拦截触摸事件。
     *
     * @param ev 移动过程对应的触摸事件实例
     * @return 是否应该将事件交由 PatchedWorldView 处理
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ANRTrace.enter(40765);
        // Never intercepts in fixed mode or while a photo is selected; during a vertical drag it
        // takes every event so onTouchEvent can run the drag.
        boolean should = !hasSelectedPhoto() && scrollableY && (pullingDown || super.onInterceptTouchEvent(ev));
        ANRTrace.exit(40765);
        return should;
    }

    /**
     * 处理手势检测以及纵向拖动的结束。
     *
     * @param ev 移动过程对应的触摸事件实例
     * @return 是否消费了该触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ANRTrace.enter(40766);
        // The detector sees every event that reaches this method, which is how single taps clear
        // the selection or reach touchOwner.
        if (null != gestureDetector) {
            gestureDetector.onTouchEvent(ev);
        }
        // During a vertical drag every event is consumed here; moves refresh the drag and reorder,
        // and UP or CANCEL end it using the release Y.
        if (pullingDown) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (pullingDown) {
                        updateVerticalDrag();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    releaseY = ev.getY();
                    finishVerticalDrag();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    releaseY = ev.getY();
                    finishVerticalDrag();
                    break;
                default:
                    break;
            }
            ANRTrace.exit(40766);
            return true;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL || ev.getActionMasked() == MotionEvent.ACTION_UP) {
            removeDragImage();
        }
        ANRTrace.exit(40766);
        return false;
    }

    /**
     * 缩放状态下，滚动超过图层一半高度时不再处理过度滚动。
     */
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        ANRTrace.enter(40777);
        // While scaled, over-scroll past half the layer height is ignored; for a 3000 px layer, a
        // scrollY of 1600 is not applied.
        if (viewScale != FULL_SCALE && patchLayer != null) {
            if (scrollY > (patchLayer.getHeight() / 2)) {
                ANRTrace.exit(40777);
                return;
            }
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        ANRTrace.exit(40777);
    }

    /**
     * 触发宫格中各个Patch视图的移除，完成宫格渲染的重置
     */
    protected final void removeAllPatches() {
        ANRTrace.enter(40733);
        // Removes children without requesting a layout pass; the new layer is added right after by
        // layoutWorld.
        removeAllViewsInLayout();
        patchLayer = null;
        // The animators captured the old layer as their target, so they are dropped to be rebuilt
        // for the next layer.
        shrinkAnimator = null;
        restoreAnimator = null;
        slidingViews.clear();
        patchViewMap.clear();
        patchRects.clear();
        groupMap.clear();
        ANRTrace.exit(40733);
    }

    /**
     * 是否使用蒙层视图
     */
    public void setUseWorldMaskView(boolean useWorldMask) {
        ANRTrace.enter(40725);
        this.useWorldMask = useWorldMask;
        ANRTrace.exit(40725);
    }

    /**
     * 触发视图的重绘。
     */
    @Override
    public void invalidate() {
        ANRTrace.enter(40724);
        // The mask view is repainted along with this view, since it mirrors the world's selection
        // and drag state.
        super.invalidate();
        if (null != worldMaskView) {
            worldMaskView.invalidate();
        }
        ANRTrace.exit(40724);
    }

    /**
     * 返回图像个数
     *
     * @return 照片的个数
     */
    public int getPhotoAmount() {
        ANRTrace.enter(40722);
        int i = this.photoAmount;
        ANRTrace.exit(40722);
        return i;
    }

    /**
     * 设置图像的个数
     */
    public void setPhotoAmount(int amount) {
        ANRTrace.enter(40723);
        // Read by layoutWorld and the long-press listener, so a change takes effect on the next
        // rebuild and on the next long press.
        this.photoAmount = amount;
        ANRTrace.exit(40723);
    }

    /**
     * 返回表情的个数
     */
    public int getExpressionAmount() {
        ANRTrace.enter(40721);
        int i = this.expressionAmount;
        ANRTrace.exit(40721);
        return i;
    }

    /**
     * 设置表情个数
     */
    public void setExpressionAmount(int amount) {
        ANRTrace.enter(40720);
        this.expressionAmount = amount;
        ANRTrace.exit(40720);
    }

    /**
     * 设置 PatchedWorld 的世界观察回调。
     *
     * @param worldAwareComponent 世界观察回调
     */
    public void setWorldAwareComponent(WorldAwareComponent worldAwareComponent) {
        ANRTrace.enter(40719);
        this.worldAwareComponent = worldAwareComponent;
        ANRTrace.exit(40719);
    }

    /**
     * 设置用户点击相册的监听。
     *
     * @param albumClickListener 相册点击监听器
     */
    public void setOnClickAlbumListener(AlbumClickListener albumClickListener) {
        ANRTrace.enter(40717);
        this.albumClickListener = albumClickListener;
        ANRTrace.exit(40717);
    }

    /**
     * 触发相册点击的回调通知。
     */
    public void onAlbumClick() {
        // Also the mask view's album click callback, set in layoutWorld.
        notifyAlbumClick();
    }

    /**
     * 触发相册点击的回调。
     */
    private void notifyAlbumClick() {
        ANRTrace.enter(40801);
        if (null != albumClickListener) {
            albumClickListener.onAlbumClick();
        }
        ANRTrace.exit(40801);
    }

    /**
     * 为一个 PatchView 添加对应的观察回调。
     *
     * @param patchView 模板位图视图
     */
    protected void attachAwareComponent(@NonNull PatchView patchView) {
        ANRTrace.enter(40738);
        VisualPatch patch = patchView.getPatch();
        // Other patch types get no component and so cannot request touch ownership or detach
        // themselves.
        if (patch instanceof PosterPhotoPatch || patch instanceof BoundaryPatch) {
            patchView.setPatchAwareComponent(this);
        }
        ANRTrace.exit(40738);
    }

    /**
     * 按世界基础尺寸调整符合条件的补片大小并重新布局。
     *
     * @param scale     相对基础尺寸的缩放比例
     * @param occlusion 补片过滤条件，为空时不过滤
     */
    public void scalePatches(float scale, @Nullable PatchFilter occlusion) {
        ANRTrace.enter(40740);
        if (null != patchedWorld) {
            // The target size is the world base size times the factor, truncated: a base of 100
            // with scale 1.5 gives 150 by 150.
            int finalSize = (int) (patchedWorld.getBaseSize() * scale);
            for (int i = 0; i < patchViewMap.size(); i++) {
                PatchView patchView = patchViewMap.valueAt(i);
                if (patchView != null) {
                    VisualPatch patch = patchView.getPatch();
                    if ((occlusion == null || occlusion.matches(patch))
                        && patch != null
                        && patch.isHidden()) {
                        patch.adjustBorders(finalSize, finalSize);
                        layoutPatchView(patchView);
                    }
                }
            }
        }
        ANRTrace.exit(40740);
    }

    /**
     * 按新的宫格尺寸重新计算每个补片的像素区域，并重建宫格。
     *
     * @param spec 新的宫格尺寸
     */
    public void applyPatchSpec(PatchSpec spec) {
        ANRTrace.enter(40741);
        if (null != patchedWorld) {
            // The world gets the new size and refreshes its layout before each patch's pixel
            // bounds are recomputed from its normalized bounds.
            patchedWorld.setHeight(spec.getHeight());
            patchedWorld.setWidth(spec.getWidth());
            patchedWorld.updateLayout();
            LinkedList<VisualPatch> patches = patchedWorld.getPatches();
            // With no patches there is nothing to map and no rebuild is done.
            if (patches == null || patches.isEmpty()) {
                ANRTrace.exit(40741);
                return;
            }
            for (int i = 0; i < patches.size(); i++) {
                VisualPatch patch = patches.get(i);
                if (patch != null) {
                    Rect rect = patch.bounds;
                    RectF relative = patch.normalizedBounds;
                    // A patch with no normalized bounds ends the whole pass without a rebuild, and
                    // patches already handled keep their new values.
                    if (relative == null) {
                        ANRTrace.exit(40741);
                        return;
                    }
                    if (patch instanceof BoundaryPatch) {
                        if (((BoundaryPatch) patch).isVertical()) {
                            // 竖向边界：以区域中心为准，固定宽度
                            float left = relative.left;
                            // For a region from 0.4 to 0.6 on a 1000 px wide spec, the centre is
                            // at 500, so the 150 px strip runs from 425 to 575.
                            int centerStart = (int) ((left + (relative.right - left) / 2.0F) * spec.getWidth() - 75.0F);
                            rect.left = centerStart;
                            rect.right = centerStart + BOUNDARY_SIZE;
                            rect.top = (int) (relative.top * spec.getHeight());
                            rect.bottom = (int) (relative.bottom * spec.getHeight());
                            patch.setWidth(rect.right - rect.left);
                            patch.setHeight(rect.bottom - rect.top);
                            patch.position.set(rect.left, rect.top);
                        } else {
                            // 横向边界：以区域中心为准，固定高度
                            float top = relative.top;
                            // Same centring on the vertical axis: a region from 0.2 to 0.4 on a
                            // 2000 px high spec centres at 600 and spans 525 to 675.
                            int centerStart = (int) ((top + (relative.bottom - top) / 2.0F) * spec.getHeight() - 75.0F);
                            rect.top = centerStart;
                            rect.bottom = centerStart + BOUNDARY_SIZE;
                            rect.left = (int) (relative.left * spec.getWidth());
                            int right = (int) (relative.right * spec.getWidth());
                            rect.right = right;
                            patch.setWidth(right - rect.left);
                            patch.setHeight(rect.bottom - rect.top);
                            patch.position.set(rect.left, rect.top);
                        }
                    } else {
                        // Other patches scale their normalized bounds directly: (0.1, 0.2, 0.5,
                        // 0.6) on a 1000 by 2000 spec becomes left 100, top 400, right 500, bottom
                        // 1200, so 400 by 800.
                        rect.left = (int) (relative.left * spec.getWidth());
                        rect.right = (int) (relative.right * spec.getWidth());
                        rect.top = (int) (relative.top * spec.getHeight());
                        rect.bottom = (int) (relative.bottom * spec.getHeight());
                        patch.setWidth(rect.right - rect.left);
                        patch.setHeight(rect.bottom - rect.top);
                        patch.position.set(rect.left, rect.top);
                    }
                    // Each patch also records the world size its bounds were computed for.
                    patch.worldWidth = spec.getWidth();
                    patch.worldHeight = spec.getHeight();
                }
            }
            // Rebuilds at full scale and scrolls to the top, since the old scroll position does
            // not match the new layout.
            rebuildWorldFull(true);
        }
        ANRTrace.exit(40741);
    }

    /**
     * 返回宫格中的所有Patch视图。
     *
     * @return 开放获取的视图数据
     */
    public SparseArray<PatchView> getPatchViews() {
        ANRTrace.enter(40730);
        // Returns the live map, not a copy, so changes by the caller affect this view's
        // bookkeeping.
        SparseArray<PatchView> sparseArray = patchViewMap;
        ANRTrace.exit(40730);
        return sparseArray;
    }

    /**
     * 返回指定类型的图片补片视图。
     *
     * @param patchType 目标类型 {@link VisualPatch} 的类型号段
     * @return 找到的图片补片视图，无法找到时为空
     */
    @Nullable
    public PatchView findImagePatchView(int patchType) {
        ANRTrace.enter(40763);
        for (int i = 0; i < patchViewMap.size(); i++) {
            PatchView patchView = patchViewMap.valueAt(i);
            VisualPatch patch = patchView.getPatch();
            // Returns the first match in map-position order; later views with the same type are
            // not reached.
            if (patch instanceof ImagePatch && ((ImagePatch) patch).getType() == patchType) {
                ANRTrace.exit(40763);
                return patchView;
            }
        }
        ANRTrace.exit(40763);
        return null;
    }

    /**
     * 返回指定ID所指的照片模板视图。
     *
     * @param id 照片的类型标识
     * @return 照片模板视图
     */
    @Nullable
    public PatchView findPosterPatchViewById(int id) {
        ANRTrace.enter(40762);
        for (int i = 0; i < patchViewMap.size(); i++) {
            PatchView patchView = patchViewMap.valueAt(i);
            VisualPatch patch = patchView.getPatch();
            if (patch instanceof PosterPhotoPatch) {
                // Poster views without their own id carry their type as id, so this usually finds
                // the same view as findViewById(id).
                if (((PosterPhotoPatch) patch).getType() == id) {
                    ANRTrace.exit(40762);
                    return patchView;
                }
            }
        }
        ANRTrace.exit(40762);
        return null;
    }

    /**
     * 返回当前的宫格数据。
     *
     * @return 当前的 PatchedWorld
     */
    public PatchedWorld getPatchedWorld() {
        ANRTrace.enter(40727);
        PatchedWorld patchedWorld = this.patchedWorld;
        ANRTrace.exit(40727);
        return patchedWorld;
    }

    /**
     * 从外部设置是否支持由用户交换模板图像。
     *
     * @param enabled 是否开启用户交换模板图像
     */
    public void setSupportSwapPatchPhoto(boolean enabled) {
        ANRTrace.enter(40783);
        // Read by dispatchTouchEvent; when false, events after ACTION_DOWN are handled only in
        // scrollable mode.
        swapEnabled = enabled;
        ANRTrace.exit(40783);
    }

    /** Whether a patch currently holds the touch (granted by requestTouchOwnership). */
    public boolean hasTouchTarget() {
        return touchedPatch != null;
    }

    /**
     * 设置单击时需要转交事件的原始触摸补片，仅接受当前图层中的视图。
     *
     * @param patchView 原始触摸补片
     */
    public void setTouchOriginalOwner(PatchView patchView) {
        ANRTrace.enter(40786);
        // Views outside the current layer are ignored and leave any previous owner in place.
        if (patchLayer != null && patchLayer.indexOfChild(patchView) != -1) {
            touchOwner = patchView;
        }
        ANRTrace.exit(40786);
    }

    /**
     * 完成拖拽状态的回滚，并提醒外部关联。
     */
    private void finishDragAndNotify() {
        ANRTrace.enter(40773);
        // The listener is told before the state is cleared, while the dragged view is still
        // hidden.
        if (null != checkedChangeListener) {
            checkedChangeListener.onDragFinished();
        }
        clearDragState();
        ANRTrace.exit(40773);
    }

    /**
     * 还原被拖动的视图，清除临时状态数据。
     */
    private void clearDragState() {
        ANRTrace.enter(40779);
        if (null != draggedView) {
            draggedView.setVisibility(VISIBLE);
            draggedView.setDragging(false);
            // Puts the dragged view back at its source rectangle, undoing any offset from the
            // drag.
            if (dragFromIndex != -1 && dragFromIndex < patchRects.size() && null != patchRects.valueAt(dragFromIndex)) {
                draggedView.setX(patchRects.valueAt(dragFromIndex).left);
                draggedView.setY(patchRects.valueAt(dragFromIndex).top);
            }
        }
        // Removing a null drag image does nothing, so this also works when the finger never left
        // the source poster.
        patchLayer.removeView(dragImage);
        dragImage = null;
        draggedView = null;
        hoverView = null;
        // The mask repaints so it no longer shows the hover highlight.
        if (null != worldMaskView) {
            worldMaskView.invalidate();
        }
        ANRTrace.exit(40779);
    }

    /**
     * Only stores the id and optionally notifies; the children's checked flags are handled by the
     * callers.
     */
    private void updateCheckedId(int selectedId, boolean notifyListeners) {
        ANRTrace.enter(40795);
        this.selectedId = selectedId;
        if (notifyListeners && checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(this, selectedId);
        }
        ANRTrace.exit(40795);
    }

    /**
     * 从外部触发对特定的Patch的选中设置。同时可以触发外部的选择变化监听。
     *
     * @param patchId 目标Patch的ID
     */
    public void selectPatch(int patchId) {
        ANRTrace.enter(40792);
        applySelection(patchId, true);
        ANRTrace.exit(40792);
    }

    private void applySelection(int patchId, boolean notifyListeners) {
        ANRTrace.enter(40793);
        // Selecting the current id again does nothing, but NO_INDEX always passes, so clearing
        // notifies the listener every time.
        if (patchId != NO_INDEX && patchId == selectedId) {
            ANRTrace.exit(40793);
            return;
        }
        if (selectedId != NO_INDEX) {
            // The old child is unchecked before the new one is checked, so at most one poster
            // shows as checked.
            setChildChecked(selectedId, false);
        }
        if (patchId != NO_INDEX) {
            setChildChecked(patchId, true);
        }
        updateCheckedId(patchId, notifyListeners);
        invalidateWorldMask();
        ANRTrace.exit(40793);
    }

    /**
     * 触发取消所有照片的选中状态。
     */
    public void clearSelection() {
        ANRTrace.enter(40799);
        selectPatch(NO_INDEX);
        ANRTrace.exit(40799);
    }

    /**
     * 面向外部设置选中状态修改回调的监听器对象。
     *
     * @param checkedChangeListener 需要观察ID变化的监听器
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener checkedChangeListener) {
        ANRTrace.enter(40800);
        this.checkedChangeListener = checkedChangeListener;
        ANRTrace.exit(40800);
    }

    /**
     * 返回当前视图中选中的补片ID。
     *
     * @return 选中的补片ID，-1为无选中。
     */
    public int getCheckedId() {
        ANRTrace.enter(40732);
        int i = selectedId;
        ANRTrace.exit(40732);
        return i;
    }

    /**
     * 监听子补片选中状态变化的回调。
     */
    private class CheckedChangeHandler implements PatchView.CheckedChangeListener {

        /**
         * 面向子组件的选择状态改变回调需求实现。
         *
         * @param checkedWidget Patch子控件
         * @param isChecked     新的选中状态
         */
        @Override
        public void onCheckedChanged(PatchView checkedWidget, boolean isChecked) {
            ANRTrace.enter(4387);
            // If unchecking the old child reports back through this listener, the nested call
            // returns at once instead of recursing.
            if (checkLocked) {
                ANRTrace.exit(4387);
                return;
            }
            checkLocked = true;
            // The previous selection is unchecked in both directions, so unchecking the current
            // poster leaves nothing checked.
            if (selectedId != NO_INDEX) {
                setChildChecked(selectedId, false);
            }
            checkLocked = false;
            // A check selects the widget's id and an uncheck clears the selection; either way the
            // listener is notified.
            setCheckedId(isChecked ? checkedWidget.getId() : NO_INDEX);
            invalidateWorldMask();
            ANRTrace.exit(4387);
        }
    }

    /**
     * 设置子视图的选中状态。
     *
     * @param viewId    选中状态影响的 PatchView ID
     * @param isChecked 新的选中状态
     */
    private void setChildChecked(int viewId, boolean isChecked) {
        ANRTrace.enter(40796);
        // Searches this view's whole hierarchy, so the id must be unique among the layer's
        // children to hit the right poster.
        View patchView = findViewById(viewId);
        if (null != patchView && patchView instanceof PatchView) {
            ((PatchView) patchView).setChecked(isChecked);
        }
        ANRTrace.exit(40796);
    }

    /**
     * 设置当前选中状态更新。
     *
     * @param patchId 选中的补片视图 ID
     */
    private void setCheckedId(int patchId) {
        ANRTrace.enter(40794);
        updateCheckedId(patchId, true);
        ANRTrace.exit(40794);
    }

    protected void invalidateWorldMask() {
        ANRTrace.enter(40797);
        if (worldMaskView != null) {
            // postInvalidate queues the repaint on the UI thread, so this may be called from any
            // thread.
            worldMaskView.postInvalidate();
        }
        ANRTrace.exit(40797);
    }

    /**
     * 为 slidingViews 中的视图播放自底部滑入的动画。
     */
    public void slideInViews() {
        ANRTrace.enter(40798);
        // Each view gets its own loaded animation, and fill-after keeps it at its end position
        // once finished.
        for (ImageView slidingView : slidingViews) {
            Animation slideInAnimation = AnimationUtils.loadAnimation(getContext(), ResANIM.slide_in_from_bottom);
            slideInAnimation.setFillAfter(true);
            slidingView.startAnimation(slideInAnimation);
        }
        ANRTrace.exit(40798);
    }

    /**
     * Only the selected id is saved; patch data and scroll position are left to the super state
     * and the owner.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        ANRTrace.enter(40790);
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.selectedId = selectedId;
        ANRTrace.exit(40790);
        return ss;
    }

    /**
     * The selection cannot be applied yet because views may not exist, so it is kept until
     * rebuildWorld finds views.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        ANRTrace.enter(40791);
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        pendingState = ss;
        ANRTrace.exit(40791);
    }

    /**
     * Parcelable holder that carries the selected id through state saving on top of the ScrollView
     * state.
     */
    private static class SavedState extends BaseSavedState {

        int selectedId;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in) {
            super(in);
            // Reads the id after the super state, matching the order in which writeToParcel writes
            // them.
            selectedId = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ANRTrace.enter(40186);
            super.writeToParcel(dest, flags);
            dest.writeInt(selectedId);
            ANRTrace.exit(40186);
        }

        /**
         * Parcelable needs a static CREATOR for the framework to rebuild saved state from a
         * Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR;

        static {
            ANRTrace.enter(40187);
            CREATOR = new Creator<SavedState>() {
                @Override
                public SavedState createFromParcel(Parcel source) {
                    ANRTrace.enter(5591);
                    SavedState savedState = createState(source);
                    ANRTrace.exit(5591);
                    return savedState;
                }

                public SavedState createState(Parcel source) {
                    ANRTrace.enter(5588);
                    SavedState savedState = new SavedState(source);
                    ANRTrace.exit(5588);
                    return savedState;
                }

                @Override
                public SavedState[] newArray(int size) {
                    ANRTrace.enter(5590);
                    SavedState[] savedStates = createStates(size);
                    ANRTrace.exit(5590);
                    return savedStates;
                }

                public SavedState[] createStates(int size) {
                    ANRTrace.enter(5589);
                    SavedState[] savedStates = new SavedState[size];
                    ANRTrace.exit(5589);
                    return savedStates;
                }
            };
            ANRTrace.exit(40187);
        }
    }

    /**
     * onCheckedChanged comes from updateCheckedId, onDragTargetChanged from each target change in
     * fixed-mode drags, and onDragFinished from finishDragAndNotify.
     */
    public interface OnCheckedChangeListener {

        /**
         * 响应选中状态的改变。
         *
         * @param view       PatchedWorldView 实例
         * @param checkedId 新的选中状态
         */
        void onCheckedChanged(@NonNull PatchedWorldView view, int checkedId);

        /**
         * 响应拖拽目标的改变。
         */
        void onDragTargetChanged();

        /**
         * 响应拖拽行为的完结。
         */
        void onDragFinished();
    }

    /**
     * PatchAwareComponent 的实现。
     */
    @Override
    public boolean collectPatchViews(@NonNull List<PatchView> resultList, @NonNull PatchFilter... filters) {
        // Returns true when at least one view was added; with no filters every view is accepted.
        ANRTrace.enter(40756);
        boolean collected = false;
        for (int i = 0; i < patchViewMap.size(); i++) {
            // valueAt(i) walks the views by index, so gaps in the keys do not matter.
            PatchView patchView = patchViewMap.valueAt(i);
            boolean allAccepted = true;
            VisualPatch patch = patchView.getPatch();
            for (PatchFilter filter : filters) {
                if (!filter.matches(patch)) {
                    allAccepted = false;
                    break;
                }
            }
            if (allAccepted) {
                resultList.add(patchView);
                collected = true;
            }
        }
        ANRTrace.exit(40756);
        return collected;
    }

    @Override
    public boolean hasPosterMatching(@NonNull PatchFilter... filters) {
        // Only poster patches are tested, and each examined poster is logged with its type; with
        // no filters any poster gives true.
        ANRTrace.enter(40757);
        for (int i = 0; i < patchViewMap.size(); i++) {
            PatchView patchView = patchViewMap.valueAt(i);
            VisualPatch patch = patchView.getPatch();
            if (patch instanceof PosterPhotoPatch) {
                Debug.e("patchview", "照片组件：" + patch.getType());
                boolean allAccepted = true;
                for (PatchFilter filter : filters) {
                    if (!filter.matches(patch)) {
                        allAccepted = false;
                        break;
                    }
                }
                if (allAccepted) {
                    ANRTrace.exit(40757);
                    return true;
                }
            }
        }
        ANRTrace.exit(40757);
        return false;
    }

    /**
     * Locks the same monitor as requestTouchOwnership, so a lookup and an ownership grant cannot
     * interleave between calls.
     */
    @Override
    public PatchView findOtherPosterAt(PatchView interestedPatchView, MotionEvent event) {
        synchronized (this) {
            ANRTrace.enter(40754);
            for (int i = 0; i < patchViewMap.size(); i++) {
                PatchView patchView = patchViewMap.valueAt(i);
                // Picks the first poster, other than the asker, that is not delegating its touch
                // and has the event inside its content.
                if (patchView.getPatch() instanceof PosterPhotoPatch
                        && patchView != interestedPatchView
                        && !patchView.isDelegatingTouch()
                        && patchView.isTouchInsideContent(event)) {
                    ANRTrace.exit(40754);
                    return patchView;
                }
            }
            ANRTrace.exit(40754);
            return null;
        }
    }

    @Override
    public boolean requestTouchOwnership(PatchView askingPatchView, MotionEvent event) {
        synchronized (this) {
            ANRTrace.enter(40753);
            PatchView patchViewConsumingTouch = getPatchViewConsumingTouch();
            // Ownership is refused only when a different view is already consuming touch; the
            // asker itself or no consumer gets it granted.
            if (null != patchViewConsumingTouch && patchViewConsumingTouch != askingPatchView) {
                ANRTrace.exit(40753);
                return false;
            } else {
                // 记录当前获得触摸的补片
                touchedPatch = askingPatchView;
                // touchedPatch stays set until the next ACTION_UP or ACTION_CANCEL in
                // dispatchTouchEvent.
                ANRTrace.exit(40753);
                return true;
            }
        }
    }

    @Override
    public void detachPatch(PatchView patchView) {
        ANRTrace.enter(40755);
        if (null != patchedWorld) {
            // Only the world model loses the patch; its view stays in the layer until the next
            // rebuild.
            patchedWorld.removePatch(patchView.getPatch());
        }
        ANRTrace.exit(40755);
    }

    private PatchView getPatchViewConsumingTouch() {
        ANRTrace.enter(40750);
        // Returns the first consuming view in map-position order.
        for (int i = 0; i < patchViewMap.size(); i++) {
            PatchView patchView = patchViewMap.valueAt(i);
            if (patchView.isConsumingTouch()) {
                ANRTrace.exit(40750);
                return patchView;
            }
        }
        ANRTrace.exit(40750);
        return null;
    }

    @Override
    public void refreshPatches(PatchView... patchViews) {
        ANRTrace.enter(40758);
        // A null array only triggers the repaint.
        if (null != patchViews) {
            for (PatchView patchView : patchViews) {
                layoutPatchView(patchView);
            }
        }
        invalidate();
        ANRTrace.exit(40758);
    }

    public PatchView getPatchViewAt(int index) {
        ANRTrace.enter(40761);
        // index is a map position, not a key; keyAt followed by get returns the same view as
        // valueAt.
        if (index != NO_INDEX && index < patchViewMap.size()) {
            int key = patchViewMap.keyAt(index);
            PatchView view = patchViewMap.get(key);
            ANRTrace.exit(40761);
            return view;
        }
        ANRTrace.exit(40761);
        return null;
    }

    /**
     * 是否存在被选中的照片补片
     */
    public boolean hasSelectedPhoto() {
        ANRTrace.enter(40752);
        for (int i = 0; i < patchViewMap.size(); i++) {
            PatchView view = patchViewMap.valueAt(i);
            // Uses the views' selected state, which is separate from the checked id in selectedId.
            if (view.getPatch() instanceof PosterPhotoPatch && view.isSelected()) {
                ANRTrace.exit(40752);
                return true;
            }
        }
        ANRTrace.exit(40752);
        return false;
    }

    @Nullable
    private PatchView findPatchViewAt(MotionEvent event) {
        ANRTrace.enter(40751);
        for (int i = 0; i < patchViewMap.size(); i++) {
            PatchView patchView = patchViewMap.valueAt(i);
            // Only a view whose translate gesture handler is consuming the event counts, which
            // gates swap handling in dispatchTouchEvent.
            if (patchView != null && patchView.isConsumingTouchOfType(event, TranslateGestureHandler.class)) {
                ANRTrace.exit(40751);
                return patchView;
            }
        }
        ANRTrace.exit(40751);
        return null;
    }

    public PatchView getCheckedPatchView() {
        ANRTrace.enter(40731);
        int checkedId = this.selectedId;
        // Resolves the stored id through the hierarchy and returns null when nothing is selected
        // or the id belongs to a view that is not a PatchView.
        if (checkedId != NO_INDEX) {
            View checkedView = findViewById(checkedId);
            if (checkedView instanceof PatchView) {
                PatchView patchView = (PatchView) checkedView;
                ANRTrace.exit(40731);
                return patchView;
            }
        }
        ANRTrace.exit(40731);
        return null;
    }

    /**
     * Attached to posters in scrollable mode when several photos exist; it starts the
     * shrink-and-reorder flow.
     */
    private final View.OnLongClickListener longClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            ANRTrace.enter(2844);
            // The long press is consumed even when photoAmount has since dropped to one or less,
            // but then nothing starts.
            if (photoAmount > 1) {
                // Without a drag source recorded on ACTION_DOWN, the press is declined.
                if (draggedView == null) {
                    ANRTrace.exit(2844);
                    return false;
                }
                // When already shrunk, the vertical drag starts at once; otherwise shrinking
                // starts and prepares the drag when its animation begins.
                if (viewScale == DEFAULT_SCALE_THRESHOLD) {
                    prepareVerticalDrag();
                } else {
                    scaleDownWorld(true);
                }
            }
            ANRTrace.exit(2844);
            return true;
        }
    };

    private final GestureDetector.SimpleOnGestureListener gestureListener =
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    ANRTrace.enter(14152);
                    // In scrollable mode a tap goes once to the registered owner; without an
                    // owner, or in fixed mode, it clears the selection.
                    if (scrollableY) {
                        if (touchOwner != null) {
                            touchOwner.dispatchSingleTap(e);
                            touchOwner = null;
                        } else {
                            selectPatch(NO_INDEX);
                        }
                    } else {
                        selectPatch(NO_INDEX);
                    }
                    boolean singleTapUp = super.onSingleTapUp(e);
                    ANRTrace.exit(14152);
                    return singleTapUp;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    ANRTrace.enter(14153);
                    boolean doubleTap = super.onDoubleTap(e);
                    ANRTrace.exit(14153);
                    return doubleTap;
                }
            };

    /**
     * 更新拖动中照片镜像的位置
     */
    private void updateDragImagePosition() {
        ANRTrace.enter(40768);
        if (dragImage != null) {
            // 更新拖动图片的位置
            dragImage.setX(dragX);
            dragImage.setY(dragY);
            // Integer halves of the image size: a 301 px wide image at x 100 gives a centre x of
            // 250.
            dragCenter.set(dragImage.getX() + dragImage.getWidth() / 2, dragImage.getY() + dragImage.getHeight() / 2);
        }
        ANRTrace.exit(40768);
    }

    /**
     * 设置是否启用照片补片的拖动交换
     */
    public void setPhotoPatchConfined(boolean confine) {
        ANRTrace.enter(40787);
        this.photoConfined = confine;
        ANRTrace.exit(40787);
    }

    /**
     * 设置宫格是否可纵向滚动
     */
    public void setWorldScrollableOnYAxis(boolean scrollable) {
        ANRTrace.enter(40784);
        this.scrollableY = scrollable;
        ANRTrace.exit(40784);
    }

    /**
     * 返回宫格是否可纵向滚动
     */
    public boolean isScrollableY() {
        ANRTrace.enter(40785);
        boolean b = this.scrollableY;
        ANRTrace.exit(40785);
        return b;
    }

    /**
     * 创建并显示拖动中的照片镜像
     */
    private void showDragImage(boolean isFirstMove) {
        ANRTrace.enter(40767);
        if (dragImage == null) {
            // The drag image is created once per drag with the dragged view's current size.
            ViewGroup.LayoutParams dragLayoutParams = new ViewGroup.LayoutParams(draggedView.getWidth(), draggedView.getHeight());
            dragImage = new ImageView(getContext());
            // 放到上层
            patchLayer.addView(dragImage, dragLayoutParams);
            // On the first move of a vertical drag it is visible at once; fixed-mode drags keep it
            // hidden until updateDragTarget reveals it.
            dragImage.setVisibility(isFirstMove ? VISIBLE : INVISIBLE);
        }
        // Half transparency lets the posters underneath stay visible during the drag.
        dragImage.setAlpha(0.5f);
        // 把当前图片变成imageView显示到初始位置
        if (draggedView.getPatch() instanceof ImagePatch) {
            // Only image patches provide a bitmap; for other patches the drag image gets no
            // content and is not positioned here.
            dragImage.setImageBitmap(((ImagePatch) draggedView.getPatch()).getBitmap());
            dragImage.setX(dragX);
            dragImage.setY(dragY);
            dragCenter.set(dragImage.getX() + dragImage.getWidth() / 2, dragImage.getY() + dragImage.getHeight() / 2);
        }
        ANRTrace.exit(40767);
    }

    /**
     * 放下拖动的图片时，根据放下的位置决定是否交换照片
     */
    private void onPatchReleased() {
        ANRTrace.enter(40771);
        // Positions the image first so the swap runs with the final drag state.
        updateDragImagePosition();
        swapPhotosWithDragged();
        ANRTrace.exit(40771);
    }

    /**
     * 纵向拖动时更新位置、重排补片并继续自动滚动
     */
    private void updateVerticalDrag() {
        ANRTrace.enter(40770);
        updateDragImagePosition();
        // The reorder check runs on every move and every auto-scroll step, not only on touch
        // events.
        reorderDraggedPatch();
        if (scrollableY) {
            // Each call queues the next auto-scroll step 15 ms later; autoScrollTask removes
            // duplicate queued steps.
            handler.postDelayed(autoScrollTask, 15);
        }
        ANRTrace.exit(40770);
    }

    /**
     * 更新拖动目标，并高亮当前悬停的照片
     */
    private void updateDragTarget() {
        ANRTrace.enter(40769);
        PatchView lastHover = hoverView;
        // The target is recomputed from the drag point on every move, in layer coordinates.
        dragToIndex = findTopPosterIndex(dragTouchX, dragTouchY);
        // Once the finger is over a poster other than the source, the original view is hidden and
        // the drag image shown, and they stay that way until the drag ends.
        if (dragToIndex != dragFromIndex) {
            dragImage.setVisibility(VISIBLE);
            draggedView.setVisibility(INVISIBLE);
            draggedView.setDragging(true);
            if (null != checkedChangeListener) {
                checkedChangeListener.onDragTargetChanged();
            }
            hoverView = getPatchViewAt(dragToIndex);
            if (null != hoverView) {
                hoverView.setPatchActive(true);
            }
            // Only the previous hover loses its highlight, so moving between two targets never
            // leaves both highlighted.
            if (lastHover != hoverView && null != lastHover) {
                lastHover.setPatchActive(false);
            }
            if (worldMaskView != null) {
                worldMaskView.invalidate();
            }
        } else if (lastHover != null) {
            lastHover.setPatchActive(false);
            if (worldMaskView != null) {
                worldMaskView.invalidate();
            }
        }
        ANRTrace.exit(40769);
    }

    /**
     * 恢复拖动时候隐藏的拖动元素
     */
    private void removeDragImage() {
        ANRTrace.enter(40781);
        // Restores the dragged view without moving it back to its source rectangle, unlike
        // clearDragState.
        if (draggedView != null) {
            draggedView.setVisibility(VISIBLE);
            draggedView.setDragging(false);
        }
        patchLayer.removeView(dragImage);
        dragImage = null;
        draggedView = null;
        hoverView = null;
        ANRTrace.exit(40781);
    }

    /**
     * 缩小宫格，以便纵向拖动排序
     */
    private void scaleDownWorld(boolean shouldPrepareDrag) {
        ANRTrace.enter(40776);
        // Already shrunk and idle: only the drag is prepared, if asked, with no second animation.
        if (viewScale == DEFAULT_SCALE_THRESHOLD && !animating) {
            if (shouldPrepareDrag) {
                prepareVerticalDrag();
            }
            ANRTrace.exit(40776);
            return;
        }
        // Scaling pivots on the finger's layer Y so the touched spot stays roughly under the
        // finger.
        patchLayer.setPivotX(getWidth() / 2);
        patchLayer.setPivotY(dragTouchY);
        if (!shouldPrepareDrag) {
            // Without a drag to prepare, the view jumps to a quarter of its height before
            // shrinking.
            scrollTo(0, getHeight() / 4);
        }
        // The set is built once per layer and reused; its listener keeps the shouldPrepareDrag
        // value of the call that created it.
        if (shrinkAnimator == null) {
            shrinkAnimator = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(PatchedWorldView.this, "scaleX", HALF_SCALE)
                    .setDuration(SCALE_DURATION);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(patchLayer, "scaleY", HALF_SCALE)
                    .setDuration(SCALE_DURATION);
            shrinkAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    ANRTrace.enter(8501);
                    if (shouldPrepareDrag) {
                        prepareVerticalDrag();
                    }
                    animating = true;
                    ANRTrace.exit(8501);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    ANRTrace.enter(8502);
                    // viewScale becomes 0.5 only when the animation ends; before that the old
                    // scale stays in effect for touch conversion while animating is true.
                    viewScale = DEFAULT_SCALE_THRESHOLD;
                    animating = false;
                    ANRTrace.exit(8502);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    ANRTrace.enter(8503);
                    ANRTrace.exit(8503);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    ANRTrace.enter(8504);
                    ANRTrace.exit(8504);
                }
            });
            shrinkAnimator.playTogether(scaleX, scaleY);
        }
        shrinkAnimator.start();
        if (null != worldAwareComponent) {
            // Tells the world-aware component that reorder mode has begun.
            worldAwareComponent.onPatchDetached(this);
        }
        ANRTrace.exit(40776);
    }

    /**
     * 恢复宫格的原始缩放
     */
    private void animateScaleUp() {
        ANRTrace.enter(40778);
        // Skipped only when the scale is already 1 and no animation is running, so an interrupted
        // shrink is still undone.
        if (viewScale == FULL_SCALE && !animating) {
            ANRTrace.exit(40778);
            return;
        }
        if (restoreAnimator == null) {
            restoreAnimator = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(PatchedWorldView.this, "scaleX", FULL_SCALE)
                    .setDuration(SCALE_DURATION);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(patchLayer, "scaleY", FULL_SCALE)
                    .setDuration(SCALE_DURATION);
            restoreAnimator.playTogether(scaleX, scaleY);
            restoreAnimator.addListener(new Animator.AnimatorListener() {
                // 动画开始时的图层，图层被重建后不再更新缩放值
                int layerHash = -1;

                @Override
                public void onAnimationStart(Animator animation) {
                    ANRTrace.enter(14024);
                    animating = true;
                    // Captured at start so the end callback can detect a layer rebuilt in between.
                    layerHash = patchLayer.hashCode();
                    ANRTrace.exit(14024);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    ANRTrace.enter(14025);
                    // After a rebuild the new layer's scale was set by populateWorld, so the old
                    // animation does not overwrite viewScale.
                    if (patchLayer != null && patchLayer.hashCode() == layerHash) {
                        viewScale = FULL_SCALE;
                    }
                    animating = false;
                    ANRTrace.exit(14025);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    ANRTrace.enter(14026);
                    ANRTrace.exit(14026);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    ANRTrace.enter(14027);
                    ANRTrace.exit(14027);
                }
            });
        }
        restoreAnimator.start();
        if (null != worldAwareComponent) {
            // Tells the world-aware component that reorder mode has ended.
            worldAwareComponent.onPatchAttached(this);
        }
        ANRTrace.exit(40778);
    }

    /**
     * 修改滚动状态，初始化滑动的界限
     */
    private void prepareVerticalDrag() {
        ANRTrace.enter(40775);
        if (draggedView != null) {
            pullingDown = true;
            int height = getHeight();
            // Integer thirds and fifths of the height: a 1000 px view gives thresholds 333 and 666
            // and zones 200 and 800.
            topThreshold = height / 3;
            bottomThreshold = height / 3 * 2;
            topZone = height / 5;
            bottomZone = height / 5 * 4;
            // The original poster is hidden and the half-transparent copy shown at once, so the
            // user sees it lift.
            draggedView.setVisibility(INVISIBLE);
            showDragImage(true);
        }
        ANRTrace.exit(40775);
    }

    /**
     * 完成竖向拖动行为，包括剩余的滚动控制行为。
     */
    private void finishVerticalDrag() {
        ANRTrace.enter(40774);
        // Reopens both scroll directions and stops auto-scrolling before the dragged view is put
        // back.
        scrollAllowed = true;
        bounceEnabled = true;
        handler.removeCallbacks(autoScrollTask);
        restoreAfterDrag();
        // Cleared after restoreAfterDrag, which still needs it to decide whether to restore the
        // scroll position.
        pullingDown = false;
        ANRTrace.exit(40774);
    }

    /**
     * 完成拖动行为的收尾环节，清除拖动相关的临时控件。
     */
    private void restoreAfterDrag() {
        ANRTrace.enter(40780);
        if (draggedView != null) {
            draggedView.setVisibility(VISIBLE);
            draggedView.setDragging(false);
            // dragFromIndex's rectangle may have been moved by reordering, so the view lands in
            // its new slot and syncPatchBounds is asked to match the patch to the view.
            if (dragFromIndex != -1) {
                draggedView.setX(patchRects.valueAt(dragFromIndex).left);
                draggedView.setY(patchRects.valueAt(dragFromIndex).top);
                draggedView.syncPatchBounds();
            }
        }
        patchLayer.removeView(dragImage);
        dragImage = null;
        draggedView = null;
        hoverView = null;
        if (pullingDown) {
            patchLayer.setPivotX(getWidth() / 2);
            patchLayer.setPivotY(dragTouchY);
            // Scrolls so the drop point returns under the release point: a drag point at 1000
            // released at y 300 gives scrollY 700.
            scrollTo(0, (int) (dragTouchY - releaseY));
        }
        ANRTrace.exit(40780);
    }

    /**
     * 交换元素位置
     */
    private void swapPhotosWithDragged() {
        ANRTrace.enter(40772);
        // The target is taken from the final drag point at release, not from the last hover.
        dragToIndex = findTopPosterIndex(dragTouchX, dragTouchY);
        if (dragToIndex != dragFromIndex && dragFromIndex != -1 && dragToIndex != -1
            && draggedView != null) {
            PatchView patchView = getPatchViewAt(dragToIndex);
            if (patchView != null) {
                // 与放下位置的照片交换状态
                ((PosterPhotoPatch) draggedView.getPatch()).copyStateFrom((PosterPhotoPatch) patchView.getPatch());
                // Both views redraw their content after the dragged patch copied state from the
                // target patch, and the selection is cleared with notification.
                draggedView.refreshContentTransform();
                patchView.refreshContentTransform();
                clearSelection();
                invalidate();
            }
        } else {
            // 未交换时取消目标照片的高亮
            PatchView patchView = getPatchViewAt(dragToIndex);
            if (patchView != null) {
                patchView.setPatchActive(false);
                patchView.invalidate();
            }
        }
        ANRTrace.exit(40772);
    }

    /**
     * 重新排序当前拖拽的照片，更新动画的位置状态
     */
    private void reorderDraggedPatch() {
        ANRTrace.enter(40782);
        // If the finger is over no poster, the last target is kept so a reorder can still
        // complete.
        int index = findTopPosterIndex(dragTouchX, dragTouchY);
        if (index != -1) {
            dragToIndex = index;
        }
        if (dragToIndex != dragFromIndex && dragFromIndex != -1 && dragToIndex != -1) {
            PatchView patchView = getPatchViewAt(dragToIndex);
            // Local copies keep the indices fixed for the rest of this step; dragFromIndex is not
            // changed by a reorder.
            int tempDragFromIndex = dragFromIndex;
            int tempDragToIndex = dragToIndex;
            RectF currentRect = patchRects.valueAt(tempDragFromIndex);
            RectF targetRect = patchRects.valueAt(tempDragToIndex);
            if (currentRect == null || targetRect == null) {
                ANRTrace.exit(40782);
                return;
            }
            // true 表示目标位于拖动起点的下方
            boolean targetBelow = currentRect.top < targetRect.top;
            // 拖动点尚未越过目标区域时不交换
            if (targetBelow && dragTouchY < currentRect.top + targetRect.height()) {
                ANRTrace.exit(40782);
                return;
            } else if (!targetBelow && dragTouchY > targetRect.top + currentRect.height()) {
                ANRTrace.exit(40782);
                return;
            }
            // 交换两个位置的矩形
            alignPatchRects(tempDragFromIndex, tempDragToIndex, targetBelow ? SIDE_TOP : SIDE_BOTTOM);
            // 交换两个group里面所有position位置
            swapPatchGroups(tempDragFromIndex, tempDragToIndex, targetBelow ? SIDE_TOP : SIDE_BOTTOM);
            // By now both rectangles and the z-order groups have been exchanged; the target slides
            // into the rectangle the source used to hold.
            if (patchView != null) {
                patchView.animate()
                        .x(patchRects.valueAt(tempDragToIndex).left)
                        .y(patchRects.valueAt(tempDragToIndex).top)
                        .setDuration(DRAG_DURATION);
                hoverView = getPatchViewAt(dragToIndex);
            }
            // 移动拖动元素
            if (draggedView != null) {
                // The hidden dragged view also moves to its new slot so restoreAfterDrag and later
                // checks start from there.
                draggedView.animate()
                        .x(patchRects.valueAt(tempDragFromIndex).left)
                        .y(patchRects.valueAt(tempDragFromIndex).top)
                        .setDuration(DRAG_DURATION);
            }
        }
        ANRTrace.exit(40782);
    }

    /**
     * 根据对齐方向交换两张照片的位置
     *
     * @param dragFrom 拖动起点的序号
     * @param dragTo   放置位置的序号
     * @param side     对齐的方向
     */
    private void alignPatchRects(int dragFrom, int dragTo, @IntRange(from = SIDE_BOTTOM, to = SIDE_RIGHT) int side) {
        ANRTrace.enter(40788);
        // The two rectangles trade places while keeping their own sizes, aligned so they stack
        // without a gap.
        RectF dragFromRectF = patchRects.valueAt(dragFrom);
        RectF dragToRectF = patchRects.valueAt(dragTo);
        float dragFromLeft = dragFromRectF.left;
        float dragFromTop = dragFromRectF.top;
        float dragFromRight = dragFromRectF.right;
        float dragFromBottom = dragFromRectF.bottom;
        float dragToLeft = dragToRectF.left;
        float dragToTop = dragToRectF.top;
        float dragToRight = dragToRectF.right;
        float dragToBottom = dragToRectF.bottom;
        switch (side) {
            // Target above: source takes the target's top, and the target is bottom-aligned to the
            // source's old bottom; source (0,400,100,1000) and target (0,0,100,400) become
            // (0,0,100,600) and (0,600,100,1000).
            case SIDE_BOTTOM:
                dragFromRectF.set(dragToLeft, dragToTop, dragToLeft + dragFromRectF.width(), dragToTop + dragFromRectF.height());
                dragToRectF.set(dragFromLeft, dragFromBottom - dragToRectF.height(), dragFromLeft + dragToRectF.width(), dragFromBottom);
                break;
            // Target below: source is bottom-aligned to the target's old bottom, and the target
            // takes the source's old top; source (0,0,100,400) and target (0,400,100,1000) become
            // (0,600,100,1000) and (0,0,100,600).
            case SIDE_TOP:
                dragFromRectF.set(dragToLeft, dragToBottom - dragFromRectF.height(), dragToLeft + dragFromRectF.width(), dragToBottom);
                dragToRectF.set(dragFromLeft, dragFromTop, dragFromLeft + dragToRectF.width(), dragFromTop + dragToRectF.height());
                break;
            // The left and right cases apply the same idea horizontally, aligning on the left or
            // right edges instead.
            case SIDE_LEFT:
                dragFromRectF.set(dragToLeft, dragToTop, dragToLeft + dragFromRectF.width(), dragToTop + dragFromRectF.height());
                dragToRectF.set(dragFromRight - dragToRectF.width(), dragFromTop, dragFromRight, dragFromTop + dragToRectF.height());
                break;
            case SIDE_RIGHT:
                dragFromRectF.set(dragToRight - dragFromRectF.width(), dragToTop, dragToRight, dragToTop + dragFromRectF.height());
                dragToRectF.set(dragFromLeft, dragFromTop, dragFromLeft + dragToRectF.width(), dragFromTop + dragToRectF.height());
                break;
            default:
                break;
        }
        ANRTrace.exit(40788);
    }

    /**
     * 换位置的时候交换两个group里面的position
     *
     * @param dragFrom 拖动起点的序号
     * @param dragTo   放置位置的序号
     * @param side     对齐的方向
     */
    private void swapPatchGroups(int dragFrom, int dragTo, @IntRange(from = SIDE_BOTTOM, to = SIDE_RIGHT) int side) {
        ANRTrace.enter(40789);
        RectF dragFromRectF = patchRects.valueAt(dragFrom);
        RectF dragToRectF = patchRects.valueAt(dragTo);
        // Size differences between the two posters; rectangles keep their sizes in
        // alignPatchRects, so these equal the differences before the exchange.
        float diffHeight = dragFromRectF.height() - dragToRectF.height();
        float diffWidth = dragFromRectF.width() - dragToRectF.width();
        List<Integer> dragFromList = groupMap.get(dragFrom);
        List<Integer> dragToList = groupMap.get(dragTo);
        if (dragFromList != null) {
            // Every member of each group now records the other poster's index as its group.
            for (Integer val : dragFromList) {
                patchGroupIds[val] = dragTo;
            }
        }
        if (dragToList != null) {
            for (Integer val : dragToList) {
                patchGroupIds[val] = dragFrom;
            }
        }
        List<Integer> shiftedList = dragFromList;
        List<Integer> alignedList = dragToList;
        // SIDE_TOP 时反转差值，并交换需要纵向偏移的列表
        if (side == SIDE_TOP) {
            // With a 400 px source and a 600 px target, diffHeight is -200; the target-below case
            // flips it to 200 and applies it to the target's group.
            diffHeight = -diffHeight;
            diffWidth = -diffWidth;
            shiftedList = dragToList;
            alignedList = dragFromList;
        }
        if (shiftedList != null) {
            for (Integer dragFromIndex : shiftedList) {
                PatchView resultPatchView = patchViewMap.valueAt(dragFromIndex);
                VisualPatch visualPatch = resultPatchView.getPatch();
                // Fixed images never move; patches with anchor index 1 or 3 also shift
                // horizontally by the width difference.
                if (!(visualPatch instanceof ImagePatch) || !((ImagePatch) visualPatch).isFixedImage()) {
                    boolean isMirror = visualPatch.getAnchorIndex() == 1 || visualPatch.getAnchorIndex() == 3;
                    RectF dragRectF = patchRects.valueAt(dragFromIndex);
                    dragRectF.offset(isMirror ? diffWidth : 0, diffHeight);
                    resultPatchView.animate()
                            .x(dragRectF.left)
                            .y(dragRectF.top)
                            .setDuration(DRAG_DURATION);
                }
            }
        }
        // 交换group
        if (alignedList != null) {
            // The other group only gets the horizontal shift for anchors 1 and 3; its vertical
            // position is left as is.
            for (Integer dragToIndex : alignedList) {
                PatchView resultPatchView = patchViewMap.valueAt(dragToIndex);
                VisualPatch visualPatch = resultPatchView.getPatch();
                if (!(visualPatch instanceof ImagePatch) || !((ImagePatch) visualPatch).isFixedImage()) {
                    boolean isMirror = visualPatch.getAnchorIndex() == 1 || visualPatch.getAnchorIndex() == 3;
                    RectF dragRectF = patchRects.valueAt(dragToIndex);
                    dragRectF.offset(isMirror ? diffWidth : 0, 0);
                    resultPatchView.animate()
                            .x(dragRectF.left)
                            .y(dragRectF.top)
                            .setDuration(DRAG_DURATION);
                }
            }
        }
        // The group lists trade keys so later reorders find each group under its poster's new
        // index.
        groupMap.put(dragFrom, dragToList);
        groupMap.put(dragTo, dragFromList);
        ANRTrace.exit(40789);
    }
}
