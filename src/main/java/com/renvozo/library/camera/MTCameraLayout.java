/*
 * A full-screen ViewGroup stacks a camera preview view under a cover view, lays both out at the
 * layout's full size, and passes touch gestures on to registered callbacks. Raw touches go first
 * to the gesture detector and then to each callback. The detector calls the gesture methods here,
 * and each of them passes the event to every callback and returns true if any callback consumed
 * it. Rectangle reports arriving through onValidRectChange update displayArea, which the cover
 * view paints around with the surface colour. The cover view is only created on attach, so show
 * requests and the animation switch are stored in fields until then.
 */
package com.renvozo.library.camera;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.annotation.AnyThread;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.InterpolatorRes;
import androidx.annotation.Keep;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.RestrictTo;
import androidx.annotation.RestrictTo.Scope;

import com.renvozo.library.camera.CameraResources;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.FrameListener;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.util.MTGestureDetector;

import java.util.ArrayList;
import java.util.List;

/**
 * Used for processing touches event, and placing preview view.
 */
public class MTCameraLayout extends ViewGroup implements FrameListener, MTGestureDetector.OnGestureListener {

    /**
     * Keys 0 to 3 each map to one aspect ratio constant; the static block below fills the array
     * once, when the class loads.
     */
    private static final SparseArray<MTCamera.AspectRatio> ORIENTATION_MODES = new SparseArray<>();

    static {
        ORIENTATION_MODES.put(0, MTCamera.AspectRatios.RATIO_FULL);
        ORIENTATION_MODES.put(1, MTCamera.AspectRatios.RATIO_4_3);
        ORIENTATION_MODES.put(2, MTCamera.AspectRatios.RATIO_16_9);
        ORIENTATION_MODES.put(3, MTCamera.AspectRatios.RATIO_1_1);
    }

    /**
     * Fallback for the surface cover colour when neither of the two attributes that can set it is
     * present in the XML.
     */
    public static final int INVALID_COLOR = -1;
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_OFFSET = 0;
    public static final int DEFAULT_DURATION = 0;
    public static final int DEFAULT_PADDING = 0;
    public static final int DEFAULT_MARGIN = 0;
    /**
     * Set by setPreviewView, or by onViewAdded when any SurfaceView or TextureView child is added;
     * the most recent of these wins.
     */
    private View previewView;
    /**
     * Stays null until onAttachedToWindow runs outside edit mode, so every method that touches it
     * checks for null first.
     */
    private CoverView coverView;
    private boolean cameraOpened;
    /**
     * Kept in insertion order with no duplicates, because addCallback checks contains first; every
     * dispatch loop walks it by index.
     */
    private List<CameraLayoutCallback> callbacks = new ArrayList<>();
    private NodeServer nodesServer;
    /**
     * Read by CoverView both in its constructor and in showCoverIfEnabled; changing it does not
     * hide a cover that is already showing.
     */
    private boolean previewCoverEnabled = true;
    private int previewCoverAnimDuration;
    private int surfaceCoverColor;
    private int previewCoverColor;
    /**
     * Changed only when a report flags the preview size as changed; it is handed out directly by
     * the deprecated getTextureRect.
     */
    private Rect textureRect = new Rect();
    private boolean animEnabled;
    /**
     * The starting value is overwritten from the current Configuration whenever a non-null
     * callback is added.
     */
    private int activityOrientation = Configuration.ORIENTATION_PORTRAIT;
    private boolean autoCorrectPreviewOrientation = false;
    private List<SurfaceRectHelper> orientationListeners = new ArrayList<>();
    private MTGestureDetector gestureDetector;
    /**
     * The area where the picture is shown. It is copied from the last display rect that
     * onValidRectChange reported, and it stays empty until the first report arrives.
     */
    private final Rect displayArea = new Rect();
    /**
     * A snapshot that refreshDisplayArea takes; hasDisplayAreaChanged compares displayArea against
     * it.
     */
    private final Rect lastDisplayArea = new Rect();
    /**
     * previewRect and validRect are reused on every size change and passed to callbacks as they
     * are, so a callback that wants to keep them must copy them.
     */
    private final Rect previewRect = new Rect();
    private final Rect validRect = new Rect();
    private final Paint debugPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Set when showPreviewCover runs before the cover view exists; cleared only by
     * hidePreviewCover.
     */
    private boolean coverShowPending;

    private boolean fpsEnabled;
    /**
     * Both rates are written by the AnyThread setters and read by CoverView.onDraw; zero until the
     * first positive value arrives while FPS display is enabled.
     */
    private long inputFps;
    private long outputFps;
    private int previewCoverDrawableRes;
    /**
     * Pixel size of the cover drawable; zero means use the drawable's intrinsic size.
     */
    private int previewCoverWidth;
    private int previewCoverHeight;
    private int coverInterpolatorRes;

    public MTCameraLayout(Context context) {
        this(context, null);
    }

    public MTCameraLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read in pairs: the second index falls back to the value of the first, and the
     * first falls back to a default. For example, if only indexView3 is set,
     * previewCoverDrawableRes ends up with that resource, and if neither is set it is
     * DEFAULT_FLAG.
     */
    public MTCameraLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = new MTGestureDetector(context, this);
        // A ViewGroup skips onDraw by default, so this flag lets the layout editor preview paint
        // displayArea.
        if (isInEditMode()) {
            setWillNotDraw(false);
        }
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, CameraResources.StyleableIds.viewAttrs);
            int res = typedArray.getResourceId(CameraResources.StyleableIds.indexView3, DEFAULT_FLAG);
            previewCoverDrawableRes = typedArray.getResourceId(CameraResources.StyleableIds.indexView9, res);
            res = typedArray.getDimensionPixelOffset(CameraResources.StyleableIds.indexView5, DEFAULT_FLAG);
            previewCoverWidth = typedArray.getDimensionPixelOffset(CameraResources.StyleableIds.indexView11, res);
            res = typedArray.getDimensionPixelOffset(CameraResources.StyleableIds.indexView4, DEFAULT_FLAG);
            previewCoverHeight = typedArray.getDimensionPixelOffset(CameraResources.StyleableIds.indexView10, res);
            res = typedArray.getInt(CameraResources.StyleableIds.indexView0, DEFAULT_DURATION);
            previewCoverAnimDuration = typedArray.getInt(CameraResources.StyleableIds.indexView6, res);
            res = typedArray.getColor(CameraResources.StyleableIds.indexView2, INVALID_COLOR);
            surfaceCoverColor = typedArray.getColor(CameraResources.StyleableIds.indexView12, res);
            res = typedArray.getColor(CameraResources.StyleableIds.indexView1, DEFAULT_FLAG);
            previewCoverColor = typedArray.getColor(CameraResources.StyleableIds.indexView8, res);
            // The interpolator has a fixed resource id as its fallback; CoverView loads it through
            // AnimationUtils.
            coverInterpolatorRes = typedArray.getResourceId(CameraResources.StyleableIds.indexView7, 17432587);
            // The TypedArray must be recycled only after every read above has finished.
            typedArray.recycle();
        }

    }

    /**
     * validRect is filled with the old size and previewRect with the new one. The same two Rect
     * objects go to every callback in turn, so a callback that changes them affects the callbacks
     * after it.
     */
    private void notifyLayoutChanged(int width, int height, int oldWidth, int oldHeight) {
        validRect.set(0, 0, oldWidth, oldHeight);
        previewRect.set(0, 0, width, height);
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).onLayoutChanged(this, previewRect, validRect);
        }
    }

    @RestrictTo(Scope.LIBRARY_GROUP)
    public void setPreviewView(View view, ViewGroup.LayoutParams lp) {
        previewView = view;
        // Index 0 puts the preview under every later child, and the cover view is appended at
        // attach time, so the cover draws on top.
        addView(view, 0, lp);
    }

    @Override
    public void setNodesServer(NodeServer nodesServer) {
        this.nodesServer = nodesServer;
    }

    /**
     * Shows the preview cover, or defers it until the cover view is attached.
     */
    public void showPreviewCover() {
        // Without a cover view the request is stored, and onAttachedToWindow replays it once the
        // cover exists.
        if (coverView != null) {
            coverView.showCoverIfEnabled();
        } else {
            coverShowPending = true;
        }
    }

    @RestrictTo(Scope.LIBRARY_GROUP)
    public void updatePreviewCoverRect(boolean useAnim) {
        if (coverView != null) {
            // The animator's duration is zero unless applyAnimEnabled(true) has run. So with
            // animation disabled, even useAnim true takes the immediate path in setCoverRect,
            // while a nonzero duration starts the animator.
            long duration = useAnim ? coverView.coverAnimator.getDuration() : 0;
            coverView.setCoverRect(displayArea.left, displayArea.top, displayArea.right, displayArea.bottom, duration);
            coverView.invalidate();
        }
    }

    /**
     * Hides the preview cover; while its animation is running, the cover is hidden when the animation ends.
     */
    public void hidePreviewCover() {
        // The pending flag is cleared first, so a later attach does not bring back a cover that
        // was hidden before the view existed.
        coverShowPending = false;
        if (coverView != null) {
            coverView.hideCover();
        }
    }

    @Override
    public void onValidRectChange(RectF validRectF, boolean isDisplayRectChange, Rect displayRect, boolean isPreviewSizeRectChange, Rect previewSizeRect) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTCameraLayout", "onValidRectChange,isDisplayRectChange:" + isDisplayRectChange + ",isPreviewSizeRectChange:" + isPreviewSizeRectChange);
            ThrottledCameraLog.debug("MTCameraLayout", "onValidRectChange,validRectF:" + validRectF + ",displayRect:" + displayRect + ",previewSizeRect:" + previewSizeRect);
        }
        // Each flag gates its own copy, so a report that changes only the display rect leaves
        // textureRect as it was, and the reverse.
        if (isPreviewSizeRectChange) {
            this.textureRect.set(previewSizeRect);
        }

        if (isDisplayRectChange) {
            this.displayArea.set(displayRect);
            if (coverView != null) {
                // CoverView.setDisplayRect only accepts its first rect; later display changes
                // reach the cover through updatePreviewCoverRect.
                coverView.setDisplayRect(displayArea);
            }
        }
    }

    /**
     * Returns the display area, which is used for adjusting the area of the preview surface.
     *
     * @return The display area.
     */
    @NonNull
    public Rect getDisplayArea() {
        // The live field is returned rather than a copy, so a caller that changes it changes the
        // layout's display area.
        return this.displayArea;
    }

    /**
     * Returns the coordinates of the center of the display area, which is used for adjusting the area of the preview surface.
     *
     * @return The coordinates of the center of the display area.
     */
    public Point getDisplayAreaCenter() {
        // The centre comes from Rect.centerX/centerY, which use integer division; for example,
        // left 0 and right 1081 give an x of 540.
        return new Point(displayArea.centerX(), displayArea.centerY());
    }

    /**
     * Returns the height of the display area, which is used for adjusting the area of the preview surface.
     *
     * @return The height of the display area.
     */
    public int getDisplayAreaHeight() {
        return displayArea.height();
    }

    /**
     * Returns the width of the display area, which is used for adjusting the area of the preview surface.
     *
     * @return The width of the display area.
     */
    public int getDisplayAreaWidth() {
        return displayArea.width();
    }

    /**
     * Returns the bottom margin of the display area, which is used for adjusting the area of the preview surface.
     * Be sure you call this function after you get the result of onLayout(), otherwise, you will get a wrong value.
     *
     * @return The bottom margin of the display area.
     */
    public int getMarginBottomOfDisplayArea() {
        // Worked example: in a 1920 px tall layout whose display area ends at 1600, the result is
        // 320. Before the first layout, getHeight() is 0, so the result is negative or zero.
        return getHeight() - displayArea.bottom;
    }

    /**
     * Returns the top margin of the display area, which is used for adjusting the area of the preview surface.
     * Be sure you call this function after you get the result of onLayout(), otherwise, you will get a wrong value.
     *
     * @return The top margin of the display area.
     */
    public int getMarginTopOfDisplayArea() {
        return displayArea.top;
    }

    @Override
    public NodeServer getNodesServer() {
        return nodesServer;
    }

    /**
     * Get preview cover color.
     *
     * @return color
     */
    public int getPreviewCoverColor() {
        return this.previewCoverColor;
    }

    /**
     * Get preview view
     *
     * @return preview view
     */
    public @Nullable
    View getPreviewView() {
        return previewView;
    }

    /**
     * Get surface background color.
     *
     * @return color
     */
    public int getSurfaceCoverColor() {
        return this.surfaceCoverColor;
    }

    /**
     * Deprecated, do not use this api any more.
     *
     * @return previewSizeRect
     */
    @Deprecated
    public Rect getTextureRect() {
        return this.textureRect;
    }

    @RestrictTo(Scope.LIBRARY_GROUP)
    public void refreshDisplayArea() {
        // The snapshot is taken before the preview is asked to lay out again, so
        // hasDisplayAreaChanged stays false until the next rect report moves displayArea.
        lastDisplayArea.set(this.displayArea);
        if (previewView != null) {
            previewView.requestLayout();
        }
    }

    @RestrictTo(Scope.LIBRARY_GROUP)
    public void addCallback(CameraLayoutCallback callback) {
        // Adding the same callback twice leaves a single entry in the list.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }

        // A non-null callback receives the current orientation at once, even when it was already
        // registered, and the stored orientation is refreshed from the Configuration at the same
        // time.
        if (callback != null) {
            Configuration configuration = getResources().getConfiguration();
            callback.onActivityOrientationChanged(configuration.orientation);
            this.activityOrientation = configuration.orientation;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!isInEditMode()) {
            // The cover is created once and is added after the preview, filling the whole layout,
            // so it paints over the preview surface.
            if (coverView == null) {
                coverView = new CoverView(getContext(), surfaceCoverColor, previewCoverColor, previewCoverDrawableRes, previewCoverWidth, previewCoverHeight, coverInterpolatorRes, previewCoverAnimDuration);
                LayoutParams layoutParams = generateDefaultLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                addView(coverView, layoutParams);
            }
            // The stored request is replayed here but not cleared, so each later attach shows the
            // cover again until hidePreviewCover clears the flag.
            if (coverShowPending) {
                coverView.showCoverIfEnabled();
            }
            // setAnimEnabled may have run before the cover existed, so the stored flag is pushed
            // to the cover now.
            coverView.applyAnimEnabled(animEnabled);
        }
    }

    @Override
    public void onCancel(PointF touchPoint, MotionEvent motionEvent) {
        for (int index = 0; index < callbacks.size(); index++) {
            callbacks.get(index).onCancel(touchPoint, motionEvent);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Nothing is passed on unless auto-correction is on and the orientation really differs.
        // Listeners are updated through setActivityOrientation before any callback hears of the
        // change.
        if (autoCorrectPreviewOrientation && activityOrientation != newConfig.orientation) {
            setActivityOrientation(newConfig.orientation);
            for (int i = 0; i < callbacks.size(); i++) {
                callbacks.get(i).onActivityOrientationChanged(newConfig.orientation);
            }
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent e, MotionEvent rawEvent, MotionEvent cameraRawEvent) {
        boolean result = false;
        // The loop uses |= rather than ||, so every callback receives the tap even after one
        // returns true, and the result is true if any of them consumed it. The other gesture
        // methods below dispatch the same way.
        for (int i = 0; i < callbacks.size(); i++) {
            result |= callbacks.get(i).onDoubleTap(e, rawEvent, cameraRawEvent);
        }
        return result;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        boolean result = false;
        for (int i = 0; i < callbacks.size(); i++) {
            result |= callbacks.get(i).onDown(motionEvent);
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the layout editor reaches this drawing, because setWillNotDraw(false) is called
        // only in edit mode.
        if (isInEditMode()) {
            debugPaint.setStyle(Paint.Style.FILL);
            debugPaint.setColor(0xAAAAAA);
            debugPaint.setAlpha(255);

            canvas.drawRect(displayArea, debugPaint);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean result = false;
        for (int i = 0; i < callbacks.size(); i++) {
            // Every callback sees the generic fling. The four directional fling methods below are
            // separate calls from the detector and are dispatched in the same way.
            result |= callbacks.get(i).onFling(e1, e2, velocityX, velocityY);
        }
        return result;
    }

    @Override
    public boolean onFlingFromBottomToTop(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean result = false;
        for (int i = 0; i < callbacks.size(); i++) {
            result |= callbacks.get(i).onFlingFromBottomToTop(e1, e2, velocityX, velocityY);
        }
        return result;
    }

    @Override
    public boolean onFlingFromLeftToRight(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean result = false;
        for (int i = 0; i < callbacks.size(); i++) {
            result |= callbacks.get(i).onFlingFromLeftToRight(e1, e2, velocityX, velocityY);
        }
        return result;
    }

    @Override
    public boolean onFlingFromRightToLeft(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean result = false;
        for (int i = 0; i < callbacks.size(); i++) {
            result |= callbacks.get(i).onFlingFromRightToLeft(e1, e2, velocityX, velocityY);
        }
        return result;
    }

    @Override
    public boolean onFlingFromTopToBottom(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean result = false;
        for (int i = 0; i < callbacks.size(); i++) {
            result |= callbacks.get(i).onFlingFromTopToBottom(e1, e2, velocityX, velocityY);
        }
        return result;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The preview always fills the whole layout; displayArea does not shrink it, and only the
        // cover view marks that area. In edit mode this branch is skipped and the loop below also
        // skips the preview, so the preview is not laid out there.
        if (previewView != null && !isInEditMode()) {
            previewView.layout(0, 0, getWidth(), getHeight());
        }
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Every other child, including the cover view, is placed over the full bounds.
            if (child != previewView) {
                child.layout(0, 0, getWidth(), getHeight());
            }
        }
    }

    @Override
    public boolean onLongPress(MotionEvent motionEvent) {
        boolean result = false;
        for (int i = 0; i < callbacks.size(); i++) {
            result |= callbacks.get(i).onLongPress(motionEvent);
        }
        return result;
    }

    @Override
    public boolean onLongPressUp(MotionEvent motionEvent) {
        boolean result = false;
        for (int i = 0; i < callbacks.size(); i++) {
            result |= callbacks.get(i).onLongPressUp(motionEvent);
        }
        return result;
    }

    @Override
    public boolean onMajorFingerDown(MotionEvent motionEvent) {
        boolean result = false;
        for (int i = 0; i < callbacks.size(); i++) {
            result |= callbacks.get(i).onMajorFingerDown(motionEvent);
        }
        return result;
    }

    @Override
    public boolean onMajorFingerUp(MotionEvent motionEvent) {
        boolean result = false;
        for (int i = 0; i < callbacks.size(); i++) {
            result |= callbacks.get(i).onMajorFingerUp(motionEvent);
        }
        return result;
    }

    @Override
    public boolean onMajorScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean result = false;
        for (int i = 0; i < callbacks.size(); i++) {
            result |= callbacks.get(i).onMajorScroll(e1, e2, distanceX, distanceY);
        }
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the spec sizes are used and the mode is ignored. For example, an AT_MOST spec of
        // 1080 by 1920 makes every child and the layout itself exactly 1080 by 1920.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public boolean onMinorFingerDown(MotionEvent motionEvent) {
        boolean result = false;
        for (int i = 0; i < callbacks.size(); i++) {
            result |= callbacks.get(i).onMinorFingerDown(motionEvent);
        }
        return result;
    }

    @Override
    public boolean onMinorFingerUp(MotionEvent motionEvent) {
        boolean result = false;
        for (int i = 0; i < callbacks.size(); i++) {
            result |= callbacks.get(i).onMinorFingerUp(motionEvent);
        }
        return result;
    }

    @Override
    public boolean onPinch(MTGestureDetector mtGestureDetector) {
        boolean result = false;
        for (int i = 0; i < callbacks.size(); i++) {
            result |= callbacks.get(i).onPinch(mtGestureDetector);
        }
        return result;
    }

    @Override
    public boolean onPinchBegin(MTGestureDetector mtGestureDetector) {
        boolean result = false;
        for (int i = 0; i < callbacks.size(); i++) {
            result |= callbacks.get(i).onPinchBegin(mtGestureDetector);
        }
        return result;
    }

    @Override
    public void onPinchEnd(MTGestureDetector mtGestureDetector) {
        // A void event with no result to combine, so each callback is simply notified in order.
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).onPinchEnd(mtGestureDetector);
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean result = false;
        for (int i = 0; i < callbacks.size(); i++) {
            result |= callbacks.get(i).onScroll(e1, e2, distanceX, distanceY);
        }
        return result;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).onShowPress(motionEvent);
        }
    }

    @Override
    public void onSingleTap(MotionEvent e, MotionEvent rawEvent) {
        // The coordinates are cut down to ints before the hit test. For example, with displayArea
        // (0,200,1080,1640), a tap at y=150.7 becomes 150 and every callback receives false for
        // isInArea.
        int x = (int) e.getX();
        int y = (int) e.getY();
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).onSingleTapInDisplayArea(e, rawEvent, displayArea.contains(x, y));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // previewRect is set to the new size before notifyLayoutChanged, which sets it again;
        // callbacks receive the old size in validRect.
        previewRect.set(0, 0, w, h);
        notifyLayoutChanged(w, h, oldw, oldh);
        // Updates shared static state on AspectRatios with the new size, so the most recently
        // resized layout sets the value.
        MTCamera.AspectRatios.setSize(w, h);
        if (orientationListeners != null) {
            for (int i = 0; i < orientationListeners.size(); i++) {
                // Each listener receives the new view size; its orientation was already given to
                // it by addOrientationListener or setActivityOrientation.
                orientationListeners.get(i).setViewSize(w, h);
            }
            if (coverView != null) {
                coverView.setDisplayRect(displayArea);
            }
            // The cover snaps to the current displayArea without animation, whatever the animation
            // setting, so a resize never runs the cover move.
            updatePreviewCoverRect(false);
        }
        // The preview is asked to lay out again only once setCameraOpened(true) has run.
        if (cameraOpened && previewView != null) {
            previewView.requestLayout();
        }
    }

    @Override
    public boolean onTap(final MotionEvent e, final MotionEvent rawEvent) {
        boolean result = false;
        for (int i = 0; i < callbacks.size(); i++) {
            result |= callbacks.get(i).onTap(e, rawEvent);
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // The detector runs first and may call the gesture methods above before the callbacks see
        // the raw event; the result is true if the detector or any callback consumed it.
        boolean result = gestureDetector.onTouchEvent(event);
        for (int i = 0; i < callbacks.size(); i++) {
            result |= callbacks.get(i).onTouchEvent(event);
        }
        return result;
    }

    @Override
    public void onViewAdded(final View child) {
        super.onViewAdded(child);
        // The CoverView is a plain View, so adding it never replaces previewView; adding a second
        // surface or texture view does.
        if (child instanceof SurfaceView || child instanceof TextureView) {
            previewView = child;
        }
    }

    /**
     * 根据输入的坐标判断这个坐标是否在DisplayArea内部
     *
     * @param x x坐标
     * @param y y坐标
     * @return 是否命中displayArea
     */
    public boolean isPointInDisplayArea(float x, float y) {
        // Rect.contains treats right and bottom as exclusive. With right 100, x = 99.9 is cut to
        // 99 and counts as inside, while x = 100.2 becomes 100 and counts as outside.
        return displayArea.contains((int) x, (int) y);
    }

    @RestrictTo(Scope.LIBRARY_GROUP)
    public void setActivityOrientation(int orientation) {
        // Only the orientation listeners are told here; callbacks are notified by
        // onConfigurationChanged or by addCallback.
        this.activityOrientation = orientation;
        for (int i = 0; i < orientationListeners.size(); i++) {
            orientationListeners.get(i).setOrientation(activityOrientation);
        }
    }

    public void setAnimEnabled(boolean animEnabled) {
        // The value is stored so onAttachedToWindow can apply it if the cover does not exist yet.
        this.animEnabled = animEnabled;
        if (coverView != null) {
            coverView.applyAnimEnabled(animEnabled);
        }
    }

    @RestrictTo(Scope.LIBRARY_GROUP)
    public void setCameraOpened(boolean cameraOpened) {
        // Gates the preview relayout in onSizeChanged.
        this.cameraOpened = cameraOpened;
    }

    /**
     * Whether orientation changes reported by onConfigurationChanged are passed on to listeners and callbacks.
     *
     * @param autoCorrectPreviewOrientation switch
     */
    public void setEnableAutoCorrectPreviewOrientation(boolean autoCorrectPreviewOrientation) {
        this.autoCorrectPreviewOrientation = autoCorrectPreviewOrientation;
    }

    /**
     * 是否开启帧率显示
     */
    public void setFpsEnabled(boolean fpsEnabled) {
        // When this is off, the FPS setters drop their values and onDraw draws no text. Turning it
        // on later shows the last values that were stored, which are zero at first.
        this.fpsEnabled = fpsEnabled;
    }

    /**
     * 设置输入帧率数据
     *
     * @param inputFps 输入帧率
     */
    @AnyThread
    @RestrictTo(Scope.LIBRARY_GROUP)
    public void setInputFps(long inputFps) {
        // Zero and negative rates are ignored, so the displayed value never drops to zero once
        // set.
        if (inputFps <= 0) {
            return;
        }
        if (fpsEnabled) {
            // The cover is redrawn only when the rate really changes. postInvalidate is used
            // because this may run off the main thread.
            if (this.inputFps == inputFps) {
                return;
            }
            this.inputFps = inputFps;
            if (coverView != null) {
                coverView.postInvalidate();
            }
        }
    }

    /**
     * 设置输出帧率数据
     *
     * @param outputFps 输出帧率
     */
    @AnyThread
    @RestrictTo(Scope.LIBRARY_GROUP)
    public void setOutputFps(long outputFps) {
        // Same rules as setInputFps: values that are not positive, or that arrive while FPS
        // display is off, leave the stored rate unchanged.
        if (outputFps <= 0) {
            return;
        }
        if (fpsEnabled) {
            if (this.outputFps == outputFps) {
                return;
            }
            this.outputFps = outputFps;
            if (coverView != null) {
                coverView.postInvalidate();
            }
        }
    }

    @MainThread
    public void setPreviewCoverAnimDuration(int animDuration) {
        this.previewCoverAnimDuration = animDuration;
        if (coverView != null) {
            // The cover applies the new duration to its animator only while animation is enabled;
            // otherwise the value waits for the next applyAnimEnabled(true).
            coverView.setDurationInternal(animDuration);
        }
    }

    /**
     * Set preview cover color.
     *
     * @param color color
     */
    @MainThread
    public void setPreviewCoverColor(int color) {
        this.previewCoverColor = color;
        if (coverView != null) {
            // The cover keeps the colour and applies it as its background on the next
            // showCoverNow; a cover that is already showing keeps its old background.
            coverView.setCoverColor(color);
        }
    }

    public void setPreviewCoverEnabled(boolean enabled) {
        // Only read later: it gates showCoverIfEnabled and is read again when the cover view is
        // built.
        this.previewCoverEnabled = enabled;
    }

    /**
     * Set surface background color, which fills the area outside the display area.
     *
     * @param surfaceCoverColor color
     */
    @MainThread
    public void setSurfaceCoverColor(int surfaceCoverColor) {
        this.surfaceCoverColor = surfaceCoverColor;
        if (coverView != null) {
            // Takes effect on the cover's next onDraw, which the setter requests.
            coverView.setCoverSurfaceColor(surfaceCoverColor);
        }
    }

    public void addOrientationListener(@NonNull SurfaceRectHelper surfaceRectHelper) {
        // Duplicates are skipped, but the current orientation is pushed every time. The view size
        // reaches the listener only at the next onSizeChanged.
        if (!orientationListeners.contains(surfaceRectHelper)) {
            orientationListeners.add(surfaceRectHelper);
        }
        surfaceRectHelper.setOrientation(activityOrientation);
    }

    @RestrictTo(Scope.LIBRARY_GROUP)
    public boolean hasDisplayAreaChanged() {
        // Before refreshDisplayArea has ever run, lastDisplayArea is empty, so any non-empty
        // display area counts as changed.
        return !lastDisplayArea.equals(this.displayArea);
    }

    /**
     * Draws the preview cover, its drawable, the surface color outside the display area and the FPS text.
     */
    private class CoverView extends View implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
        /**
         * Runs from 0 to 1. Its duration is 0 until applyAnimEnabled(true) sets it to
         * coverDuration, and setCoverRect uses that duration to choose between snapping and
         * animating.
         */
        private final ValueAnimator coverAnimator;
        /**
         * Once true, setDisplayRect ignores every later rect.
         */
        private boolean rectInitialized;
        private int coverColor;
        private int coverSurfaceColor;
        private int coverDrawableWidth;
        private int coverDrawableHeight;
        private int coverDuration;
        private boolean coverAnimEnabled;
        /**
         * Guards showCoverNow so that repeated show requests leave the background and log
         * untouched.
         */
        private boolean coverShowing;
        /**
         * Set when a hide arrives while the animator is running; onAnimationEnd acts on it, and
         * showCoverIfEnabled cancels it.
         */
        private boolean hideWhenAnimEnds;
        /**
         * In onAnimationUpdate, currentRect moves from targetRect at factor 0 to startRect at
         * factor 1. So startRect holds the destination set by setCoverRect, and targetRect holds
         * where the move starts.
         */
        private Rect startRect = new Rect();
        private Rect targetRect = new Rect();
        private Rect currentRect = new Rect();//变化中的画布
        private Paint coverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//画笔
        private Drawable coverDrawable;

        public CoverView(Context context, @ColorInt int surfaceColor, @ColorInt int coverColor,
            @DrawableRes int resId, @Px int width, @Px int height,
            @InterpolatorRes int interpolatorRes, int duration) {
            super(context, null);
            coverAnimator = ValueAnimator.ofFloat(0, 1);
            this.setWillNotDraw(true);
            this.coverSurfaceColor = surfaceColor;
            this.coverDuration = duration;
            this.coverColor = coverColor;
            // At first the cover shows its colour only when covers are enabled; 0 gives a
            // transparent background.
            this.setBackgroundColor(previewCoverEnabled ? coverColor : 0);
            Interpolator interpolator = AnimationUtils.loadInterpolator(context, interpolatorRes);
            if (interpolator != null) {
                coverAnimator.setInterpolator(interpolator);
            }
            // The duration stays zero until applyAnimEnabled raises it, so every rect change snaps
            // until then.
            coverAnimator.setDuration(0);
            coverAnimator.addListener(this);
            coverAnimator.addUpdateListener(this);
            coverDrawableWidth = width;
            coverDrawableHeight = height;
            // An id that does not resolve throws NotFoundException, which is swallowed, so
            // coverDrawable stays null and every drawable step below is skipped.
            try {
                coverDrawable = getResources().getDrawable(resId);
                if (coverDrawable != null) {
                    // The drawable starts hidden when covers are disabled; onDraw skips a drawable
                    // that is not visible.
                    coverDrawable.setVisible(previewCoverEnabled, false);
                }
            } catch (Resources.NotFoundException ignored) {

            }
        }

        /**
         * 是否展现封面控制
         */
        private void showCoverIfEnabled() {
            // Any deferred hide is cancelled first, so a show that arrives during an animation is
            // not undone by onAnimationEnd.
            hideWhenAnimEnds = false;
            if (previewCoverEnabled) {
                showCoverNow();
                if (coverDrawable != null) {
                    coverDrawable.setVisible(true, false);
                }
            }
        }

        /**
         * set cover image rect and chang position, if duration is not 0 the change is animated
         *
         * @param l        rect
         * @param t        rect
         * @param r        rect
         * @param b        rect
         * @param duration cover image anim duration
         */
        private void setCoverRect(int l, int t, int r, int b, long duration) {
            // The view was created with setWillNotDraw(true), so this first rect update is what
            // lets onDraw run at all.
            this.setWillNotDraw(false);
            startRect.set(l, t, r, b);
            // The duration passed in only chooses the path: zero snaps, and anything else starts
            // the animator with its own configured duration.
            if (duration == 0) {
                currentRect.set(startRect);
                targetRect.set(startRect);
                if (coverDrawable != null) {
                    int cx = currentRect.centerX();
                    int cy = currentRect.centerY();
                    int w = coverDrawableWidth == 0 ? coverDrawable.getIntrinsicWidth() : coverDrawableWidth;
                    int h = coverDrawableHeight == 0 ? coverDrawable.getIntrinsicHeight() : coverDrawableHeight;
                    // The drawable is centred with halved sizes. For example, a rect of
                    // (0,200,1080,1640) with a 200x100 drawable gives bounds of (440,870,640,970).
                    // An odd width such as 201 loses one pixel because 201/2 is 100.
                    coverDrawable.setBounds(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
                }
            } else {
                // Start fires onAnimationStart, which shows the cover and the drawable for the
                // duration of the move.
                coverAnimator.start();
            }
        }

        private void applyAnimEnabled(boolean enabled) {
            this.coverAnimEnabled = enabled;
            // Turning animation off sets the duration to zero, so later
            // updatePreviewCoverRect(true) calls snap instead of animating; coverDuration is kept
            // for when animation is turned back on.
            this.coverAnimator.setDuration(enabled ? coverDuration : 0);
        }

        private void hideCover() {
            // A hide during a move is deferred and carried out by onAnimationEnd, so the cover
            // stays up until the rect reaches its destination.
            if (!coverAnimator.isRunning()) {
                hideCoverNow();
                if (coverDrawable != null) {
                    coverDrawable.setVisible(false, false);
                }
            } else {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug("MTCameraLayout", "Hide preview cover on anim end.");
                }
                hideWhenAnimEnds = true;
            }
        }

        /**
         * 立即展示封面
         */
        private void showCoverNow() {
            // A second show while already showing is ignored, so only hideCoverNow can reset the
            // state.
            if (coverShowing) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug("MTCameraLayout", "show cover action is ignored because of the last action not yet finish");
                }
                return;
            }
            coverShowing = true;
            // The current coverColor is applied here, which is why a colour change through
            // setCoverColor shows up on the next show.
            this.setBackgroundColor(coverColor);
            invalidate();
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug("MTCameraLayout", "Show preview cover.");
            }
        }

        private void setDurationInternal(int duration) {
            this.coverDuration = duration;
            // While animation is disabled the animator must keep duration zero, so the new value
            // is only stored.
            if (coverAnimEnabled) {
                coverAnimator.setDuration(duration);
            }
        }

        /**
         * 立即隐藏封面
         */
        private void hideCoverNow() {
            coverShowing = false;
            // A background of 0 is transparent, so only the surface-colour bands painted in onDraw
            // stay visible.
            this.setBackgroundColor(0);
            invalidate();
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug("MTCameraLayout", "Hide preview cover.");
            }
        }

        /**
         * 设置封面颜色
         *
         * @param coverColor 封面颜色
         */
        @MainThread
        public void setCoverColor(int coverColor) {
            this.coverColor = coverColor;
            // Only the field is updated; the background changes on the next showCoverNow.
            postInvalidate();
        }

        /**
         * 初始化渲染区域设置
         *
         * @param rect 可用渲染区域
         */
        public void setDisplayRect(Rect rect) {
            // Only the first rect is used, and all three rects start equal so nothing animates.
            // Later positions arrive through setCoverRect.
            if (!rectInitialized) {
                targetRect.set(rect);
                currentRect.set(rect);
                startRect.set(rect);
                postInvalidate();
                rectInitialized = true;
            }
        }

        /**
         * 设置除有效渲染区域外的surface背景颜色
         *
         * @param coverSurfaceColor surface背景颜色
         */
        @MainThread
        public void setCoverSurfaceColor(int coverSurfaceColor) {
            this.coverSurfaceColor = coverSurfaceColor;
            // onDraw reads this colour each time, so the next frame uses it.
            postInvalidate();
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Both rects are brought to the destination, so the next animation starts from where
            // this one ended.
            targetRect.set(startRect);
            currentRect.set(startRect);
            if (coverDrawable != null) {
                // The drawable is shown only while a move runs, or after setCoverRect with a zero
                // duration.
                coverDrawable.setVisible(false, false);
            }
            // A hide that was deferred during the move is carried out now, and the flag is
            // cleared.
            if (hideWhenAnimEnds) {
                hideCoverNow();
                hideWhenAnimEnds = false;
            }
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }

        @Override
        public void onAnimationStart(Animator animator) {
            // Every animated rect change brings up the cover and drawable, even if they were
            // hidden just before.
            if (coverDrawable != null) {
                coverDrawable.setVisible(true, false);
            }
            showCoverNow();
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            // The factor goes from 0 to 1 through the loaded interpolator; each edge is linear in
            // it. For example, with targetRect.left 0 and startRect.left 100, a factor of 0.5
            // gives currentRect.left 50.
            float factor = (float) animator.getAnimatedValue();
            int startLeft = startRect.left;
            int targetLeft = targetRect.left;

            int startRight = startRect.right;
            int targetRight = targetRect.right;

            int startTop = startRect.top;
            int targetTop = targetRect.top;

            int startBottom = startRect.bottom;
            int targetBottom = targetRect.bottom;

            currentRect.left = (int) (targetLeft + (startLeft - targetLeft) * factor);
            currentRect.right = (int) (targetRight + (startRight - targetRight) * factor);
            currentRect.top = (int) (targetTop + (startTop - targetTop) * factor);
            currentRect.bottom = (int) (targetBottom + (startBottom - targetBottom) * factor);

            if (coverDrawable != null) {
                // The drawable level rises from 0 to 10000 as the factor rises from 0 to 1, so a
                // level-aware drawable can follow the move.
                coverDrawable.setLevel((int) (factor * 10000));
                int cx = currentRect.centerX();
                int cy = currentRect.centerY();
                int w = coverDrawableWidth == 0 ? coverDrawable.getIntrinsicWidth() : coverDrawableWidth;
                int h = coverDrawableHeight == 0 ? coverDrawable.getIntrinsicHeight() : coverDrawableHeight;
                coverDrawable.setBounds(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The surface colour is set first because the FPS branch below reuses the same Paint
            // with another colour.
            coverPaint.setColor(coverSurfaceColor);
            int width = getWidth();
            int height = getHeight();
            // The drawable is drawn first, so the surface bands drawn next cover any part of it
            // that lies outside currentRect.
            if (coverDrawable != null && coverDrawable.isVisible()) {
                coverDrawable.draw(canvas);
            }
            // Four full-width or full-height bands around currentRect: top, bottom, left, right.
            // They overlap at the corners, which changes nothing for an opaque colour.
            canvas.drawRect(0, 0, width, currentRect.top, coverPaint);
            canvas.drawRect(0, currentRect.bottom, width, height, coverPaint);
            canvas.drawRect(0, 0, currentRect.left, height, coverPaint);
            canvas.drawRect(currentRect.right, 0, width, height, coverPaint);
            if (fpsEnabled) {
                coverPaint.setColor(0xffff0000);
                coverPaint.setTextSize(35);
                // The text is anchored to the top-left of the current rect, with baselines 35 and
                // 70 px below its top edge, matching the 35 px text size.
                canvas.drawText("Input FPS: " + inputFps, currentRect.left, currentRect.top + 35, coverPaint);
                canvas.drawText("Output FPS: " + outputFps, currentRect.left, currentRect.top + 70, coverPaint);
            }
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Before any display rect arrives, both rects become the whole view, so every surface
            // band has zero size and nothing is covered.
            if (targetRect.isEmpty()) {
                targetRect.set(0, 0, w, h);
            }
            if (currentRect.isEmpty()) {
                currentRect.set(0, 0, w, h);
            }
        }
    }

    /**
     * 提供回调方法
     */
    public interface CameraLayoutCallback {
        /**
         * 进入触摸事件的取消状态
         *
         * @param touchPoint      触摸点
         * @param motionEvent     系统touch事件
         */
        void onCancel(PointF touchPoint, MotionEvent motionEvent);

        /**
         * 当屏幕方向改变时调用
         *
         * @param newOrientation 屏幕方向
         */
        void onActivityOrientationChanged(int newOrientation);

        /**
         * 副手指按下的回调
         */
        boolean onMinorFingerDown(MotionEvent motionEvent);

        /**
         * 副手指抬起的回调
         */
        boolean onMinorFingerUp(MotionEvent motionEvent);

        /**
         * 主手指按下的回调
         */
        @Keep
        boolean onMajorFingerDown(MotionEvent motionEvent);

        /**
         * 主手指抬起的回调
         */
        boolean onMajorFingerUp(MotionEvent motionEvent);

        /**
         * 双击回调
         */
        boolean onDoubleTap(MotionEvent motionEvent, MotionEvent e, MotionEvent cameraRawEvent);

        /**
         * 按下回调
         */
        boolean onDown(MotionEvent motionEvent);

        /**
         * 按压回调
         */
        void onShowPress(MotionEvent motionEvent);

        /**
         * 轻点回调
         */
        boolean onTap(MotionEvent motionEvent, MotionEvent e);

        /**
         * 主手指滑动回调
         */
        boolean onMajorScroll(MotionEvent motionEvent, MotionEvent e1, float distanceX, float distanceY);

        /**
         * 滑动回调
         */
        boolean onScroll(MotionEvent motionEvent, MotionEvent e1, float velocityX, float velocityY);

        /**
         * fling 回调
         */
        boolean onFling(MotionEvent motionEvent, MotionEvent e1, float velocityX, float velocityY);

        /**
         * 当手势往右滑动方向识别成功的回调
         *
         * @see #onFling
         */
        boolean onFlingFromLeftToRight(MotionEvent motionEvent, MotionEvent e1, float velocityX, float velocityY);

        /**
         * 当手势往左滑动方向识别成功的回调
         *
         * @see #onFling
         */
        boolean onFlingFromRightToLeft(MotionEvent motionEvent, MotionEvent e1, float velocityX, float velocityY);

        /**
         * 当手势往上滑动方向识别成功的回调
         *
         * @see #onFling
         */
        boolean onFlingFromBottomToTop(MotionEvent motionEvent, MotionEvent e1, float velocityX, float velocityY);

        /**
         * 当手势往下滑动方向识别成功的回调
         *
         * @see #onFling
         */
        boolean onFlingFromTopToBottom(MotionEvent motionEvent, MotionEvent e1, float velocityX, float velocityY);

        /**
         * 长按事件回调
         *
         * @param motionEvent system MotionEvent
         */
        boolean onLongPress(MotionEvent motionEvent);

        /**
         * 长按后抬起事件回调
         *
         * @param motionEvent system MotionEvent
         * @return 是否处理
         */
        boolean onLongPressUp(MotionEvent motionEvent);

        /**
         * 触摸事件回调
         *
         * @param motionEvent system MotionEvent
         * @return 是否处理
         */
        boolean onTouchEvent(MotionEvent motionEvent);

        /**
         * 双指缩放回调
         *
         * @param detector detector
         */
        boolean onPinch(MTGestureDetector detector);

        /**
         * 双指缩放开始回调
         *
         * @param detector detector
         */
        boolean onPinchBegin(MTGestureDetector detector);

        /**
         * 双指缩放结束回调
         *
         * @param detector detector
         */
        void onPinchEnd(MTGestureDetector detector);

        /**
         * 单击回调, isInArea 表示点击位置是否在显示区域内
         */
        void onSingleTapInDisplayArea(MotionEvent motionEvent, MotionEvent e, boolean isInArea);

        /**
         * 尺寸变化回调, previewRect 为新尺寸, validRect 为旧尺寸
         */
        void onLayoutChanged(MTCameraLayout layout, Rect previewRect, Rect validRect);

        // The same events under the names a dispatcher hands them on by.

        default void onGestureEnd(MotionEvent motionEvent, MotionEvent e, boolean isInArea) {
            // Forwards unchanged, so an implementer that overrides only onSingleTapInDisplayArea
            // also handles events sent under this name.
            onSingleTapInDisplayArea(motionEvent, e, isInArea);
        }

        default void dispatchLayoutChanged(MTCameraLayout layout, Rect previewRect, Rect validRect) {
            // Forwards to onLayoutChanged with the same arguments; previewRect is the new size and
            // validRect the old one, as notifyLayoutChanged fills them.
            onLayoutChanged(layout, previewRect, validRect);
        }

        default void dispatchActivityOrientationChanged(int newOrientation) {
            // Forwards to onActivityOrientationChanged, which receives the Configuration
            // orientation constant.
            onActivityOrientationChanged(newOrientation);
        }
    }

}
